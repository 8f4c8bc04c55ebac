/*
 * Checks the payment flows against the local ApiServer: the H5 cashier reached from launch, which
 * creates orders through its JavaScript bridge for each pay type; the timed polling of an unpaid
 * order; the plan page filled from server prices; the receipt; the open-VIP gate; and the share
 * reward on the Me tab. Users come from logIn, which registers a record with the server and stores
 * the same record locally, so the app and the server agree on the token. Orders live in PayApi's
 * static map keyed by order number, and each test finds its own by token.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.alipay.sdk.app.PayTask;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.app.importExternalAudio.SelectAudioFileActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.openVip.OpenVipActivity;
import com.evmeto.pdf.app.pay.BuyActivity;
import com.evmeto.pdf.app.pay.PaySuccessActivity;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.UserInfor;
import com.evmeto.pdf.dialog.PayConfirmDialog;
import com.google.gson.JsonObject;

import apiserver.ApiServer;
import apiserver.PayApi;
import app.log.AppUtils;
import app.log.CommonUtils;
import app.message.TypeMessage;
import util.prefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** J9-J13: the H5 cashier, the plan page, the receipt, the open-VIP screen, the share reward; the order timeout. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    static ApiServer server;
    /**
     * Counts the users made in this class so each gets a distinct id, name and user number.
     */
    static int users;

    @BeforeClass
    public static void up() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Before
    public void freshProcess() {
        // Static state of the app that a new process starts without.
        H5Activity.hasQueried = false;
        // Only the paid case sets this, so it is nulled before every test.
        PayTask.testResultStatus = null;
        // With stored users removed, the user from logIn is the only one UserDao returns.
        UserDao.delAllUserInfor();
    }

    /** A user as the account server hands it out, stored as LoginActivity's success path stores it. */
    static UserInfor logIn(int vipLevel, int vipTimes) {
        // The counter and nanoTime keep tokens unique across tests, because the server's user map
        // is shared by the whole class.
        String token = "tok" + (++users) + System.nanoTime();
        JsonObject record = new JsonObject();
        record.addProperty("id", 500 + users);
        record.addProperty("nickname", "用户" + users);
        record.addProperty("user_no", "U" + (500 + users));
        record.addProperty("vip_level", vipLevel);
        record.addProperty("vip_times", vipTimes);
        record.addProperty("vip_times_used", 0);
        record.addProperty("is_bind_phone", 1);
        record.addProperty("token", token);
        // Registering the record under its token lets the server answer this user's requests, and
        // the same JSON becomes the local UserInfor, so both sides match.
        server.users.put(token, record);
        UserInfor user = CommonUtils.fromJson(record.toString(), UserInfor.class);
        UserDao.saveUserInfor(user);
        // The running application holds the same user as the database, as it would after a real
        // login.
        IApplication.instance.setUserInfor(user);
        AppUtils.putPreference(IApplication.instance, "lastLogin", 2);
        return user;
    }

    static Set<String> ordersOf(UserInfor user) {
        Set<String> out = new HashSet<>();
        // Orders are matched on the token they were created with, so each test sees only its own
        // user's orders even though the map is shared.
        PayApi.orders.forEach((no, order) -> {
            if (order.get("token").getAsString().equals(user.getToken())) {
                out.add(no);
            }
        });
        return out;
    }

    /** Posts to the server replacement as the H5 page does, with the token the bridge hands it. */
    static JsonObject post(String name, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/" + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Sent as a bearer token, the same one the bridge's getToken returns to the page.
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The whole answer is read and parsed as one JSON object, and callers take its data
        // member.
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Launcher after the first run, a non-VIP user logged in: the main screen's own check opens the H5 cashier. */
    static H5Activity cashierFromStart(Driver driver) throws Exception {
        // Setting both flags to false skips the consent dialog and the guide.
        AppUtils.putPreference(driver.app, "firstLaunch", false);
        AppUtils.putPreference(driver.app, "firstGuidance", false);
        driver.open(driver.launcherIntent());
        driver.settle();
        assertTrue(driver.current() instanceof H5Activity);
        return (H5Activity) driver.current();
    }

    @Test
    public void j9CashierOrdersByEachPayTypeAndSavesThePaidUser() throws Exception {
        Driver driver = new Driver().grantAll();
        UserInfor user = logIn(0, 0);
        H5Activity cashier = cashierFromStart(driver);
        // The main screen stays at the bottom, under the cashier.
        assertEquals(MainActivity.class, driver.stack.peekLast().get().getClass());
        assertTrue(shadowOf(cashier.webView).getLastLoadedUrl().startsWith(server.baseUrl() + "/h5/pay.html?app_id=0001&app_version=1&platform=android"));
        // The bridge hands the page the logged-in user's token.
        assertEquals(user.getToken(), driver.js("getToken", ""));

        // Alipay: the stand-in answers "user cancelled"; the order stays unpaid.
        driver.js("createPayOrder", "{\"payType\":2,\"vipType\":1,\"vip_id\":\"1\"}");
        // The pay answer arrives through the looper later, so the test settles until the cancel
        // toast appears.
        driver.settleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        Set<String> orders = ordersOf(user);
        assertEquals(1, orders.size());
        JsonObject alipay = PayApi.orders.get(orders.iterator().next());
        assertEquals("ali_pay", alipay.get("pay_type").getAsString());
        // The server prices vipType 1 at 29.0, the same month price the plan page shows.
        assertEquals(29.0, alipay.get("order_price").getAsDouble(), 0);
        assertFalse(alipay.get("paid").getAsBoolean());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // A cancelled or unanswered payment leaves the cashier open on top.
        assertSame(cashier, driver.current());

        // WeChat pay: no WeChat on this host, nothing answers; the order stays unpaid.
        driver.js("createPayOrder", "{\"payType\":1,\"vipType\":2,\"vip_id\":\"2\"}");
        driver.settle();
        Set<String> now = ordersOf(user);
        // Removing the earlier orders leaves only the one this call created.
        now.removeAll(orders);
        assertEquals(1, now.size());
        JsonObject wechat = PayApi.orders.get(now.iterator().next());
        assertEquals("wechat_pay", wechat.get("pay_type").getAsString());
        assertFalse(wechat.get("paid").getAsBoolean());
        // The cashier keeps the new order's number, and the timeout test shows it clearing this
        // when it gives up.
        assertEquals(wechat.get("order_no").getAsString(), cashier.orderId);
        assertSame(cashier, driver.current());
        assertEquals(0, UserDao.getUserInfor().getVip_level());

        // Alipay paid, with the page's coupon: the test pays the order on the server and has the stand-in answer 9000.
        driver.js("setCoupon", "1");
        // The test expects getCoupon to read 2 after setCoupon with "1", and the order made below
        // must carry is_coupon 1.
        assertEquals(2, (int) driver.js("getCoupon", ""));
        Set<String> before = ordersOf(user);
        PayTask.testResultStatus = "9000";
        driver.js("createPayOrder", "{\"payType\":2,\"vipType\":2,\"vip_id\":\"2\"}");
        // Runs what the bridge call posted, then moves the looper on by half a second for delayed
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String paid = null;
        // The order appears without further looper work, so real time is waited: up to 250 tries
        // of 20 ms each, about 5 s.
        for (int i = 0; i < 250 && paid == null; i++) {
            Thread.sleep(20);
            Set<String> after = ordersOf(user);
            after.removeAll(before);
            paid = after.isEmpty() ? null : after.iterator().next();
        }
        assertNotNull(paid);
        assertEquals(1, PayApi.orders.get(paid).get("is_coupon").getAsInt());
        // Marking the order paid on the server is what the app then finds; after settle, the
        // cashier is finishing and a VIP level 2 user is stored.
        PayApi.pay(server, paid);
        driver.settle();
        assertTrue(cashier.isFinishing());
        UserInfor saved = UserDao.getUserInfor();
        assertEquals(2, saved.getVip_level());
        assertEquals(user.getToken(), saved.getToken());
        assertEquals(2, IApplication.instance.getUserInfor().getVip_level());
        // The coupon is recorded as spent under a key made of the user id followed by couponUsed.
        assertTrue(Prefs.getBoolean(driver.app, user.getId() + "couponUsed"));
    }

    @Test
    public void j13LoggedOutShareSaysSharedWithNoReward() throws Exception {
        Driver driver = new Driver().grantAll();
        // No user is logged in here, so the share message only toasts that the share succeeded.
        meTab(driver);
        // Type 6 is the share answer; with no user, no reward is given and the current user stays
        // null.
        EventBus.getDefault().post(new TypeMessage(6, "1"));
        driver.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertNull(IApplication.instance.getUserInfor());
    }

    /** The poll's clock (System.currentTimeMillis in the cashier and its timeout check) follows the looper's. */
    @Test
    @Config(instrumentedPackages = {"com.evmeto.pdf.app.h5", "d.f.a.e.web"})
    public void j9UnpaidOrderPolledUntilThreeMinutesThenContactDialog() throws Exception {
        Driver driver = new Driver().grantAll();
        UserInfor user = logIn(0, 0);
        H5Activity cashier = cashierFromStart(driver);
        // The page makes the order itself (H5 pay) and hands its number over the bridge.
        String token = driver.js("getToken", "");
        // The order is made over HTTP with the user's token, as the page would make it, and its
        // number is then handed to the cashier.
        JsonObject order = post("buy_vip", token, "{\"vip_type\":1,\"pay_type\":2}");
        String orderNo = order.getAsJsonObject("data").get("order_no").getAsString();
        driver.js("setOrderId", orderNo);
        driver.settle();
        // Back from the payment app, unpaid: the page asks whether it was paid.
        driver.stack.peek().pause().resume();
        driver.settle();
        Dialog confirm = driver.dialog();
        assertTrue(confirm instanceof PayConfirmDialog);
        // Choosing the paid answer starts the cashier polling the server for that order.
        Driver.click(Driver.withText(confirm.getWindow().getDecorView(), "已完成支付", true));
        long start = SystemClock.uptimeMillis();
        Dialog contact = null;
        // Each pass waits for pending server answers and moves the looper clock on by 250 ms, so
        // the 200 s bound is looper time, not wall time: reaching three minutes takes about 720
        // passes.
        while (contact == null && SystemClock.uptimeMillis() - start < 200_000) {
            Driver.awaitAnswers();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a showing dialog other than the confirm dialog, and one carrying the timeout
            // text, ends the loop.
            if (d != null && d.isShowing() && d != confirm && Driver.withText(d.getWindow().getDecorView(), "查询超时，如已支付，请联系客服。", true) != null) {
                contact = d;
            }
        }
        assertNotNull(contact);
        long waited = SystemClock.uptimeMillis() - start;
        // The dialog must come after the three-minute limit but within ten seconds of it, so
        // polling that stops early or runs on too long fails.
        assertTrue("timed out after " + waited, waited > 180_000 && waited < 190_000);
        // The timeout clears the order the cashier was polling.
        assertNull(cashier.orderId);
        // At least 30 queries reached the server in that time, and afterwards the order stays
        // unpaid and the user stays non-VIP.
        assertTrue(PayApi.orders.get(orderNo).get("queries").getAsInt() >= 30);
        assertFalse(PayApi.orders.get(orderNo).get("paid").getAsBoolean());
        assertEquals(0, UserDao.getUserInfor().getVip_level());
        assertEquals(user.getToken(), UserDao.getUserInfor().getToken());
    }

    @Test
    public void j10PlanPageTakesPlanPricesAndPayButtonFromTheServer() throws Exception {
        Driver driver = new Driver().grantAll();
        logIn(0, 0);
        // Status 2 is expected to disable the pay button and mark it pending; the value is static,
        // so finally puts back 1 for later tests.
        PayApi.payButtonStatus = 2;
        try {
            BuyActivity buy = (BuyActivity) driver.open(new Intent(driver.app, BuyActivity.class).putExtra("from", "MainActivity"));
            // The plan page stores the channel plan id and name it got from the server.
            assertEquals(PayApi.PLAN_ID, Prefs.getInt(driver.app, "channelPlanId"));
            assertEquals(PayApi.PLAN_NAME, Prefs.getString(driver.app, "channelPlanName"));
            assertEquals(29, (int) buy.buyBinding.listPresenter.monthPrice.get());
            assertEquals(99, (int) buy.buyBinding.listPresenter.foreverPrice.get());
            assertFalse(buy.buyBinding.listPresenter.payEnabled.get());
            assertTrue(buy.buyBinding.listPresenter.payPending.get());
            // Loading the plans also sets the user's H5 pay URL to the server's pay page.
            assertEquals(server.baseUrl() + "/h5/pay.html", IApplication.instance.getUserInfor().getH5_pay_url());
        } finally {
            PayApi.payButtonStatus = 1;
        }
    }

    @Test
    public void j11ReceiptShowsThePaidOrderAndSavesTheUser() throws Exception {
        Driver driver = new Driver().grantAll();
        UserInfor user = logIn(0, 0);
        // The order is created and paid on the server first, so find_order returns a paid order,
        // and its whole answer is passed to the receipt as the json extra.
        String orderNo = post("buy_vip", user.getToken(), "{\"vip_type\":1,\"pay_type\":1}").getAsJsonObject("data").get("order_no").getAsString();
        PayApi.pay(server, orderNo);
        JsonObject answer = post("find_order", user.getToken(), "{\"order_no\":\"" + orderNo + "\"}");
        JsonObject order = answer.getAsJsonObject("data").getAsJsonObject("order");
        driver.open(new Intent(driver.app, PaySuccessActivity.class).putExtra("from", "H5Activity").putExtra("json", answer.toString()));
        List<String> texts = driver.texts();
        // The list of texts is the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains("29.0元"));
        assertTrue(texts.toString(), texts.contains(order.get("vip_start").getAsString() + "-" + order.get("vip_end").getAsString()));
        assertTrue(texts.toString(), texts.contains(user.getUser_no()));
        UserInfor saved = UserDao.getUserInfor();
        // Opening the receipt stores the user as VIP level 1 and keeps the token.
        assertEquals(1, saved.getVip_level());
        assertEquals(user.getToken(), saved.getToken());
        driver.tapText("返回首页");
        assertTrue(driver.current() instanceof MainActivity);
    }

    @Test
    public void j12OpenVipSendsToLoginOrToTheCashier() throws Exception {
        Driver driver = new Driver().grantAll();
        // With no user, the gate sends the user to login and leaves only that screen open.
        driver.open(new Intent(driver.app, OpenVipActivity.class));
        assertTrue(driver.current() instanceof LoginActivity);
        assertEquals(1, driver.stack.size());

        logIn(0, 0);
        // With a user stored, a new Driver's gate opens the cashier instead, again as the only
        // screen open.
        Driver again = new Driver();
        again.open(new Intent(again.app, OpenVipActivity.class));
        assertTrue(again.current() instanceof H5Activity);
        assertEquals(1, again.stack.size());
        assertTrue(shadowOf(((H5Activity) again.current()).webView).getLastLoadedUrl().startsWith(server.baseUrl() + "/h5/pay.html?"));
    }

    /** WeChat's share answer (its sender, the WeChat entry screen, is not in the app) as TypeMessage 6 on the Me tab. */
    static MainActivity meTab(Driver driver) throws Exception {
        driver.open(new Intent(driver.app, MainActivity.class));
        // The first intent creates the main screen, and the second, with type 1 and index 2,
        // selects the Me tab.
        MainActivity main = (MainActivity) driver.stack.peekLast().get();
        driver.open(new Intent(driver.app, MainActivity.class).putExtra("type", 1).putExtra("index", 2));
        return main;
    }

    @Test
    public void j13ShareAddsUsesAndAnH5PathSpendsOne() throws Exception {
        Driver driver = new Driver().grantAll();
        UserInfor user = logIn(0, 0);
        meTab(driver);
        EventBus.getDefault().post(new TypeMessage(6, "1"));
        driver.settle();
        // The reward reaches both the app's current user and the server's record.
        assertEquals(3, IApplication.instance.getUserInfor().getVip_times());
        assertEquals(3, server.users.get(user.getToken()).get("vip_times").getAsInt());
        assertEquals("分享成功。已获取VIP权限", ShadowToast.getTextOfLatestToast());

        // An H5 path (the audio import, with its free imports used up) spends one of them.
        AppUtils.putPreference(driver.app, user.getId() + "importTime", 0);
        SelectAudioFileActivity select = (SelectAudioFileActivity) driver.open(new Intent(driver.app, SelectAudioFileActivity.class));
        // Calling the handler directly with no view must spend one use, both on the server and in
        // the stored user.
        select.openSystemFileSelect(null);
        driver.settle();
        assertEquals(1, server.users.get(user.getToken()).get("vip_times_used").getAsInt());
        assertEquals(1, UserDao.getUserInfor().getVip_times_used());
    }

    @Test
    public void j13ShareRewardRefusedASecondTimeTheSameDay() throws Exception {
        Driver driver = new Driver().grantAll();
        UserInfor user = logIn(0, 0);
        meTab(driver);
        EventBus.getDefault().post(new TypeMessage(6, "2"));
        driver.settle();
        assertEquals(6, IApplication.instance.getUserInfor().getVip_times());
        // Asking for the same reward twice in one day is refused with a toast, and the count stays
        // at 6 on both sides.
        EventBus.getDefault().post(new TypeMessage(6, "2"));
        driver.settle();
        assertEquals("今日已获得VIP特权，不能重复获取", ShadowToast.getTextOfLatestToast());
        assertEquals(6, IApplication.instance.getUserInfor().getVip_times());
        assertEquals(6, server.users.get(user.getToken()).get("vip_times").getAsInt());
    }
}
