import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The start command (README): runs the app from its launcher, or from -Dactivity with -Dextras, with the server
 * replacement on 127.0.0.1, then follows -Dtaps (comma separated: an id name taps that view, id=text types
 * into it, "back" presses back, "wait" waits, "tab:N" switches the main screen to tab N), printing the screen and saving a PNG after each step.
 * -Dsdcard and -Dpull copy the user's files onto the device first and its files out at the end (Device).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h720dp-xhdpi", shadows = {Device.Retriever.class, Device.Extractor.class})
public class Start {
    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.start();
        System.out.println("[start] server replacement at " + server.baseUrl());
        Driver driver = new Driver().grantAll();
        Device.sdcard(System.getProperty("sdcard", ""));
        Intent intent = driver.launcherIntent();
        String activity = System.getProperty("activity", "");
        if (!activity.isEmpty()) {
            intent = new Intent().setClassName(driver.app, activity);
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("=")) {
                    String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
                    if (value.matches("-?\\d+")) {
                        intent.putExtra(key, Integer.parseInt(value));
                    } else if (value.equals("true") || value.equals("false")) {
                        intent.putExtra(key, Boolean.parseBoolean(value));
                    } else {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
        driver.open(intent);
        show(driver, 0, "start " + intent.getComponent().getShortClassName());
        String[] steps = System.getProperty("taps", "").split(",");
        int n = 0;
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("back")) {
                driver.back();
            } else if (step.equals("wait")) {
                driver.settle();
            } else if (step.startsWith("tab:")) {
                // Robolectric's TabHost shadow gives the tab indicators no click: switch as a tap on the tab bar would.
                ((TabHost) driver.find("tabhost")).setCurrentTab(Integer.parseInt(step.substring(4)));
                driver.settle();
            } else if (step.contains("=")) {
                driver.type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
            } else {
                driver.tap(step);
            }
            show(driver, ++n, step);
        }
        server.stop();
    }

    /** -Dpull copies the device's files out, also after a failed step. */
    @After
    public void pull() throws Exception {
        Device.pull(RuntimeEnvironment.getApplication(), System.getProperty("pull", ""));
    }

    static void show(Driver driver, int n, String step) throws Exception {
        Activity top = driver.current();
        System.out.println("[start] step " + n + " (" + step + "): " + (top == null ? "no activity" : top.getClass().getName())
                + (driver.dialog() != null ? " + dialog " + driver.dialog().getClass().getSimpleName() : ""));
        System.out.println("[start]   texts: " + driver.texts());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[start]   last toast: " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File(System.getProperty("out", "target/start"), "step-" + n + ".png");
        System.out.println("[start]   " + (driver.screenshot(png) ? "screenshot " + png : "no screenshot (NATIVE graphics only on x86_64)"));
    }
}
