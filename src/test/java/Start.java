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
import java.util.Arrays;

/**
 * The start command (README): runs the app from its launcher, or from -Dactivity with -Dextras, with the server
 * replacement on 127.0.0.1, then follows -Dtaps (comma separated steps, README lists them), printing the screen and
 * saving a PNG after each step. -Dsdcard and -Dpull copy the user's files onto the device first and its files out at the end (Device).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h720dp-xhdpi", shadows = {Device.Retriever.class, Device.Extractor.class})
public class Start {
    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.start();
        System.out.println("[start] server replacement at " + server.baseUrl());
        // The device's storage first: the providers the Driver creates (FileProvider) read their roots once.
        Device.sdcard(System.getProperty("sdcard", ""));
        Driver driver = new Driver().grantAll();
        Intent intent = driver.launcherIntent();
        String activity = System.getProperty("activity", "");
        if (!activity.isEmpty()) {
            intent = driver.intent(activity + ";" + System.getProperty("extras", "").replace(',', ';'));
        }
        if (!System.getProperty("shortcut", "").isEmpty()) {
            intent = driver.services.shortcut(driver.launcherIntent(), System.getProperty("shortcut"));
        }
        driver.open(intent);
        show(driver, 0, "start " + intent.getComponent().getShortClassName());
        // Steps are comma separated; "\\," is a comma inside a step (a script's JSON argument).
        String[] steps = System.getProperty("taps", "").split("(?<!\\\\),");
        int n = 0;
        for (String step : steps) {
            step = step.trim().replace("\\,", ",");
            if (step.isEmpty()) {
                continue;
            }
            try {
                step(driver, step);
            } catch (IllegalStateException e) {
                System.out.println("[start]   step failed: " + e.getMessage());
            }
            show(driver, ++n, step);
        }
        server.stop();
    }

    static void step(Driver driver, String step) throws Exception {
        if (step.equals("back")) {
            driver.back();
        } else if (step.equals("wait")) {
            driver.settle();
        } else if (step.equals("relaunch")) {
            driver.relaunch();
        } else if (step.startsWith("tab:")) {
            // Robolectric's TabHost shadow gives the tab indicators no click: switch as a tap on the tab bar would.
            ((TabHost) driver.find("tabhost")).setCurrentTab(Integer.parseInt(step.substring(4)));
            driver.settle();
        } else if (step.startsWith("text:")) {
            driver.tapText(step.substring(5));
        } else if (step.startsWith("drag:")) {
            String[] d = step.substring(5).split(":");
            driver.drag(String.join(":", Arrays.copyOf(d, d.length - 2)), Integer.parseInt(d[d.length - 2]), Integer.parseInt(d[d.length - 1]));
        } else if (step.startsWith("js:")) {
            String call = step.substring(3) + (step.contains("=") ? "" : "=");
            Object out = driver.js(call.substring(0, call.indexOf('=')), call.substring(call.indexOf('=') + 1));
            System.out.println("[start]   the page's call returned: " + out);
            driver.settle();
        } else if (step.startsWith("open:")) {
            driver.open(driver.intent(step.substring(5)));
        } else if (step.startsWith("service:")) {
            driver.app.startService(driver.intent(step.substring(8)));
            driver.settle();
        } else if (step.startsWith("shortcut:")) {
            driver.open(driver.services.shortcut(driver.launcherIntent(), step.substring(9)));
        } else if (step.contains("=")) {
            driver.type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
        } else {
            driver.tap(step);
        }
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
        if (driver.handedBack != null) {
            System.out.println("[start]   handed back: " + driver.handedBack);
            driver.handedBack = null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[start]   last toast: " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File(System.getProperty("out", "target/start"), "step-" + n + ".png");
        System.out.println("[start]   " + (driver.screenshot(png) ? "screenshot " + png : top == null ? "no screen shown" : "no screenshot (NATIVE graphics only on x86_64)"));
    }
}
