package com.evmeto.pdf;

import android.app.Application;

import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.UserInfor;

import app.log.AppUtils;

/**
 * The app's Application. It holds the signed-in user for every screen (null when nobody is signed
 * in); the user is read back from the database at start.
 */
public class IApplication extends Application {
    public static IApplication instance;
    /**
     * Clicks counted by LoginGuard while nobody is signed in.
     */
    public static int sessionCount;

    public UserInfor userInfor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userInfor = UserDao.getUserInfor();
    }

    public UserInfor getUserInfor() {
        return userInfor;
    }

    public void setUserInfor(UserInfor userInfor) {
        this.userInfor = userInfor;
    }

    /**
     * The distribution channel, as the analytics SDK reads it.
     */
    public static String getChannel() {
        return AppUtils.getUmengChannel();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Takes the H5 pay link of the channel plan; the signed-in user keeps it.
     */
    public void onUiEvent(String h5PayUrl) {
        if (userInfor != null) {
            userInfor.setH5_pay_url(h5PayUrl);
        }
    }
}
