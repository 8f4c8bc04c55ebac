import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.setting.SettingActivity;
import com.evmeto.pdf.app.staticAct.AboutActivity;
import com.evmeto.pdf.app.staticAct.HelperCentreActivity;
import com.evmeto.pdf.dialog.AppVersionDialog;
import com.service.moor.launch.PermissionActivity;

import apiserver.ApiServer;
import app.filelist.MeFragment;
import app.log.AppUtils;
import app.log.FileUtils;
import app.ui.binding.SettingsBindingBase;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

/** J40-J44: the Me page, settings, about and legal pages, help and feedback, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingsTest {
    static ApiServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @After
    public void closeScreens() {
        server.versionCode = 1;
        AccountTest.closeAll();
    }

    static String url(H5Activity page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    @Test
    public void mePageShowsTheUserAndOpensItsRows() throws Exception {
        Driver driver = AccountTest.loggedIn("13900139001");
        AccountTest.toMe(driver);
        assertTrue(driver.texts().containsAll(java.util.List.of("139****9001", "开通VIP解锁高级功能", "立即解锁")));

        driver.tap("tv_vip_action");
        assertEquals(0, ((H5Activity) driver.current()).type);
        assertTrue(url((H5Activity) driver.current()).startsWith(server.baseUrl() + "/h5/pay.html?"));
        driver.back();
        driver.tap("ll_feedback");
        assertEquals(2, ((H5Activity) driver.current()).type);
        assertTrue(url((H5Activity) driver.current()).startsWith(server.baseUrl() + "/h5/feedback.html?app_id=0001"));
        driver.back();
        driver.tap("ll_about");
        assertTrue(driver.current() instanceof AboutActivity);
        driver.back();
        driver.tap("iv_setting");
        assertTrue(driver.current() instanceof SettingActivity);
        driver.back();
        assertTrue(driver.current() instanceof MainActivity);
    }

    static Driver toSettings(Driver driver) throws Exception {
        AccountTest.toMe(driver);
        driver.tap("iv_setting");
        return driver;
    }

    @Test
    public void settingsUpdateDialogSwitchesKeptAndCacheCleared() throws Exception {
        server.versionCode = 2;
        Driver driver = toSettings(AccountTest.loggedIn("13900139002"));
        assertTrue(driver.texts().contains("当前版本：" + AppUtils.getVersionName(driver.app)));
        driver.tap("ll_version");
        assertTrue(driver.dialog() instanceof AppVersionDialog);
        driver.back();

        SettingsBindingBase binding = ((SettingActivity) driver.current()).binding;
        assertTrue(binding.swBigWait.isChecked());
        assertTrue(binding.swPush.isChecked());
        driver.tap("sb_big_wait");
        assertEquals(false, AppUtils.getPreference(driver.app, "pushNotification", true));
        assertEquals(true, AppUtils.getPreference(driver.app, "wifiWait", true));
        driver.tap("sb_push_notification");
        assertEquals(false, AppUtils.getPreference(driver.app, "wifiWait", true));

        File cache = FileUtils.getCacheDir();
        new File(cache, "sub").mkdirs();
        Files.write(new File(cache, "a.tmp").toPath(), new byte[4096]);
        Files.write(new File(cache, "sub/b.tmp").toPath(), new byte[1024]);
        driver.tap("cl_clear_cache");
        Thread.sleep(300);
        driver.settle();
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(cache, "a.tmp").exists());
        assertFalse(new File(cache, "sub").exists());

        // Leaving and opening the settings again: the switches show what was stored.
        driver.back();
        driver.tap("iv_setting");
        binding = ((SettingActivity) driver.current()).binding;
        assertFalse(binding.swBigWait.isChecked());
        assertFalse(binding.swPush.isChecked());
    }

    @Test
    public void updateCheckWhenCurrentShowsNoDialog() throws Exception {
        Driver driver = toSettings(AccountTest.loggedIn("13900139003"));
        assertTrue(((String) AppUtils.getPreference(driver.app, "appVersionInfor", "")).contains("\"version_code\":1"));
        driver.tap("ll_version");
        assertNull(driver.dialog());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingAnEmptyCacheSucceeds() throws Exception {
        Driver driver = toSettings(AccountTest.loggedIn("13900139004"));
        File cache = FileUtils.getCacheDir();
        AppUtils.deleteRecursive(cache);
        driver.tap("cl_clear_cache");
        Thread.sleep(300);
        driver.settle();
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof SettingActivity);
    }
}
