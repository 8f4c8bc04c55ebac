// Stand-in for the customer-chat SDK's settings (here under the app's name modules.chat.support.config), which
// are not served; written from MainActivity, its only user.
package modules.chat.support.config;

public class ChatConfig {
    public boolean enabled;
}
