/*
 * Connects a conversion-progress layout to a FileActionListener for clicks only, and observes no
 * fields. The public constructor has mapBindings fill a 24-slot view array. The private
 * constructor hands most slots to the FileItemBinding constructor, stores the rest in fields,
 * registers itself on the root and calls invalidateAll. setActionListener stores the listener and
 * sets dirty bit 0x2; executeBindings then takes and clears mDirtyFlags and, when bit 0x2 or 0x8
 * is set, points seven cached OnClickListener stubs at the listener and attaches them to seven
 * views. Every method that reads or writes mDirtyFlags does so inside synchronized (this).
 */
package app.ui.binding;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

public class TransProgressBinding extends FileItemBinding  {
    
    /**
     * Null because this layout includes no other layouts for mapBindings to map.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * The private constructor casts these same slot numbers, so changing an id's number here means
     * changing the matching cast there too.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression. mapBindings puts each one at the slot given
        // here, 8 to 23.
        sViewsWithIds.put(R.id.rl_title_bar, 8);
        sViewsWithIds.put(R.id.tv_toolbar_title, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.ll_complete, 11);
        sViewsWithIds.put(R.id.file_name, 12);
        sViewsWithIds.put(R.id.tv_vip_txt, 13);
        sViewsWithIds.put(R.id.ll_transition, 14);
        sViewsWithIds.put(R.id.progress, 15);
        sViewsWithIds.put(R.id.tv_trans_progress, 16);
        sViewsWithIds.put(R.id.tv_progress, 17);
        sViewsWithIds.put(R.id.progress_txt, 18);
        sViewsWithIds.put(R.id.ll_1, 19);
        sViewsWithIds.put(R.id.before_trans, 20);
        sViewsWithIds.put(R.id.ll_2, 21);
        sViewsWithIds.put(R.id.after_trans, 22);
        sViewsWithIds.put(R.id.action_layout, 23);
    }
    
    public TransProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 24 slots: 0-7 hold tagged views and 8-23 hold the views listed in sViewsWithIds. The
        // casts in the private constructor depend on these indices.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    
    private TransProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The third argument, 0, is the count of observable local fields, which matches
        // onFieldChange handling none. Each cast must agree with the view type in the layout, or
        // building the binding throws ClassCastException here. Slots are passed by position, so
        // the order must follow the super constructor's parameters.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[12], (android.widget.LinearLayout) bindings[19], (android.widget.LinearLayout) bindings[21], (android.widget.LinearLayout) bindings[11], (android.widget.RelativeLayout) bindings[14], (android.widget.LinearLayout) bindings[6], (com.airbnb.lottie.LottieAnimationView) bindings[15], (android.widget.TextView) bindings[18], (android.widget.RelativeLayout) bindings[8], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[13]);
        // Every slot stored below except 23 was also passed to the super call above (11, 14, 10,
        // 6, 13, 18, 16, 17); slot 23 is read only here.
        this.resultLayout = (android.widget.LinearLayout) bindings[11];
        this.convertingLayout = (android.widget.RelativeLayout) bindings[14];
        this.actionLayout = (android.widget.LinearLayout) bindings[23];
        this.titleText = (android.widget.TextView) bindings[10];
        this.vipBanner = (android.widget.LinearLayout) bindings[6];
        this.vipTip = (android.widget.TextView) bindings[13];
        this.statusText = (android.widget.TextView) bindings[18];
        this.convertPercentText = (android.widget.TextView) bindings[16];
        this.percentText = (android.widget.TextView) bindings[17];
        // Clears the marker tag that mapBindings used to find this view; the same is done for each
        // tagged view below and for the root.
        this.layoutFileTag.setTag(null);
        // Slots 1, 3, 4, 5 and 7 are tagged views kept in this class because executeBindings
        // attaches click listeners to them.
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.ivArrow = (android.widget.ImageView) bindings[3];
        this.ivArrow.setTag(null);
        this.tvBefore = (android.widget.TextView) bindings[4];
        this.tvBefore.setTag(null);
        this.tvAfter = (android.widget.TextView) bindings[5];
        this.tvAfter.setTag(null);
        this.tvFileName = (android.widget.TextView) bindings[7];
        this.tvFileName.setTag(null);
        this.rootView.setTag(null);
        this.tvFileSize.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, so it can be
        // looked up again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 8 and requests a rebind. Because 8 & 0xa is nonzero, the first
        // executeBindings assigns listeners to the views even before any setActionListener call,
        // passing null while no listener is set.
        invalidateAll();
    }

    /**
     * Set to -1 when the superclass constructor returns, then replaced by 8 in the constructor's
     * invalidateAll. Bit 0x2 marks a new action listener and bit 0x8 a full invalidate;
     * executeBindings acts on either through mask 0xa.
     */
    public long mDirtyFlags = -1;
    
    public final android.widget.ImageView ivIcon;
    
    public final android.widget.ImageView ivArrow;
    
