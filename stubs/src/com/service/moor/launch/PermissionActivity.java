// Stand-in for the customer-chat SDK's PermissionActivity (com.service.moor.launch), which is not served: no chat
// service is reached from here, so it shows a plain screen saying so and returns RESULT_CANCELED when left.
package com.service.moor.launch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("在线客服暂不可用");
        setContentView(textView);
        setResult(RESULT_CANCELED);
    }
}
