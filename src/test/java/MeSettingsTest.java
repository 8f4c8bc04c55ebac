/*
 * Exercises the Me page, settings, about, help and customer-service screens against the local
 * ApiServer. It checks which screen or H5 page each row opens, the URL its web view loaded, the
 * stored settings flags, cache clearing and the service-hours check. The server's versionCode is
 * raised by one test, and after every test it is put back and all screens are closed, so no test
 * sees another's state. H5 pages are told apart by H5Activity's type field and the URL prefix its
 * web view last loaded.
 */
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
        // The server is shared by the whole class and only the update test sets 2, so it is reset
        // here before the next test.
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
        // The phone number shows with its middle four digits masked, and a non-VIP user sees the
        // unlock prompt.
        assertTrue(driver.texts().containsAll(java.util.List.of("139****9001", "开通VIP解锁高级功能", "立即解锁")));

        driver.tap("tv_vip_action");
        // Each H5 row is identified by its type: 0 for pay and 2 for feedback here, with 3 and 4
        // for privacy and terms further down.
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
        // A server version above the app's makes the version row show the update dialog.
        server.versionCode = 2;
        Driver driver = toSettings(AccountTest.loggedIn("13900139002"));
        assertTrue(driver.texts().contains("当前版本：" + AppUtils.getVersionName(driver.app)));
        driver.tap("ll_version");
        assertTrue(driver.dialog() instanceof AppVersionDialog);
        driver.back();

        SettingsBindingBase binding = ((SettingActivity) driver.current()).binding;
        assertTrue(binding.swBigWait.isChecked());
        assertTrue(binding.swPush.isChecked());
        // The switch named for big-wait stores pushNotification and the push switch stores
        // wifiWait; both start on, so each tap writes false.
        driver.tap("sb_big_wait");
        assertEquals(false, AppUtils.getPreference(driver.app, "pushNotification", true));
        assertEquals(true, AppUtils.getPreference(driver.app, "wifiWait", true));
        driver.tap("sb_push_notification");
        assertEquals(false, AppUtils.getPreference(driver.app, "wifiWait", true));

        // One file at the top and one inside a subfolder check that clearing removes nested
        // directories as well.
        File cache = FileUtils.getCacheDir();
        new File(cache, "sub").mkdirs();
        Files.write(new File(cache, "a.tmp").toPath(), new byte[4096]);
        Files.write(new File(cache, "sub/b.tmp").toPath(), new byte[1024]);
        driver.tap("cl_clear_cache");
        // The real sleep lets clearing work done away from the main looper finish before settle
        // runs what it posted.
        Thread.sleep(300);
        driver.settle();
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(cache, "a.tmp").exists());
        assertFalse(new File(cache, "sub").exists());

        // Leaving and opening the settings again: the switches show what was stored.
        driver.back();
        // A new SettingActivity reads the stored flags, so both switches now start off.
        driver.tap("iv_setting");
        binding = ((SettingActivity) driver.current()).binding;
        assertFalse(binding.swBigWait.isChecked());
        assertFalse(binding.swPush.isChecked());
    }

    @Test
    public void updateCheckWhenCurrentShowsNoDialog() throws Exception {
        Driver driver = toSettings(AccountTest.loggedIn("13900139003"));
        // The stored version info already says version code 1, the same as the server's after the
        // reset, so the row only toasts that the version is current.
        assertTrue(((String) AppUtils.getPreference(driver.app, "appVersionInfor", "")).contains("\"version_code\":1"));
        driver.tap("ll_version");
        assertNull(driver.dialog());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingAnEmptyCacheSucceeds() throws Exception {
        Driver driver = toSettings(AccountTest.loggedIn("13900139004"));
        File cache = FileUtils.getCacheDir();
        // Deleting the cache directory itself checks that clearing a missing directory still
        // reports success and stays on the settings screen.
        AppUtils.deleteRecursive(cache);
        driver.tap("cl_clear_cache");
        Thread.sleep(300);
        driver.settle();
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof SettingActivity);
    }

    @Test
    public void aboutShowsTheVersionAndOpensPrivacyAndTerms() throws Exception {
        Driver driver = AccountTest.loggedIn("13900139005");
        AccountTest.toMe(driver);
        driver.tap("ll_about");
        assertTrue(driver.texts().contains("版本号:" + AppUtils.getVersionName(driver.app)));
        driver.tap("tv_privacy");
        H5Activity page = (H5Activity) driver.current();
        assertEquals(3, page.type);
        assertTrue(url(page).startsWith(server.baseUrl() + "/h5/privacy.html?app_id=0001"));
        assertTrue(driver.texts().contains("隐私协议"));
        // Fetching the URL over HTTP checks that the local server really serves the page the web
        // view was given.
        assertTrue(AccountTest.fetch(url(page)).contains("privacy.html"));
        driver.back();
        driver.tap("tv_terms");
        page = (H5Activity) driver.current();
        assertEquals(4, page.type);
        assertTrue(url(page).startsWith(server.baseUrl() + "/h5/terms.html?app_id=0001"));
        assertTrue(driver.texts().contains("用户协议"));
    }

    @Test
    public void helpCentreAndHelpAndFeedbackPages() throws Exception {
        // The help centre is opened directly, with no login step, and lists the service phone
        // number from resources.
        Driver driver = AccountTest.driver();
        driver.open(new Intent(driver.app, HelperCentreActivity.class));
        assertTrue(driver.texts().containsAll(java.util.List.of("帮助中心", "客服电话", driver.app.getString(com.xunda.pdf.tool.R.string.service_tel))));
        driver.tap("tv_back");
        // Its back control finishes the screen itself, leaving no activity open.
        assertTrue(driver.stack.isEmpty());

        // H5 type 1 is the help page and type 2 is feedback, each titled in the native bar and
        // served by the local server.
        driver.open(new Intent(driver.app, H5Activity.class).putExtra("type", 1));
        assertTrue(driver.texts().contains("帮助中心"));
        assertTrue(url((H5Activity) driver.current()).startsWith(server.baseUrl() + "/h5/help.html?app_id=0001"));
        assertTrue(AccountTest.fetch(url((H5Activity) driver.current())).contains("<h1>help.html</h1>"));
        driver.back();
        driver.open(new Intent(driver.app, H5Activity.class).putExtra("type", 2));
        assertTrue(driver.texts().contains("意见反馈"));
        assertTrue(AccountTest.fetch(url((H5Activity) driver.current())).contains("<h1>feedback.html</h1>"));
    }

    @Test
    public void onlineServiceOpensTheChatInServiceHoursAndTheNumberIsCalled() throws Exception {
        Driver driver = AccountTest.loggedIn("13900139006");
        MeFragment me = AccountTest.toMe(driver);
        // The default zone is JVM-wide, so it is saved here and restored in finally to keep other
        // tests from running in a shifted zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone where it is now 12:00-ish, then one where it is 03:00-ish.
            int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
            // The offset moves local time to about noon: with a UTC hour of 5, floorMod(19, 24) -
            // 12 = 7 gives 12:00, and the result always lies in -12..11, which is a valid offset.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(12 - hour + 12, 24) - 12)));
            driver.tap("ll_online_service");
            assertTrue(driver.current() instanceof PermissionActivity);
            driver.back();
            assertTrue(driver.current() instanceof MainActivity);
            // The same shift to about 03:00: with a UTC hour of 5, floorMod(10, 24) - 12 = -2;
            // outside the hours a toast names them and no screen opens.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(3 - hour + 12, 24) - 12)));
            driver.tap("ll_online_service");
            assertEquals("服务时间9点到23点", ShadowToast.getTextOfLatestToast());
            assertTrue(driver.current() instanceof MainActivity);
        } finally {
            TimeZone.setDefault(zone);
        }

        // What ContactCustomerServiceDialog's "拨打" hands the Me page (CALL_PHONE is granted).
        me.onResult(driver.app.getString(com.xunda.pdf.tool.R.string.service_tel));
        Intent call = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
