/*
 * Binds an item layout to two variables: a MeViewModel whose eight observable fields feed text, an
 * icon and two visibilities, and a MeActions that receives clicks. Each observable has local field
 * id 0-7 and dirty bit 1 to 128; setConvertViewModel sets 0x100, setConvertMenuModel 0x200, and
 * invalidateAll 0x400. executeBindings takes and clears the flags, re-reads and re-registers only
 * the observables whose bit or the model bit is set, then pushes their values to views. Clicks go
 * through eight OnItemClickListener objects made in the constructor with ids 1-8, which lead to
 * onItemClick, where a MeActions method is called when that variable is set.
 */
package app.ui.binding;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

public class VipItemBinding extends ToolItemBinding implements app.ui.click.OnItemClickListener.ItemClickCallback {
    
    /**
     * Null because this layout includes no other layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views with an id but no expression: slot 14 is cast to a Guideline and slot 15 to a
     * FrameLayout, and both go to the super constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_1, 14);
        sViewsWithIds.put(R.id.fl_vip, 15);
    }
    
    /**
     * 16 slots: 0-13 for tagged views and 14-15 for the ids registered above.
     */
    public VipItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    
    private VipItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The third argument, 8, is the number of observable local fields, ids 0-7, the indices
        // that updateRegistration and onFieldChange use. Slots 2, 3, 4 and 9 go to the super
        // constructor, and the rest of 0-13 are stored below.
        super(bindingComponent, root, 8, (android.widget.FrameLayout) bindings[15], (androidx.constraintlayout.widget.Guideline) bindings[14], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[9]);
        this.ivToolIcon.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[10];
        this.tvTitle.setTag(null);
        this.llPayType = (android.widget.LinearLayout) bindings[11];
        this.llPayType.setTag(null);
        this.llPayItem = (android.widget.LinearLayout) bindings[12];
        this.llPayItem.setTag(null);
        this.llPayOrder = (android.widget.LinearLayout) bindings[13];
        this.llPayOrder.setTag(null);
        this.viewDivider = (android.view.View) bindings[5];
        this.viewDivider.setTag(null);
        this.llVipTip = (android.widget.LinearLayout) bindings[6];
        this.llVipTip.setTag(null);
        this.tvVipType = (android.widget.TextView) bindings[7];
        this.tvVipType.setTag(null);
        this.tvSize = (android.widget.TextView) bindings[8];
        this.tvSize.setTag(null);
        this.tvToolName.setTag(null);
        this.tvToolDesc.setTag(null);
        this.tvToolTag.setTag(null);
        // Stores this binding on the root under the dataBinding tag id, so it can be found again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener is built with this binding as its callback and a source id that
        // onItemClick switches on. They are final and made once, so executeBindings only needs to
        // attach them on a full invalidate.
        this.mCallback8 = new app.ui.click.OnItemClickListener(this, 8);
        this.mCallback6 = new app.ui.click.OnItemClickListener(this, 6);
        this.mCallback4 = new app.ui.click.OnItemClickListener(this, 4);
        this.mCallback1 = new app.ui.click.OnItemClickListener(this, 1);
        this.mCallback7 = new app.ui.click.OnItemClickListener(this, 7);
        this.mCallback5 = new app.ui.click.OnItemClickListener(this, 5);
        this.mCallback3 = new app.ui.click.OnItemClickListener(this, 3);
        this.mCallback2 = new app.ui.click.OnItemClickListener(this, 2);
        // Sets the flags to 1024 (0x400) and requests a rebind, so the first pass runs every field
        // block and attaches all click listeners.
        invalidateAll();
    }
    
    /**
     * Set to -1 after the superclass constructor returns, then to 0x400 by invalidateAll. Bits
     * 1-128 track observables 0-7, 0x100 and 0x200 the two variables, and 0x400 a full invalidate.
     */
    public long mDirtyFlags = -1;
    
    public final android.widget.LinearLayout llRoot;
    
    public final android.widget.ImageView ivIcon;
    
    public final android.widget.TextView tvTitle;
    public final android.widget.LinearLayout llPayType;
    public final android.widget.LinearLayout llPayItem;
    public final android.widget.LinearLayout llPayOrder;
    public final android.view.View viewDivider;
    public final android.widget.LinearLayout llVipTip;
    public final android.widget.TextView tvVipType;
    public final android.widget.TextView tvSize;

    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;

    /**
     * True while any dirty bit is set, read under the lock that every writer uses.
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
                // Overwrites any pending bits; this loses nothing because 0x400 is in every field
                // mask below, so all of them run anyway.
                mDirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * index it was registered under, and each cast matches the type registered at that index. A
     * true result makes the library schedule a rebind; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVipType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVipDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVipLevel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVipEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports. It sets bit 1, which
     * executeBindings tests in mask 0x601 to refresh tvTitle; other ids return false and change
     * nothing.
     */
    public final boolean onChangeActionText(androidx.databinding.ObservableField<java.lang.String> ActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2, tested by mask 0x602, refreshes tvVipType.
     */
    public final boolean onChangeVipType(androidx.databinding.ObservableField<java.lang.String> VipType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4, tested by mask 0x604, refreshes tvToolTag.
     */
    public final boolean onChangeVipDesc(androidx.databinding.ObservableField<java.lang.String> VipDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 for the logoRes observable at local field 3; mask 0x608 refreshes ivToolIcon's image.
     */
    public final boolean onChangeIconRes(androidx.databinding.ObservableInt IconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16, tested by mask 0x610, recomputes the divider and tip visibility.
     */
    public final boolean onChangeVipLevel(androidx.databinding.ObservableField<java.lang.Integer> VipLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32, tested by mask 0x620, refreshes tvSize.
     */
    public final boolean onChangeVipEndTime(androidx.databinding.ObservableField<java.lang.String> VipEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 64, tested by mask 0x640, refreshes tvToolName.
     */
    public final boolean onChangeId(androidx.databinding.ObservableField<java.lang.String> Id, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 128, tested by mask 0x680, refreshes tvToolDesc.
     */
    public final boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so changes that arrive during the pass set
     * new bits for another pass rather than being lost. The locals default to null, 0 or false and
     * keep those defaults when the model or an observable is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String convertMenuModelActionTextGet = null;
        // Both variables are read once into locals, so the pass sees one consistent value of each.
        app.me.model.MeActions convertViewModel = this.convertViewModel;
        app.me.model.MeViewModel convertMenuModel = this.convertMenuModel;
        java.lang.String convertMenuModelVipTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> convertMenuModelActionText = null;
        boolean convertMenuModelVipLevelGetInt2 = false;
        androidx.databinding.ObservableField<java.lang.String> convertMenuModelVipType = null;
        java.lang.String convertMenuModelIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> convertMenuModelVipDesc = null;
        java.lang.String convertMenuModelVipEndTimeGet = null;
        java.lang.String convertMenuModelVipDescGet = null;
        java.lang.String convertMenuModelNameGet = null;
        androidx.databinding.ObservableInt convertMenuModelLogoRes = null;
        androidx.databinding.ObservableField<java.lang.String> convertMenuModelVipEndTime = null;
        androidx.databinding.ObservableField<java.lang.String> convertMenuModelId = null;
        androidx.databinding.ObservableField<java.lang.String> convertMenuModelName = null;
        androidx.databinding.ObservableField<java.lang.Integer> convertMenuModelVipLevel = null;
        int convertMenuModelVipLevelViewVISIBLEViewGONE = 0;
        int convertMenuModelVipLevelViewGONEViewVISIBLE = 0;
        int convertMenuModelLogoResGet = 0;

        // 0x6ff covers bits 1-128, the menu-model bit 0x200 and full invalidate 0x400. Each inner
        // mask is 0x600 plus one field bit, so a new model refreshes every field, while a single
        // observable change refreshes only its own block.
        if ((dirtyFlags & 0x6ffL) != 0) {

                // Example: actionText.set(...) makes onChangeActionText set bit 1; since 0x1 &
                // 0x601 is nonzero, only this block and the tvTitle update below run.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (convertMenuModel != null) {
                            // read convertMenuModel::actionText
                            convertMenuModelActionText = convertMenuModel.actionText;
                        }
                        // Registers on the current observable as local field 0, replacing the
                        // earlier registration, or unregisters when it is null. Without this, a
                        // replaced model's field would keep triggering rebinds for this view.
                        updateRegistration(0, convertMenuModelActionText);
                        // The value stays null when the model or the field is null, and that null
                        // is then passed to setText.
                        if (convertMenuModelActionText != null) {
                            // read convertMenuModel::actionText.get()
                            convertMenuModelActionTextGet = convertMenuModelActionText.get();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {

                        if (convertMenuModel != null) {
                            // read convertMenuModel::vipType
                            convertMenuModelVipType = convertMenuModel.vipType;
                        }
                        updateRegistration(1, convertMenuModelVipType);
                        if (convertMenuModelVipType != null) {
                            // read convertMenuModel::vipType.get()
                            convertMenuModelVipTypeGet = convertMenuModelVipType.get();
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        if (convertMenuModel != null) {
                            // read convertMenuModel::vipDesc
                            convertMenuModelVipDesc = convertMenuModel.vipDesc;
                        }
                        updateRegistration(2, convertMenuModelVipDesc);
                        if (convertMenuModelVipDesc != null) {
                            // read convertMenuModel::vipDesc.get()
                            convertMenuModelVipDescGet = convertMenuModelVipDesc.get();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        if (convertMenuModel != null) {
                            // read convertMenuModel::logoRes
                            convertMenuModelLogoRes = convertMenuModel.logoRes;
                        }
                        updateRegistration(3, convertMenuModelLogoRes);
                        if (convertMenuModelLogoRes != null) {
                            // read convertMenuModel::logoRes.get()
                            convertMenuModelLogoResGet = convertMenuModelLogoRes.get();
                        }
                }
                // The level goes through safeUnbox, which turns a null Integer into 0, so a
                // missing model or level counts as level 0.
                if ((dirtyFlags & 0x610L) != 0) {

                        if (convertMenuModel != null) {
                            // read convertMenuModel::vipLevel
                            convertMenuModelVipLevel = convertMenuModel.vipLevel;
                        }
                        updateRegistration(4, convertMenuModelVipLevel);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(convertMenuModel::vipLevel.get()) > 2
                        convertMenuModelVipLevelGetInt2 = androidx.databinding.ViewDataBinding.safeUnbox(convertMenuModelVipLevel != null ? convertMenuModelVipLevel.get() : null) > 2;
                    // Adds branch bits only to the local copy: 0x1000|0x4000 for a level above 2,
                    // otherwise 0x800|0x2000. Example: level 3 makes the test true, so the divider
                    // becomes GONE and llVipTip VISIBLE; level 2 or null gives the reverse.
                    if((dirtyFlags & 0x610L) != 0) {
                        if(convertMenuModelVipLevelGetInt2) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(convertMenuModel::vipLevel.get()) > 2 ? View.GONE : View.VISIBLE
                    convertMenuModelVipLevelViewGONEViewVISIBLE = ((convertMenuModelVipLevelGetInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(convertMenuModel::vipLevel.get()) > 2 ? View.VISIBLE : View.GONE
                    convertMenuModelVipLevelViewVISIBLEViewGONE = ((convertMenuModelVipLevelGetInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same read-register-get pattern as above for vipEndTime, at local field 5.
                if ((dirtyFlags & 0x620L) != 0) {

                        if (convertMenuModel != null) {
                            // read convertMenuModel::vipEndTime
                            convertMenuModelVipEndTime = convertMenuModel.vipEndTime;
                        }
                        updateRegistration(5, convertMenuModelVipEndTime);
                        if (convertMenuModelVipEndTime != null) {
                            // read convertMenuModel::vipEndTime.get()
                            convertMenuModelVipEndTimeGet = convertMenuModelVipEndTime.get();
                        }
                }
                // Same pattern for id, at local field 6.
                if ((dirtyFlags & 0x640L) != 0) {

                        if (convertMenuModel != null) {
                            // read convertMenuModel::id
                            convertMenuModelId = convertMenuModel.id;
                        }
                        updateRegistration(6, convertMenuModelId);
                        if (convertMenuModelId != null) {
                            // read convertMenuModel::id.get()
                            convertMenuModelIdGet = convertMenuModelId.get();
                        }
                }
                // Same pattern for name, at local field 7.
                if ((dirtyFlags & 0x680L) != 0) {

                        if (convertMenuModel != null) {
                            // read convertMenuModel::name
                            convertMenuModelName = convertMenuModel.name;
                        }
                        updateRegistration(7, convertMenuModelName);
                        if (convertMenuModelName != null) {
                            // read convertMenuModel::name.get()
                            convertMenuModelNameGet = convertMenuModelName.get();
                        }
                }
        }
        // Only a full invalidate reattaches the click listeners, because they never change and
        // model changes leave them alone. Callback ids by view: ivIcon 1, ivToolIcon 2, tvToolDesc
        // 3, tvToolName 4, tvTitle 5, llPayType 6, llPayItem 7, llPayOrder 8.
        if ((dirtyFlags & 0x400L) != 0) {
            CommonUtils.setClickListener(this.ivToolIcon, this.mCallback2);
            CommonUtils.setClickListener(this.ivIcon, this.mCallback1);
            CommonUtils.setClickListener(this.tvTitle, this.mCallback5);
            CommonUtils.setClickListener(this.llPayType, this.mCallback6);
            CommonUtils.setClickListener(this.llPayItem, this.mCallback7);
            CommonUtils.setClickListener(this.llPayOrder, this.mCallback8);
            CommonUtils.setClickListener(this.tvToolName, this.mCallback4);
            CommonUtils.setClickListener(this.tvToolDesc, this.mCallback3);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Receives 0 when the model or logoRes is null.
            this.ivToolIcon.setImageResource(convertMenuModelLogoResGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so a rebind without a real change does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, convertMenuModelActionTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The divider and the tip get opposite visibilities from the same level test.
            this.viewDivider.setVisibility(convertMenuModelVipLevelViewGONEViewVISIBLE);
            this.llVipTip.setVisibility(convertMenuModelVipLevelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // tvVipType shows vipType.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipType, convertMenuModelVipTypeGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // tvSize shows the vipEndTime field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, convertMenuModelVipEndTimeGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // tvToolName shows the id field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolName, convertMenuModelIdGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // tvToolDesc shows the name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolDesc, convertMenuModelNameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // tvToolTag shows vipDesc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolTag, convertMenuModelVipDescGet);
        }
    }

    /**
     * Reached from the OnItemClickListener objects with the id each was built with. Each case
     * reads convertViewModel at click time and does nothing if it is null, so clicks before
     * setConvertViewModel have no effect. Ids 2, 3 and 4 all call onVipClick, and an id outside
     * 1-8 matches no case.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackView) {
        switch(sourceId) {
            // Id 8, attached to llPayOrder.
            case 8: {
                // convertViewModel
                app.me.model.MeActions convertViewModel = this.convertViewModel;
                // convertViewModel != null
                boolean convertViewModelJavaLangObjectNull = (convertViewModel) != (null);
                // convertViewModel != null
                if (convertViewModelJavaLangObjectNull) {



                    convertViewModel.openAbout();
                }
                break;
            }
            // Id 6, attached to llPayType.
            case 6: {
                // convertViewModel
                app.me.model.MeActions convertViewModel = this.convertViewModel;
                // convertViewModel != null
                boolean convertViewModelJavaLangObjectNull = (convertViewModel) != (null);
                // convertViewModel != null
                if (convertViewModelJavaLangObjectNull) {



                    convertViewModel.openGood();
                }
                break;
            }
            // Id 4, attached to tvToolName.
            case 4: {
                // convertViewModel
                app.me.model.MeActions convertViewModel = this.convertViewModel;
                // convertViewModel != null
                boolean convertViewModelJavaLangObjectNull = (convertViewModel) != (null);
                // convertViewModel != null
                if (convertViewModelJavaLangObjectNull) {



                    convertViewModel.onVipClick();
                }
                break;
            }
            // Id 1, attached to ivIcon.
            case 1: {
                // convertViewModel
                app.me.model.MeActions convertViewModel = this.convertViewModel;
                // convertViewModel != null
                boolean convertViewModelJavaLangObjectNull = (convertViewModel) != (null);
                // convertViewModel != null
                if (convertViewModelJavaLangObjectNull) {



                    convertViewModel.openSetting();
                }
                break;
            }
            // Id 7, attached to llPayItem.
            case 7: {
                // convertViewModel
                app.me.model.MeActions convertViewModel = this.convertViewModel;
                // convertViewModel != null
                boolean convertViewModelJavaLangObjectNull = (convertViewModel) != (null);
                // convertViewModel != null
                if (convertViewModelJavaLangObjectNull) {



                    convertViewModel.openProblem();
                }
                break;
            }
            // Id 5, attached to tvTitle.
            case 5: {
                // convertViewModel
                app.me.model.MeActions convertViewModel = this.convertViewModel;
                // convertViewModel != null
                boolean convertViewModelJavaLangObjectNull = (convertViewModel) != (null);
                // convertViewModel != null
                if (convertViewModelJavaLangObjectNull) {



                    convertViewModel.openUserCenter();
                }
                break;
            }
            // Id 3, attached to tvToolDesc.
            case 3: {
                // convertViewModel
                app.me.model.MeActions convertViewModel = this.convertViewModel;
                // convertViewModel != null
                boolean convertViewModelJavaLangObjectNull = (convertViewModel) != (null);
                // convertViewModel != null
                if (convertViewModelJavaLangObjectNull) {



                    convertViewModel.onVipClick();
                }
                break;
            }
            // Id 2, attached to ivToolIcon.
            case 2: {
                // convertViewModel
                app.me.model.MeActions convertViewModel = this.convertViewModel;
                // convertViewModel != null
                boolean convertViewModelJavaLangObjectNull = (convertViewModel) != (null);
                // convertViewModel != null
                if (convertViewModelJavaLangObjectNull) {



                    convertViewModel.onVipClick();
                }
                break;
            }
        }
    }

    /**
     * Stores the action target, sets bit 0x100, notifies property id 5 and requests a rebind. Bit
     * 0x100 is in none of executeBindings' masks; the new value takes effect because onItemClick
     * reads the field on each click.
     */
    @Override
    public void setConvertViewModel(app.me.model.MeActions ConvertViewModel) {
        this.convertViewModel = ConvertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 0x200, which is in every field mask, so the next pass re-reads all eight
     * observables of the new model, moves their registrations to it and refreshes every bound
     * view. Passing null unregisters all eight, sets null text, sets image resource 0, and shows
     * the divider while hiding the tip.
     */
    @Override
    public void setConvertMenuModel(app.me.model.MeViewModel ConvertMenuModel) {
        this.convertMenuModel = ConvertMenuModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies property id 4 so that observers of this binding see the variable change, then
        // schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
