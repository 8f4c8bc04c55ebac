/*
 * Binds the edit-title layout to a ZipPreviewListener. When the bean has changed or a full
 * invalidate is pending, executeBindings points four cached click-listener objects at the current
 * bean. It then attaches them to the copy, share, back-image and go-file views. The listener
 * objects are created on first use and reused afterwards; only their value field changes. No
 * fields are observed, so rebinding happens only through setEditBean and invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.download.ui.ZipPreviewListener;
import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

public class EditTitleBindingImpl extends EditTitleBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // rl_title_bar→5, tv_title→6, content_view→7. The constructor clears tags only on the
        // views outside this table (indices 0 to 4).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.content_view, 7);
    }

    public final ImageView mboundView1;
    /**
     * Cached listener instances, one per action. They stay null until the first flush that sees a
     * non-null editBean, and are reused after that.
     */
    public GoFileListener mBeanGoFileAndroidViewViewOnClickListener;
    public ShareListener mBeanShareAndroidViewViewOnClickListener;
    public CopyTextListener mBeanCopyTxtAndroidViewViewOnClickListener;
    public OutActListener mBeanOutActAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public EditTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight binding slots, indices 0 to 7, as read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EditTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index map: 0 rootLayout, 1 image (mboundView1), 2 goFileText, 3 copyLayout, 4
        // shareLayout, 5 title bar, 6 titleText, 7 contentView. Local field count 0 means nothing
        // is observed.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        this.copyLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        this.goFileText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 2 so the first executeBindings passes the 0x3 test. At that point it
        // attaches null listeners if editBean is still unset.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit; together with 0x1 from setEditBean it forms the 0x3 mask
            // used in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * @return true if any {@link ViewDataBinding}s have pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding has no observed local fields.
        return false;
    }

    @Override
    public void setEditBean(ZipPreviewListener editBean) {
        this.editBean = editBean;
        synchronized (this) {
            // Example: after setEditBean alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the next
            // flush rewires all four listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    /**
     * Called to flush pending data bindings to the UI.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZipPreviewListener editBean = this.editBean;
        // The listener locals start as null and stay null when editBean is null; those nulls are
        // what the views then receive.
        ShareListener beanShareAndroidViewViewOnClickListener = null;
        CopyTextListener beanCopyTxtAndroidViewViewOnClickListener = null;
        OutActListener beanOutActAndroidViewViewOnClickListener = null;
        GoFileListener beanGoFileAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (editBean != null) {
                // read bean::share
                beanShareAndroidViewViewOnClickListener = mBeanShareAndroidViewViewOnClickListener;
                // The first flush with a bean creates the listener and caches it in the field;
                // later flushes only swap its value.
                if (beanShareAndroidViewViewOnClickListener == null) {
                    beanShareAndroidViewViewOnClickListener = new ShareListener();
                    mBeanShareAndroidViewViewOnClickListener = beanShareAndroidViewViewOnClickListener;
                }
                // Retargeting the cached object means any view already holding it now calls the
                // new bean.
                beanShareAndroidViewViewOnClickListener.value = editBean;
                // read bean::CopyTxt
                beanCopyTxtAndroidViewViewOnClickListener = mBeanCopyTxtAndroidViewViewOnClickListener;
                if (beanCopyTxtAndroidViewViewOnClickListener == null) {
                    beanCopyTxtAndroidViewViewOnClickListener = new CopyTextListener();
                    mBeanCopyTxtAndroidViewViewOnClickListener = beanCopyTxtAndroidViewViewOnClickListener;
                }
                beanCopyTxtAndroidViewViewOnClickListener.value = editBean;
                // read bean::outAct
                beanOutActAndroidViewViewOnClickListener = mBeanOutActAndroidViewViewOnClickListener;
                if (beanOutActAndroidViewViewOnClickListener == null) {
                    beanOutActAndroidViewViewOnClickListener = new OutActListener();
                    mBeanOutActAndroidViewViewOnClickListener = beanOutActAndroidViewViewOnClickListener;
                }
                beanOutActAndroidViewViewOnClickListener.value = editBean;
                // read bean::goFile
                beanGoFileAndroidViewViewOnClickListener = mBeanGoFileAndroidViewViewOnClickListener;
                if (beanGoFileAndroidViewViewOnClickListener == null) {
                    beanGoFileAndroidViewViewOnClickListener = new GoFileListener();
                    mBeanGoFileAndroidViewViewOnClickListener = beanGoFileAndroidViewViewOnClickListener;
                }
                beanGoFileAndroidViewViewOnClickListener.value = editBean;
            }
        }
        // Runs under the same 0x3 condition as the block above, so a null editBean passes null
        // listeners to CommonUtils.setClickListener.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonUtils.setClickListener(this.copyLayout, beanCopyTxtAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.shareLayout, beanShareAndroidViewViewOnClickListener);
            // mboundView1 is the image view at index 1; its click goes to outAct.
            CommonUtils.setClickListener(this.mboundView1, beanOutActAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.goFileText, beanGoFileAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to value.outAct. Value is set from a non-null editBean before this object is
     * handed to any view, and is never reset to null afterwards.
     */
    public static class OutActListener implements android.view.View.OnClickListener {
        public ZipPreviewListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0);
        }
    }

    /**
     * Same pattern as OutActListener, calling value.CopyTxt for the copy layout.
     */
    public static class CopyTextListener implements android.view.View.OnClickListener {
        public ZipPreviewListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.CopyTxt(arg0);
        }
    }

    /**
     * Calls value.goFile and is attached to goFileText.
     */
    public static class GoFileListener implements android.view.View.OnClickListener {
        public ZipPreviewListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.goFile(arg0);
        }
    }

    /**
     * Calls value.share and is attached to shareLayout.
     */
    public static class ShareListener implements android.view.View.OnClickListener {
        public ZipPreviewListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0);
        }
    }
}
