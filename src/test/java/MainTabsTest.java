/*
 * Opens the main screen with no user logged in, then sends new intents carrying a type of 1 and a
 * tab index to that same activity. Each index must select its tab and that tab's fragment class.
 * The login screen opening on top shows that the main screen's login check ran.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.app.main.MainActivity;

import apiserver.ApiServer;
import app.filelist.FileFragment;
import app.filelist.HomeFragment;
import app.filelist.MeFragment;

import com.xunda.pdf.tool.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J2: the main screen's three tabs, the type/index extras that switch them, and its login check. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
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
    public void threeTabsSwitchByExtrasAndNoUserOpensLogin() throws Exception {
        Driver driver = new Driver().grantAll();
        driver.open(new Intent(driver.app, MainActivity.class));
        // The controller is kept so that the later intents reach this same MainActivity instance
        // rather than a new one.
        ActivityController<?> controller = driver.stack.peekLast();
        MainActivity main = (MainActivity) controller.get();
        assertTrue(driver.current() instanceof LoginActivity);

        Class<?>[] tabs = {HomeFragment.class, FileFragment.class, MeFragment.class};
        int[] names = {R.string.act_main_tab_first, R.string.act_main_tab_file, R.string.act_main_tab_me};
        // Counting down from 2 to 0 visits every tab, and each step is a change from the tab
        // before it.
        for (int index = 2; index >= 0; index--) {
            controller.newIntent(new Intent(driver.app, MainActivity.class).putExtra("type", 1).putExtra("index", index));
            driver.settle();
            assertEquals(index, main.binding.tabhost.getCurrentTab());
            // Fragments are found by using the tab's label string as their tag, so the label at
            // index i must name the fragment class at index i.
            assertEquals(tabs[index], main.getSupportFragmentManager().findFragmentByTag(main.getString(names[index])).getClass());
        }
    }
}
