package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.BasePermissionActivity;

import app.log.PermissionRequester;

/**
 * Holds the permission activity: once every permission is granted the page may start, and a
 * refusal is passed on to it.
 */
public class BasePermissionHelper extends PermissionRequester.Callback {
    public final BasePermissionActivity activity;

    public BasePermissionHelper(BasePermissionActivity basePermissionActivity) {
        this.activity = basePermissionActivity;
    }

    @Override
    public void onAllSuccess(int requestCode) {
        activity.onPermissionGranted();
        activity.onPermissionsReady();
    }

    @Override
    public void onHasFailure(int requestCode) {
        activity.onPermissionDenied();
    }

    @Override
    public void onDeniedForever(int requestCode) {
        activity.onPermissionDenied();
    }
}