    public final android.widget.TextView tvBefore;
    
    public final android.widget.TextView tvAfter;
    
    public final android.widget.TextView tvFileName;
    /**
     * Listener stubs are cached in these fields after first use, so later binds reuse the same
     * instance and only change its value target.
     */
    public app.ui.binding.TransProgressBinding.CancelListener convertViewModelCancelAndroidViewViewOnClickListener;
    public app.ui.binding.TransProgressBinding.RenameListener convertViewModelRenameAndroidViewViewOnClickListener;
    public app.ui.binding.TransProgressBinding.GoFileListener convertViewModelGoFileAndroidViewViewOnClickListener;

    public app.ui.binding.TransProgressBinding.VipListener convertViewModelToVipAndroidViewViewOnClickListener;
    public app.ui.binding.TransProgressBinding.ShareListener convertViewModelShareAndroidViewViewOnClickListener;
    public app.ui.binding.TransProgressBinding.PreviewListener convertViewModelPreviewAndroidViewViewOnClickListener;
    public app.ui.binding.TransProgressBinding.OutActListener convertViewModelOutActAndroidViewViewOnClickListener;

    /**
     * Reports pending work while any dirty bit remains, reading the flags under the same lock that
     * the setters and executeBindings use.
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
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, so a pending 0x2 bit is dropped. This is harmless
                // because 8 alone still satisfies the 0xa mask, and the listeners are rebound
                // anyway.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Nothing is observed (the super call passed 0 fields), so every change is reported as not
     * handled and no rebind follows from here.
     */
    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.binding.TransProgressBinding.PreviewListener convertViewModelPreviewAndroidViewViewOnClickListener = null;
        app.ui.binding.TransProgressBinding.OutActListener convertViewModelOutActAndroidViewViewOnClickListener = null;
        app.ui.binding.TransProgressBinding.ShareListener convertViewModelShareAndroidViewViewOnClickListener = null;
        app.ui.binding.TransProgressBinding.CancelListener convertViewModelCancelAndroidViewViewOnClickListener = null;
        app.ui.binding.TransProgressBinding.GoFileListener convertViewModelGoFileAndroidViewViewOnClickListener = null;
        app.ui.binding.TransProgressBinding.VipListener convertViewModelToVipAndroidViewViewOnClickListener = null;
        app.ui.binding.TransProgressBinding.RenameListener convertViewModelRenameAndroidViewViewOnClickListener = null;
        // Reads the listener once, so the whole pass works on one value even if setActionListener
        // replaces it in the meantime.
        app.file.action.FileActionListener convertViewModel = fileItemModel;

