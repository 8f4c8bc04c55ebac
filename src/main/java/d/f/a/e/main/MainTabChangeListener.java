/*
 * Reports each tab switch to the EventTracker singleton, passing the tab id and a count of 1; the
 * MainActivity passed to the constructor is not kept.
 */
package d.f.a.e.main;

import android.widget.TabHost;

import com.evmeto.pdf.app.main.MainActivity;

import app.analytics.EventTracker;

public class MainTabChangeListener implements TabHost.OnTabChangeListener {
    public MainTabChangeListener(MainActivity activity){

    }

    @Override
    public void onTabChanged(String tabId) {
        EventTracker.getInstance().track(tabId, 1);
    }
}
