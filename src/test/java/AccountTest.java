/*
 * Robolectric tests that drive the account screens as a user would, against an ApiServer started
 * once for the class. A Driver opens activities, types into and taps views by id name, and keeps
 * its open screens on a stack. Every Driver made through driver() is remembered, so closeAll can
 * tear its screens down after each test. The helpers chain: toPhoneForm reaches the phone form,
 * loggedIn finishes a phone login from there, and toMe switches MainActivity to its ME tab. The
 * tests then check the stored user, the app-wide user, the server's records, toasts, visible texts
 * and the top activity.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.login.BandingPhoneActivity;
import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.UserInfor;
import com.evmeto.pdf.app.setting.SettingActivity;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.google.gson.JsonObject;
import com.xunda.pdf.tool.R;

import apiserver.ApiServer;
import app.filelist.MeFragment;
import app.log.AppUtils;
import app.message.TypeMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J3-J8: phone and WeChat login, bind phone, log out, delete account, profile refresh; and the login form's own checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by all tests, which read and change its users map and its api handlers directly.
     */
    static ApiServer server;

    @BeforeClass
    public static void up() throws Exception {
        // One server serves the whole class and is stopped in down.
        server = ApiServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    /**
     * Holds every Driver from driver(), so closeAll can reach the screens of any test.
     */
    static final List<Driver> drivers = new ArrayList<>();

    static Driver driver() throws Exception {
        Driver driver = new Driver().grantAll();
        drivers.add(driver);
        return driver;
    }

    /** Each test starts signed out, whatever test class ran before it in this JVM. */
    @Before
    public void signedOut() {
        UserDao.delAllUserInfor();
        // Clearing only the DB would leave the app-wide user in memory, so both are reset.
        IApplication.instance.setUserInfor(null);
    }

    /** Closes the screens a test left open, so their EventBus subscriptions end with the test; the DB (a singleton) is emptied. */
    @After
    public void closeScreens() {
        closeAll();
    }

    static void closeAll() {
        UserDao.delAllUserInfor();
        for (Driver driver : drivers) {
            // Pops from the top, so the newest screen closes first, and takes each one through
            // pause, stop and destroy.
            while (!driver.stack.isEmpty()) {
                driver.stack.pop().pause().stop().destroy();
            }
        }
        // Emptied so the next test does not try to close these screens again.
        drivers.clear();
    }

    /** Taps the view and returns the code the server replacement logged for the phone (its stand-in for the SMS). */
    static String tapForCode(Driver driver, String idName, String phone) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The stream flushes on every write, so each print made during the tap reaches the buffer.
        System.setOut(new PrintStream(log, true));
        try {
            driver.tap(idName);
        } finally {
            // Restored in finally even when the tap throws; the captured text is printed again so
            // it still shows in the test output.
            System.setOut(out);
            System.out.print(log);
        }
        // Only the first six-digit code logged for this exact phone counts; no match gives null,
        // which emptyPhoneIsRefusedBeforeAnyRequest expects.
        Matcher m = Pattern.compile("code for " + phone + ": (\\d{6})").matcher(log.toString());
        return m.find() ? m.group(1) : null;
    }

    /** From the start to the login screen (MainActivity's check), then the phone form. */
    static Driver toPhoneForm() throws Exception {
        Driver driver = driver();
        driver.open(new Intent(driver.app, MainActivity.class));
        // Each test starts signed out (see signedOut), which is why MainActivity hands over to the
        // login screen.
        assertTrue(driver.current() instanceof LoginActivity);
        driver.tap("iv_phone_login");
        return driver;
    }

    /** J3 as a user does it; then, as the user is not VIP, MainActivity opens the cashier, which the user leaves. */
    static Driver loggedIn(String phone) throws Exception {
        Driver driver = toPhoneForm();
        driver.type("et_phone", phone);
        driver.type("et_code", tapForCode(driver, "btn_send_code", phone));
        driver.tap("btn_login");
        // A new user is not VIP, so the login ends on the cashier page, and back returns to
        // MainActivity.
        assertTrue(driver.current() instanceof H5Activity);
        driver.back();
        assertTrue(driver.current() instanceof MainActivity);
        return driver;
    }

    /** Main's ME tab, as the user taps it (or, while the tab bar shows no indicators, what that tap does). */
    static MeFragment toMe(Driver driver) throws Exception {
        MainActivity main = (MainActivity) driver.current();
        // Index 2 is the ME tab, whose fragment is found by the act_main_tab_me label used as its
        // tag.
        android.view.View tab = main.binding.tabhost.getTabWidget().getChildTabViewAt(2);
        // performClick goes through the tab's own listener; setCurrentTab is the fallback when
        // there is no tab view.
        if (tab != null) {
            tab.performClick();
        } else {
            main.binding.tabhost.setCurrentTab(2);
        }
        // Lets posted work, such as the profile refresh, finish before the fragment is read.
        driver.settle();
        return (MeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.act_main_tab_me));
    }

    /**
     * Collects the type of each TypeMessage posted while it is registered, in the order they
     * arrive.
     */
    public static class Events {
        public final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(TypeMessage message) {
            types.add(message.type);
        }
    }

    @Test
    public void phoneLoginStoresUserPostsEventsAndCloses() throws Exception {
        Driver driver = toPhoneForm();
        driver.type("et_phone", "13800138001");
        String code = tapForCode(driver, "btn_send_code", "13800138001");
        assertNotNull(code);
        assertEquals("验证码发送成功，请注意查收", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.find("btn_send_code").isEnabled());
        // Accepts 58 to 60 seconds, so the check still holds if the countdown ticks before the
        // texts are read.
        assertTrue(driver.texts().stream().anyMatch(t -> t.matches("剩余(60|59|58)秒")));

        Events events = new Events();
        // Registered only around the login tap, so only that tap's messages are counted, in the
        // order 3, 8, 1.
        EventBus.getDefault().register(events);
        driver.type("et_code", code);
        driver.tap("btn_login");
        EventBus.getDefault().unregister(events);

        UserInfor stored = UserDao.getUserInfor();
        // The nickname is the phone number with its middle four digits masked.
        assertEquals("138****8001", stored.getNickname());
        assertEquals(0, stored.getVip_level());
        // The stored token must be one the server issued.
        assertNotNull(server.users.get(stored.getToken()));
        assertEquals(stored.getToken(), IApplication.instance.getUserInfor().getToken());
        // lastLogin is 2 after a phone login; the WeChat test expects 1.
        assertEquals(2, AppUtils.getPreference(driver.app, "lastLogin", 0));
        assertEquals(List.of(3, 8, 1), events.types);
        // The login screen closed; MainActivity heard type 8 and, the new user being no VIP, opened the cashier.
        assertEquals(List.of(H5Activity.class, MainActivity.class),
                List.of(driver.stack.getFirst().get().getClass(), driver.stack.getLast().get().getClass()));
        // The top screen is the first stack entry, here the cashier page of type 0.
        assertEquals(0, ((H5Activity) driver.current()).type);
    }

    @Test
    public void wrongCodeKeepsTheFormOpenWithTheServersMessage() throws Exception {
        Driver driver = toPhoneForm();
        driver.type("et_phone", "13800138002");
        String code = tapForCode(driver, "btn_send_code", "13800138002");
        // Any code but the real one: 111111 when the real code happens to be 000000, else 000000.
        driver.type("et_code", code.equals("000000") ? "111111" : "000000");
        driver.tap("btn_login");
        assertTrue(driver.current() instanceof LoginActivity);
        // The server's error text shows on the form, which stays open.
        assertTrue(driver.texts().contains("验证码错误"));
        assertNull(UserDao.getUserInfor());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() throws Exception {
        Driver driver = toPhoneForm();
        // With no phone typed, the form refuses, so no code is logged and the button stays
        // enabled.
        String code = tapForCode(driver, "btn_send_code", "");
        assertNull(code);
        assertTrue(driver.texts().contains("请输入正确的手机号码"));
        assertTrue(driver.find("btn_send_code").isEnabled());
        driver.type("et_code", "123456");
        // Even with a code typed, logging in without a phone stores no user.
        driver.tap("btn_login");
        assertTrue(driver.current() instanceof LoginActivity);
        assertNull(UserDao.getUserInfor());
    }

    @Test
    public void wechatLoginShowsNotInstalledThenLogsInWithTheAuthCode() throws Exception {
        Driver driver = driver();
        driver.open(new Intent(driver.app, MainActivity.class));
        driver.tap("ll_wx_login");
        // With WeChat absent, the tap shows a confirm dialog carrying the failure text.
        assertTrue(driver.dialog() instanceof SimpleConfirmDialog);
        assertTrue(driver.texts().contains("微信授权登录失败，请检查是否已安装微信客户端"));
        driver.back();

        // What WeChat's WXEntryActivity posts once the user authorizes.
        EventBus.getDefault().post(new TypeMessage(4, "wx-auth-code-1"));
        // Lets the login started by the auth code finish before the stored user is checked.
        driver.settle();
        UserInfor stored = UserDao.getUserInfor();
        // A WeChat user starts with no bound phone, and lastLogin records 1.
        assertEquals(0, stored.getIs_bind_phone());
        assertEquals(1, AppUtils.getPreference(driver.app, "lastLogin", 0));
        assertTrue(driver.current() instanceof H5Activity);
    }

    @Test
    public void bindPhoneBindsThenOpensTheCashierForNonVip() throws Exception {
        Driver driver = driver();
        driver.open(new Intent(driver.app, MainActivity.class));
        // A WeChat login gives a user with no bound phone, which the bind screen then works on.
        EventBus.getDefault().post(new TypeMessage(4, "wx-auth-code-2"));
        driver.settle();
        UserInfor user = UserDao.getUserInfor();

        driver.open(new Intent(driver.app, BandingPhoneActivity.class).putExtra("to", "mainOrMe"));
        driver.type("et_phone", "13800138003");
        // A server that refuses to send the code: its message shows and no countdown starts.
        var send = server.api.put("send_code", (ex, body) -> ApiServer.answer(11003, "发送过于频繁", null));
        driver.tap("btn_get_code");
        server.api.put("send_code", send);
        assertEquals("发送过于频繁", ShadowToast.getTextOfLatestToast());
        // A refused send leaves the button enabled; a successful send disables it for the
        // countdown.
        assertTrue(driver.find("btn_get_code").isEnabled());
        String code = tapForCode(driver, "btn_get_code", "13800138003");
        assertFalse(driver.find("btn_get_code").isEnabled());
        driver.type("et_code", code);
        driver.tap("btn_bind");

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The server's record, not just the screen, must show the bind.
        assertEquals(1, server.users.get(user.getToken()).get("is_bind_phone").getAsInt());
        assertEquals("13800138003", server.users.get(user.getToken()).get("phone").getAsString());
        assertTrue(driver.current() instanceof H5Activity);
        // The bind screen has closed itself, leaving the cashier on top for a non-VIP user.
        assertFalse(driver.stack.stream().anyMatch(c -> c.get() instanceof BandingPhoneActivity));
    }

    @Test
    public void logoutClearsTheStoredUserAndTheMeCard() throws Exception {
        Driver driver = loggedIn("13800138004");
        toMe(driver);
        // Before logout, the ME card shows the masked phone.
        assertTrue(driver.texts().contains("138****8004"));
        driver.tap("iv_setting");
        assertTrue(driver.current() instanceof SettingActivity);
        driver.tap("btn_logout");
        assertTrue(driver.texts().contains("退出登录"));
        driver.tap("tv_hint_confirm");

        // Logout must clear both the DB row and the app-wide user.
        assertNull(UserDao.getUserInfor());
        assertNull(IApplication.instance.getUserInfor());
        assertTrue(driver.current() instanceof MainActivity);
        assertTrue(driver.texts().contains("登录/注册"));
        assertFalse(driver.texts().contains("138****8004"));
        // The logged-out card leads to the login screen.
        driver.tap("me_avatar");
        assertTrue(driver.current() instanceof LoginActivity);
    }

    @Test
    public void deleteAccountOpensTheLogoffPageThenItsAgreement() throws Exception {
        Driver driver = loggedIn("13800138005");
        toMe(driver);
        driver.tap("iv_setting");
        driver.tap("cl_delete_account");
        H5Activity page = (H5Activity) driver.current();
        // Type 5 loads the logoff page from the test server's base URL.
        assertEquals(5, page.type);
        assertEquals(server.baseUrl() + "/h5/logoff.html", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(driver.texts().contains("彻底销毁账号"));

        // The page's "agreement" link calls the JS bridge.
        driver.js("logoffAgreement", "");
        driver.settle();
        // The bridge call loads the agreement page with app_id=0001 in its query, the same value
        // ApiClient sends as product-id.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith(server.baseUrl() + "/h5/logdeal.html?app_id=0001"));
        assertTrue(driver.texts().contains("注销协议"));
        // Fetching the URL checks that the server really serves the page, not only that the
        // WebView asked for it.
        assertTrue(fetch(shadowOf(page.webView).getLastLoadedUrl()).contains("logdeal.html"));
    }

    @Test
    public void profileRefreshReplacesTheStoredUserKeepsTheTokenAndFillsTheCard() throws Exception {
        Driver driver = loggedIn("13800138006");
        UserInfor before = UserDao.getUserInfor();
        JsonObject record = server.users.get(before.getToken());
        record.addProperty("nickname", "小明");
        record.addProperty("vip_level", 2);
        record.addProperty("vip_start", "2026-12-01 10:00:00");
        record.addProperty("vip_end", "2027-12-01 10:00:00");
        // The refreshed record has no token, so the app must keep the token it already had.
        record.remove("token");

        // Opening the ME tab fetches the profile again, now from the changed record.
        toMe(driver);
        UserInfor after = UserDao.getUserInfor();
        assertEquals("小明", after.getNickname());
        assertEquals(2, after.getVip_level());
        assertEquals(before.getToken(), after.getToken());
        assertEquals(before.getToken(), IApplication.instance.getUserInfor().getToken());
        List<String> texts = driver.texts();
        // Passing the list as the failure message shows every visible text when one is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("小明", "ID:" + before.getId(), "年会员", "VIP到期时间: 2027-12-01", "立即续费")));
    }

    static String fetch(String url) throws Exception {
        // try-with-resources closes the stream; the whole body is read as UTF-8.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