        // Example: after setActionListener the flags are 0x2, and 0x2 & 0xa = 0x2, so with a
        // non-null listener all seven stubs are fetched or created and aimed at it. With a null
        // listener this block is skipped and the seven locals stay null.
        if ((dirtyFlags & 0xaL) != 0 && convertViewModel != null) {
                // read convertViewModel.cancel(v)
                convertViewModelCancelAndroidViewViewOnClickListener = this.convertViewModelCancelAndroidViewViewOnClickListener;
                // Creates the stub only on the first bind that needs it and caches it in the
                // field. The same fetch-or-create-then-retarget pattern repeats for each of the
                // seven actions below.
                if (convertViewModelCancelAndroidViewViewOnClickListener == null) {
                    convertViewModelCancelAndroidViewViewOnClickListener = new app.ui.binding.TransProgressBinding.CancelListener();
                    this.convertViewModelCancelAndroidViewViewOnClickListener = convertViewModelCancelAndroidViewViewOnClickListener;
                }
                convertViewModelCancelAndroidViewViewOnClickListener.value = convertViewModel;
                // read convertViewModel.rename(v)
                convertViewModelRenameAndroidViewViewOnClickListener = this.convertViewModelRenameAndroidViewViewOnClickListener;
                if (convertViewModelRenameAndroidViewViewOnClickListener == null) {
                    convertViewModelRenameAndroidViewViewOnClickListener = new app.ui.binding.TransProgressBinding.RenameListener();
                    this.convertViewModelRenameAndroidViewViewOnClickListener = convertViewModelRenameAndroidViewViewOnClickListener;
                }
                convertViewModelRenameAndroidViewViewOnClickListener.value = convertViewModel;
                // read convertViewModel.goFile(v)
                convertViewModelGoFileAndroidViewViewOnClickListener = this.convertViewModelGoFileAndroidViewViewOnClickListener;
                if (convertViewModelGoFileAndroidViewViewOnClickListener == null) {
                    convertViewModelGoFileAndroidViewViewOnClickListener = new app.ui.binding.TransProgressBinding.GoFileListener();
                    this.convertViewModelGoFileAndroidViewViewOnClickListener = convertViewModelGoFileAndroidViewViewOnClickListener;
                }
                convertViewModelGoFileAndroidViewViewOnClickListener.value = convertViewModel;
                // read convertViewModel.toVip(v)
                convertViewModelToVipAndroidViewViewOnClickListener = this.convertViewModelToVipAndroidViewViewOnClickListener;
                if (convertViewModelToVipAndroidViewViewOnClickListener == null) {
                    convertViewModelToVipAndroidViewViewOnClickListener = new app.ui.binding.TransProgressBinding.VipListener();
                    this.convertViewModelToVipAndroidViewViewOnClickListener = convertViewModelToVipAndroidViewViewOnClickListener;
                }
                convertViewModelToVipAndroidViewViewOnClickListener.value = convertViewModel;
                // read convertViewModel.share(v)
                convertViewModelShareAndroidViewViewOnClickListener = this.convertViewModelShareAndroidViewViewOnClickListener;
                if (convertViewModelShareAndroidViewViewOnClickListener == null) {
                    convertViewModelShareAndroidViewViewOnClickListener = new app.ui.binding.TransProgressBinding.ShareListener();
                    this.convertViewModelShareAndroidViewViewOnClickListener = convertViewModelShareAndroidViewViewOnClickListener;
                }
                convertViewModelShareAndroidViewViewOnClickListener.value = convertViewModel;
                // read convertViewModel.preview(v)
                convertViewModelPreviewAndroidViewViewOnClickListener = this.convertViewModelPreviewAndroidViewViewOnClickListener;
                if (convertViewModelPreviewAndroidViewViewOnClickListener == null) {
                    convertViewModelPreviewAndroidViewViewOnClickListener = new app.ui.binding.TransProgressBinding.PreviewListener();
                    this.convertViewModelPreviewAndroidViewViewOnClickListener = convertViewModelPreviewAndroidViewViewOnClickListener;
                }
                convertViewModelPreviewAndroidViewViewOnClickListener.value = convertViewModel;
                // read convertViewModel.outAct(v)
                convertViewModelOutActAndroidViewViewOnClickListener = this.convertViewModelOutActAndroidViewViewOnClickListener;
                if (convertViewModelOutActAndroidViewViewOnClickListener == null) {
                    convertViewModelOutActAndroidViewViewOnClickListener = new app.ui.binding.TransProgressBinding.OutActListener();
                    this.convertViewModelOutActAndroidViewViewOnClickListener = convertViewModelOutActAndroidViewViewOnClickListener;
                }
                convertViewModelOutActAndroidViewViewOnClickListener.value = convertViewModel;
        }
        // Uses the same mask as the block above but without the null test, so the views are
        // reassigned even when the listener is null; every call here then passes null.
        if ((dirtyFlags & 0xaL) != 0) {
            // Pairs views with actions by position: layoutFileTag to toVip, ivIcon to outAct,
            // ivArrow to rename, tvBefore to preview, tvAfter to share, tvFileName to cancel,
            // tvFileSize to goFile.
            CommonUtils.setClickListener(this.layoutFileTag, convertViewModelToVipAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.ivIcon, convertViewModelOutActAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.ivArrow, convertViewModelRenameAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.tvBefore, convertViewModelPreviewAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.tvAfter, convertViewModelShareAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.tvFileName, convertViewModelCancelAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.tvFileSize, convertViewModelGoFileAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class VipListener implements android.view.View.OnClickListener{
        /**
         * Each stub forwards its click to one FileActionListener method through value, which
         * executeBindings sets just before handing the stub to a view.
         */
        public app.file.action.FileActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.toVip(view); 
        }
    }
    /**
     * Passed to tvFileSize by executeBindings.
     */
    public static class GoFileListener implements android.view.View.OnClickListener{
        public app.file.action.FileActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.goFile(view); 
        }
    }
    /**
     * Passed to tvFileName by executeBindings.
     */
    public static class CancelListener implements android.view.View.OnClickListener{
        public app.file.action.FileActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.cancel(view); 
        }
    }
    /**
     * Passed to ivArrow by executeBindings.
     */
    public static class RenameListener implements android.view.View.OnClickListener{
        public app.file.action.FileActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.rename(view); 
        }
    }
    /**
     * Passed to tvBefore by executeBindings.
     */
    public static class PreviewListener implements android.view.View.OnClickListener{
        public app.file.action.FileActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.preview(view); 
        }
    }
    /**
     * Passed to tvAfter by executeBindings.
     */
    public static class ShareListener implements android.view.View.OnClickListener{
        public app.file.action.FileActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.share(view); 
        }
    }
    /**
     * Passed to ivIcon by executeBindings.
     */
    public static class OutActListener implements android.view.View.OnClickListener{
        public app.file.action.FileActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.outAct(view); 
        }
    }
  
    /**
     * Stores the listener, marks bit 0x2, notifies property id 5 and requests a rebind. The views
     * pick up the new listener in the next executeBindings, not inside this call.
     */
    @Override
    public void setActionListener(app.file.action.FileActionListener FileItemModel) {
        this.fileItemModel = FileItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
