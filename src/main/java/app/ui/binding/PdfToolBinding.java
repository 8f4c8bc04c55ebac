/*
 * Declares an abstract data binding for a PDF tool layout. It keeps final references to the
 * layout's button, check box, text views, edit texts, images and two linear layouts, plus an
 * included toolbar binding and four bound variables. The constructor passes obj, view and i to
 * ViewDataBinding and stores each view. Setting the four variables is left to abstract bind
 * methods that a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import d.f.a.e.k.bind.BindPhoneState;
import d.f.a.e.k.login.LoginView;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

public abstract class PdfToolBinding extends ViewDataBinding
{
    public final LinearLayout bottomLayout;
    public final Button cancelButton;
    public final CheckBox checkbox;
    public final TextView dateText;

    public final ImageView iconImage;
    public final ImageView arrowImage;

    public final EditText nameInput;
    public final LinearLayout topLayout;

    public final TextView pageCountText;
    public final TextView fileSizeText;
    public final TextView statusText;
    public final TextView titleText;
    public final EditText valueInput;
    /**
     * Binding of an included layout; it may be null, and the constructor links it back to this
     * binding only when it is not.
     */
    public final ContentBinding toolbarBinding;

    /**
     * Nothing in this class assigns these variables, so they start null until a subclass's bind
     * methods run.
     */
    public LoginView toolViewModel;
    public AudioBaseView pdfItem;
    public BindPhoneState toolConfig;
    public BaseViewModel pdfSource;


    /**
     * Parameter order differs from field order, so callers must pass views by position exactly as
     * listed.
     */
    public PdfToolBinding(Object obj, View view, int i, Button cancelButton, TextView titleText, CheckBox checkbox, ContentBinding toolbarBinding, EditText nameInput, EditText valueInput, TextView pageCountText, TextView fileSizeText, TextView dateText, TextView statusText, ImageView iconImage, ImageView arrowImage, LinearLayout topLayout, LinearLayout bottomLayout, TextView nameText, TextView summaryText) {
        super(obj, view, i);
        this.cancelButton =cancelButton;
        this.titleText =titleText;
        this.checkbox =checkbox;
        this.toolbarBinding =toolbarBinding;
        // the included layout's binding is told which binding contains it
        if (toolbarBinding!=null) {
            this.toolbarBinding.mContainingBinding=this;
        }
        this.nameInput =nameInput;
        this.valueInput =valueInput;
        this.pageCountText =pageCountText;
        this.fileSizeText =fileSizeText;
        this.dateText =dateText;
        this.statusText =statusText;
        this.iconImage =iconImage;
        this.arrowImage =arrowImage;
        this.topLayout =topLayout;
        this.bottomLayout =bottomLayout;
    }

    public abstract void bindPdfSource(BaseViewModel pdfSource);

    public abstract void bindPdfItem(AudioBaseView pdfItem);

    public abstract void bindBaseView(LoginView toolViewModel);

    public abstract void bindToolConfig(BindPhoneState toolConfig);
}
