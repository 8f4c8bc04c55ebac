/*
 * Drives launches of the app through Robolectric against a local ApiServer that runs for the whole
 * class. It checks which screen and dialog are on top, and which consent and guide flags are left
 * in preferences. Each test builds its own Driver, whose stack lists the open activities with the
 * oldest at peekLast.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmeto.pdf.app.launch.GuidanceActivity;
import com.evmeto.pdf.app.launch.LaunchActivity;
import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.dialog.PrivacyDialog;

import apiserver.ApiServer;
import app.log.AppUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: first launch (permission, privacy consent, guide, main screen) and a later launch that skips both. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    static ApiServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void firstLaunchAsksConsentThenGuideThenMain() throws Exception {
        Driver driver = new Driver().grantAll();
        driver.open(driver.launcherIntent());
        assertTrue(driver.current() instanceof LaunchActivity);
        assertTrue(driver.dialog() instanceof PrivacyDialog);

        driver.tap("btn_confirm");
        assertTrue(driver.current() instanceof GuidanceActivity);
        // The read defaults to true, so an unset flag also counts as a first launch; false here
        // proves that confirming wrote it.
        assertFalse((Boolean) AppUtils.getPreference(driver.app, "firstLaunch", true));
        // Three taps on the indicator walk through the guide, and after the last one the guide
        // flag is written and the main screen opens.
        for (int page = 0; page < 3; page++) {
            driver.tap("indicator_image");
        }
        assertFalse((Boolean) AppUtils.getPreference(driver.app, "firstGuidance", true));
        // MainActivity's own check opens the login screen on top, as no one is logged in.
        assertTrue(driver.current() instanceof LoginActivity);
        // Two screens are open: the main screen at the bottom and the login screen on top of it.
        assertEquals(2, driver.stack.size());
        assertEquals(MainActivity.class, driver.stack.peekLast().get().getClass());

        // A second Driver on the same application sees the stored flags, so this launch skips both
        // the dialog and the guide.
        Driver again = new Driver();
        again.open(again.launcherIntent());
        assertNull(again.dialog());
        assertTrue(again.current() instanceof LoginActivity);
    }

    @Test
    public void declinedConsentClosesTheApp() throws Exception {
        Driver driver = new Driver().grantAll();
        driver.open(driver.launcherIntent());
        // Declining leaves no screen open and the consent flag unset.
        driver.tap("btn_canel");
        assertTrue(driver.stack.isEmpty());
        assertTrue((Boolean) AppUtils.getPreference(driver.app, "firstLaunch", true));
    }
}
