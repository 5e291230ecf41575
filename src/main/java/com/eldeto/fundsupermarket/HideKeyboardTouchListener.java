/*
 * Hides the soft keyboard whenever the fund search list is touched. Returning false leaves the
 * event unconsumed, so scrolling and item clicks on the list still work.
 */
package com.eldeto.fundsupermarket;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
	final FundSupermarketActivity outerActivity;

	HideKeyboardTouchListener(FundSupermarketActivity activity) {
		outerActivity = activity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		outerActivity.hideKeyboard(outerActivity.searchLayout.getWindowToken());
		return false;
	}
}
