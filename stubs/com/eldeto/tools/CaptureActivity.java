/*
 * Stand-in for the QR-code scanner (zxing's camera CaptureActivity, not served by any registry):
 * a device, so it only shows that there is no camera here and scans nothing; "取消" closes it
 * without a result. A scan returns RESULT_OK with the scanned text in extra "result".
 */
package com.eldeto.tools;

import android.app.Activity;
import android.os.Bundle;

import com.eldeto.R;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		findViewById(R.id.capture_cancel).setOnClickListener(new CaptureFinishListener(this));
	}
}
