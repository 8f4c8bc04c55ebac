package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.BasePermissionActivity;

import app.log.PermissionRequester;

/**
 * Only holds the permission activity; it overrides nothing from the callback.
 */
public class BasePermissionHelper extends PermissionRequester.Callback {
    public final BasePermissionActivity activity;

    public BasePermissionHelper(BasePermissionActivity basePermissionActivity) {
        this.activity = basePermissionActivity;
    }
}
