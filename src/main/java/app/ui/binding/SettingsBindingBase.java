/*
 * Abstract settings binding base that keeps the bound views, the two bound variables and the
 * included content binding, and links that included binding back to this one. The four Guideline
 * arguments are not kept in fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.ui.SwitchButton;

import app.setting.listener.SettingView;
import app.setting.listener.SettingViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {
    // variables
    public SettingView viewModel;
    public SettingViewModel settingsModel;

    // views
    public final Button btnSwitch;
    public final ContentBinding includedBinding;
    public final ConstraintLayout clContainer;
    public final ImageView ivArrow;
    public final LinearLayout llVersion;
    public final SwitchButton swBigWait;
    public final SwitchButton swPush;

    public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button btnSwitch, ContentBinding includedBinding, ConstraintLayout clContainer,
                                  Guideline gl1, Guideline gl2, Guideline gl3, Guideline gl4, ImageView ivArrow,
                                  LinearLayout llVersion, SwitchButton swBigWait, SwitchButton swPush
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwitch = btnSwitch;
        this.includedBinding = includedBinding;
        // Setting mContainingBinding makes rebind requests from the included binding go through
        // this binding. The step is skipped when the layout has no include.
        ViewDataBinding binding = this.includedBinding;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.clContainer = clContainer;
        this.ivArrow = ivArrow;
        this.llVersion = llVersion;
        this.swBigWait = swBigWait;
        this.swPush = swPush;
    }

    /**
     * In SettingsBinding each setter stores its variable, sets its dirty bit and requests a
     * rebind.
     */
    public abstract void setViewModel(SettingView viewModel);

    public abstract void setSettingsModel(SettingViewModel settingsModel);

}
