import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.app.main.MainActivity;

import apiserver.ApiServer;
import app.filelist.MeFragment;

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
        ActivityController<?> controller = driver.stack.peekLast();
        MainActivity main = (MainActivity) controller.get();
        assertEquals(3, main.binding.tabhost.getTabWidget().getTabCount());
        assertTrue(driver.current() instanceof LoginActivity);

        controller.newIntent(new Intent(driver.app, MainActivity.class).putExtra("type", 1).putExtra("index", 2));
        driver.settle();
        assertEquals(2, main.binding.tabhost.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.getString(com.xunda.pdf.tool.R.string.act_main_tab_me)) instanceof MeFragment);
    }
}
