/*
 * Completes a confirmed logout: it wipes stored user records, clears the in-memory user, notifies
 * EventBus subscribers and closes settings.
 */
package app.setting.listener;

import app.pdf.main.widget.dialog.ResultCallback;
import app.message.TypeMessage;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.setting.SettingActivity;
import com.evmeto.pdf.db.dao.UserDao;
import org.greenrobot.eventbus.EventBus;

public class LogoutCallback implements ResultCallback {
    public final SettingActivity activity;

    public LogoutCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onResult(Object obj) {
        // Stored and in-memory user data are cleared before the event is posted, so subscribers
        // already see a logged-out state.
        UserDao.delAllUserInfor();
        IApplication.instance.setUserInfor(null);
        EventBus.getDefault().post(new TypeMessage(3));
        this.activity.finish();
    }

    /**
     * Cancelling the dialog leaves the user logged in.
     */
    @Override
    public void onCancel(Object obj) {
    }

}
