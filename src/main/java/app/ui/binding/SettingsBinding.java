/*
 * Binds the settings screen. This covers two view-model variables, an update flag and a version
 * string observed from the settings model, three fixed click callbacks and an included content
 * binding. Changes are recorded as bits: 0x1 flag, 0x2 version, 0x4 included binding, 0x8 view
 * model, 0x10 settings model and 0x20 full invalidate. executeBindings takes and clears these bits
 * under the lock and updates only the views whose mask overlaps them. Clicks on three views come
 * back through onItemClick by id, and the version row calls the view model through its own
 * listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;
import com.evmeto.pdf.ui.SwitchButton;
import com.xunda.pdf.tool.R;

import app.setting.listener.SettingView;
import app.setting.listener.SettingViewModel;
import app.ui.click.OnItemClickListener;

public class SettingsBinding extends SettingsBindingBase implements OnItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    // views
    public final LinearLayout rootLayout;
    public final ConstraintLayout clContainer2;
    public final TextView tvVersion;

    static {
        // Fourteen slots: 0 to 6 are the views captured in the constructors, 7 is the included
        // layout, and 8 to 13 are the guidelines and switch buttons found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);

        VIEW_IDS = d.d.a.a.BindingIdTables.withIncludes(INCLUDES, 0, new String[]{"layout_activity_tool_bar"},
                new int[]{7}, new int[]{R.layout.layout_activity_tool_bar});

        VIEW_IDS.put(R.id.gl_1, 8);
        VIEW_IDS.put(R.id.sb_push_notification, 9);
        VIEW_IDS.put(R.id.gl_2, 10);
        VIEW_IDS.put(R.id.sb_big_wait, 11);
        VIEW_IDS.put(R.id.gl_3, 12);
        VIEW_IDS.put(R.id.gl_4, 13);
    }

    /**
     * Created on first need and then reused; each pass with a view model points it at the current
     * one.
     */
    public VersionClickListener versionHolder;

    // state

    public long dirtyFlags = -1;

    public SettingsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 14, INCLUDES, VIEW_IDS));
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Three local fields are watched: slot 0 is the update flag, slot 1 the version string and
        // slot 2 the included binding.
        super(_bindingComponent, _root, 3,
                ((Button) bindings[6]),
                ((ContentBinding) bindings[7]),
                ((ConstraintLayout) bindings[2]),
                ((Guideline) bindings[8]),
                ((Guideline) bindings[10]),
                ((Guideline) bindings[12]),
                ((Guideline) bindings[13]),
                ((ImageView) bindings[5]),
                ((LinearLayout) bindings[3]),
                ((SwitchButton) bindings[11]),
                ((SwitchButton) bindings[9])
        );
        // Views held by the base class also have their layout tags cleared here.
        this.btnSwitch.setTag(null);
        this.clContainer.setTag(null);
        this.ivArrow.setTag(null);
        this.llVersion.setTag(null);
        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        clContainer2 = ((ConstraintLayout) bindings[1]);
        clContainer2.setTag(null);
        tvVersion = ((TextView) bindings[4]);
        tvVersion.setTag(null);

        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback11 = new OnItemClickListener(this, 2);
        // Each OnItemClickListener gets this object and an id, and ids 1, 2 and 3 are the cases
        // onItemClick handles. The listeners are final and assigned once here, before
        // invalidateAll schedules the pass that attaches them.
        mCallback10 = new OnItemClickListener(this, 3);
        mCallback9 = new OnItemClickListener(this, 1);
        // invalidateAll comes last, so the first pass finds every view and callback in place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so changes that arrive during the pass
        // set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingView model = this.viewModel;
        SettingViewModel model2 = this.settingsModel;
        boolean shown = false;

        String model2Version = null;
        int gone = 0;

        VersionClickListener viewModelCheckVersionAndView = null;
        // Runs on a full invalidate or on setViewModel. With a null view model the listener stays
        // null, and null is passed for llVersion below.
        if ((dirtyFlags & 0x28L) != 0) {

            if (model != null) {
                if (versionHolder == null) {
                    versionHolder = new VersionClickListener();
                }
                viewModelCheckVersionAndView = versionHolder;
                viewModelCheckVersionAndView.value = model;
            }
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Re-registers slot 0 on the current settings model's flag, so a new settings model
            // moves the watch to its own ObservableBoolean. With no model, null is registered and
            // shown stays false.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean updateAvailable = null;
                if (model2 != null) {
                    updateAvailable = model2.updateAvailable;
                }
                updateRegistration(0, updateAvailable);
                if (updateAvailable != null) {
                    shown = updateAvailable.get();
                }

                if ((dirtyFlags & 0x31L) != 0) {
                    if (shown) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // For example, an update flag of true gives 0 (View.VISIBLE) for ivArrow, while
                // false, a null model or a null field give 8 (View.GONE).
                gone = shown ? 0 : 8;

            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> appVersion = null;
                if (model2 != null) {
                    appVersion = model2.appVersion;
                }
                // Slot 1 follows the same pattern: the version string is watched and read, and it
                // stays null when the model or field is absent.
                updateRegistration(1, appVersion);
                if (appVersion != null) {
                    model2Version = appVersion.get();
                }
            }
        }
        // Only a full invalidate reattaches the three id-based callbacks, since they are fixed at
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {
            CommonUtils.setClickListener(this.btnSwitch, this.mCallback10);
            CommonUtils.setClickListener(this.clContainer, this.mCallback11);
            CommonUtils.setClickListener(this.clContainer2, this.mCallback9);
        }

        if ((dirtyFlags & 0x28L) != 0) {

            // Bit 0x8 both forwards the view model to the included binding and attaches the
            // version listener to llVersion.
            includedBinding.setModel(model);
            CommonUtils.setClickListener(this.llVersion, viewModelCheckVersionAndView);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            includedBinding.setModel(model2);
        }


        if ((dirtyFlags & 0x31L) != 0) {
            this.ivArrow.setVisibility(gone);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, model2Version);
        }
        // The included binding runs its own pending work after receiving both models.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind reaches its views.
        includedBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change, and each handler marks its bit only for that id.
        switch (localFieldId) {
            case 0:
                return onShownChanged(((ObservableBoolean) object), fieldId);
            case 1:
                return onVersionChanged(((ObservableField<String>) object), fieldId);
            case 2:
                return onIncludedChanged(((ContentBinding) object), fieldId);
        }
        return false;
    }

    public final boolean onShownChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVersionChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIncludedChanged(ContentBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SettingView Model) {
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Bit 0x8 is set before the rebind is requested, so the coming pass forwards the new model
        // and rebinds the version listener.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSettingsModel(SettingViewModel Model) {
        this.settingsModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Bit 0x10 is in the flag, version and included-model masks, so one call refreshes the
        // arrow, the version text and the included binding.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Holds the latest view model, and a click calls checkVersion on it with the clicked view.
     */
    public static class VersionClickListener implements View.OnClickListener {
        public SettingView value;

        @Override
        public void onClick(View arg0) {
            this.value.checkVersion(arg0);
        }
    }

    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback9;

    @Override
    public final void onItemClick(int sourceId, View argv) {
        SettingView model = this.viewModel;
        boolean modelNotNull = false;

        switch (sourceId) {
            case 2: {

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.initData();
                }
                break;
            }
            case 3: {

                modelNotNull = (model) != (null);
                if (modelNotNull) {


                    model.initView();
                }
                break;
            }
            case 1: {

                modelNotNull = (model) != (null);
                if (modelNotNull) {

                    model.showUpdateDialog();
                }
                break;
            }
        }
    }
}
