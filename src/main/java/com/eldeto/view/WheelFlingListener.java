/*
 * Gesture listener for WheelScroller: it claims every scroll and turns a fling into a Scroller
 * fling that the scroller's handler then plays out.
 */
package com.eldeto.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Flinging
class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
	final WheelScroller scroller;

	WheelFlingListener(WheelScroller wheelScroller) {
		this.scroller = wheelScroller;
	}

	public boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	public boolean onFling(MotionEvent e1,
			MotionEvent e2, float velocityX, float velocityY) {
		scroller.lastScrollY = 0;
		// Starts at y 0 with the finger's velocity negated and near-unbounded y limits;
		// lastScrollY is reset first so later deltas are measured from 0.
		scroller.scroller.fling(0, scroller.lastScrollY, 0, (int) (-velocityY), 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
		// 0 is WheelScroller's scroll message id.
		scroller.sendMessage(0);
		return true;
	}
}
