/*
 * Stand-in for the ChinaPay SDK's payment screen (not served by any registry). It takes the order
 * XML (extra "xml"), takes no payment and leaves the pay result UNPAID; "返回" goes back.
 */
package com.hxcr.chinapay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hxcr.chinapay.util.Utils;

public class Initialize extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.payResult = Utils.UNPAID;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("银联支付（替身）：未支付");
        layout.addView(text);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(back);
        setContentView(layout);
    }
}
