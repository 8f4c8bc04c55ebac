package app.databinding;

import android.view.View;

import app.base.listener.LoginGuard;

public interface ClickListenerWrappers {

    boolean intercept(WrappedClickListener listener, View view);

    // Lets the interceptor consume a click before it reaches the wrapped listener.
    public class WrappedClickListener implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener listener;
        public ClickListenerWrappers interceptor;

        public WrappedClickListener(android.view.View.OnClickListener listener, ClickListenerWrappers interceptor) {
            this.listener = listener;
            this.interceptor = interceptor;
        }

        @Override
        public void onClick(android.view.View view) {
            boolean proceed = false;
            if (interceptor == null) {
                proceed = true;
            }
            else {
                // Any interceptor implementation is called through the interface. When
                // intercept returns true, the click is consumed.
                proceed = !interceptor.intercept(this,view);
            }
            // A null listener drops the click silently, even when nothing intercepts it.
            if (proceed && listener != null) {
                listener.onClick(view);
            }
        }
    }
}
