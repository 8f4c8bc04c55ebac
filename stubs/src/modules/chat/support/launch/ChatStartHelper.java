// Stand-in for the customer-chat SDK's launcher (here under the app's name modules.chat.support.launch), which is
// not served; written from MainActivity, its only user. No chat service is reached from here: the chat's
// PermissionActivity only shows a plain screen, so there is nothing to start once it returns.
package modules.chat.support.launch;

import android.app.Activity;
import android.content.Intent;

import modules.chat.support.config.ChatConfig;

public class ChatStartHelper {

    public static String APPLICATION_ID;

    public static class Options {
        public String accessId;
        public String userName;
        public String userId;
        public ChatConfig config;
    }

    public final Options options;
    public Activity activity;

    public ChatStartHelper(Options options, Activity activity) {
        this.options = options;
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
