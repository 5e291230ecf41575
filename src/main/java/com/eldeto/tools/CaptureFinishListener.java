/*
 * Click listener that finishes the given CaptureActivity when its view is clicked.
 */
package com.eldeto.tools;

import android.view.View;

class CaptureFinishListener implements View.OnClickListener {
	final CaptureActivity captureActivity;

	CaptureFinishListener(CaptureActivity captureActivity) {
		this.captureActivity = captureActivity;
	}

	@Override
	public void onClick(View v) {
		captureActivity.finish();
	}
}
