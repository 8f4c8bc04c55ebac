/*
 * Binds a file-action screen to a FileActionListener, whose toVip, outAct, rename, preview, share,
 * cancel and goFile methods back click listeners on seven views. The constructor maps 24 views
 * into slots, passes 18 of them to TransitionBaseBinding and keeps the clickable ones itself. No
 * observable is registered, so only setViewModel and invalidateAll mark the binding dirty. Each
 * executeBindings pass just reattaches the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

import androidx.databinding.DataBindingComponent;
import app.file.action.FileActionListener;

public class TransitionBinding extends TransitionBaseBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions take slots 8 to 23. Slots 0 to 7 are the root, the
        // clickable views and the main layout.
        sViewsWithIds = new SparseIntArray();
        // The unlisted slots are 0 root, 1 back, 2 file-open text, 3 rename, 4 preview, 5 go-file
        // text, 6 main layout and 7 cancel.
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
    /**
     * Listener objects are created on first use and then reused; each pass only repoints their
     * value.
     */
    public CancelListener cancelListener;
    public RenameListener renameListener;
    public GoFileListener goFileListener;
    public VipListener vipListener;
    public ShareListener shareListener;
    public PreviewListener previewListener;
    public CloseListener closeListener;
    /**
     * Starts as -1, every bit set, until the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView renameButton;
    @NonNull
    public final TextView previewText;
    @NonNull
    public final TextView goFileText;
    @NonNull
    public final TextView cancelText;
    public TransitionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        // 24 slots, one for each view index from 0 to 23.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private TransitionBinding(DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // The arguments follow TransitionBaseBinding's parameter order. For example, slot 17
        // (tv_progress) becomes vipText, slot 16 (tv_trans_progress) becomes toolbarTitleText,
        // slot 13 (tv_vip_txt) becomes progressValueText, and slot 9 (tv_toolbar_title) is passed
        // as tvToolbarTitle.
        super(bindingComponent, view, 0
                , (TextView) bindings[22], (TextView) bindings[20], (TextView) bindings[12], (LinearLayout) bindings[19], (LinearLayout) bindings[21], (LinearLayout) bindings[11], (RelativeLayout) bindings[14], (LinearLayout) bindings[6], (LottieAnimationView) bindings[15], (TextView) bindings[18], (RelativeLayout) bindings[8], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[16], (TextView) bindings[13]
                );
        // The alias fields come from the same slots that were passed to the base constructor, so
        // each alias and its base field refer to one view. Slot 23 (action_layout) is reachable
        // only through actionLayout.
        this.resultLayout = (LinearLayout) bindings[11];
        this.progressLayout = (RelativeLayout) bindings[14];
        this.convertingLayout = (RelativeLayout) bindings[14];
        this.actionLayout = (LinearLayout) bindings[23];
        this.vipBanner = (LinearLayout) bindings[6];
        this.vipLayout = (LinearLayout) bindings[6];
        this.vipTip = (TextView) bindings[13];
        this.adContainer = (TextView) bindings[13];
        this.statusText = (TextView) bindings[18];
        this.convertPercentText = (TextView) bindings[16];
        this.convertProgressText = (TextView) bindings[16];
        this.convertProgress = (TextView) bindings[16];
        this.percentText = (TextView) bindings[17];
        this.downloadProgressText = (TextView) bindings[17];
        this.downloadProgress = (TextView) bindings[17];
        // Clears the tags of the root and the slot 1 to 7 views, some reached through base fields;
        // slots 8 to 23 were found by id.
        this.mainLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        backButton.setTag(null);
        this.renameButton = (ImageView) bindings[3];
        renameButton.setTag(null);
        this.previewText = (TextView) bindings[4];
        previewText.setTag(null);
        this.goFileText = (TextView) bindings[5];
        goFileText.setTag(null);
        this.cancelText = (TextView) bindings[7];
        cancelText.setTag(null);
        this.rootView.setTag(null);
        this.fileOpenText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit so the first pass attaches all seven listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a setViewModel call during the pass sets a
        // bit that survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FileActionListener viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelShareAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelGoFileAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelPreviewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelCloseAction = null;
        android.view.View.OnClickListener viewModelCancelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelRenameAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelToVipAndroidViewViewOnClickListener = null;
        // bit 0x1: view model changed, bit 0x2: full rebind
        long viewModelDirty = dirtyFlags & 0x3L;

        // With a null view model, all seven listener locals stay null, and null is passed to each
        // click-listener call below.
        if (viewModelDirty != 0 && viewModel != null) {
                if (cancelListener == null) {
                        cancelListener = new CancelListener();
                }
                cancelListener.value = viewModel;
                viewModelCancelAndroidViewViewOnClickListener = cancelListener;
                if (renameListener == null) {
                        renameListener = new RenameListener();
                }
                renameListener.value = viewModel;
                viewModelRenameAndroidViewViewOnClickListener = renameListener;
                if (goFileListener == null) {
                        goFileListener = new GoFileListener();
                }
                goFileListener.value = viewModel;
                viewModelGoFileAndroidViewViewOnClickListener = goFileListener;
                if (vipListener == null) {
                        vipListener = new VipListener();
                }
                vipListener.value = viewModel;
                viewModelToVipAndroidViewViewOnClickListener = vipListener;
                if (shareListener == null) {
                        shareListener = new ShareListener();
                }
                shareListener.value = viewModel;
                viewModelShareAndroidViewViewOnClickListener = shareListener;
                if (previewListener == null) {
                        previewListener = new PreviewListener();
                }
                previewListener.value = viewModel;
                viewModelPreviewAndroidViewViewOnClickListener = previewListener;
                if (closeListener == null) {
                        closeListener = new CloseListener();
                }
                closeListener.value = viewModel;
                viewModelCloseAction = closeListener;
        }

        // As wired here, the main layout calls toVip, back outAct, rename rename, preview preview,
        // the go-file text share, cancel cancel and the file-open text goFile.
        if (viewModelDirty != 0) {
                CommonUtils.setClickListener(this.mainLayout, viewModelToVipAndroidViewViewOnClickListener);
                CommonUtils.setClickListener(this.backButton, viewModelCloseAction);
                CommonUtils.setClickListener(this.renameButton, viewModelRenameAndroidViewViewOnClickListener);
                CommonUtils.setClickListener(this.previewText, viewModelPreviewAndroidViewViewOnClickListener);
                CommonUtils.setClickListener(this.goFileText, viewModelShareAndroidViewViewOnClickListener);
                CommonUtils.setClickListener(this.cancelText, viewModelCancelAndroidViewViewOnClickListener);
                CommonUtils.setClickListener(this.fileOpenText, viewModelGoFileAndroidViewViewOnClickListener);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2. Since 0x2 is inside the 0x3 mask and the view model
                // is read fresh each pass, dropping a pending 0x1 loses nothing.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FileActionListener ViewModel) {
        // Sets 0x1 so the next pass repoints all seven listeners. It then reports property id 5 to
        // this binding's own observers.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class VipListener implements android.view.View.OnClickListener{
        /**
         * Each listener passes the clicked view to one FileActionListener method. executeBindings
         * sets value to a non-null model before attaching the listener.
         */
        public FileActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toVip(arg0); 
        }
    }
    public static class RenameListener implements android.view.View.OnClickListener{
        public FileActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rename(arg0); 
        }
    }
    public static class CloseListener implements android.view.View.OnClickListener{
        public FileActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0); 
        }
    }
    public static class PreviewListener implements android.view.View.OnClickListener{
        public FileActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.preview(arg0); 
        }
    }
    public static class ShareListener implements android.view.View.OnClickListener{
        public FileActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0); 
        }
    }
    public static class GoFileListener implements android.view.View.OnClickListener{
        public FileActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goFile(arg0); 
        }
    }
    public static class CancelListener implements android.view.View.OnClickListener{
        public FileActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancel(arg0); 
        }
    }
}
