package com.eldeto.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Flinging
class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
	final WheelScroller scroller;

	WheelFlingListener(WheelScroller wheelScroller) {
		this.scroller = wheelScroller;
	}

	public boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		return true;
	}

	public boolean onFling(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		scroller.lastScrollY = 0;
		// The velocity is negated to match the scroll direction. The near-int-range y bounds leave
		// the fling limited only by its speed.
		scroller.scroller.fling(0, scroller.lastScrollY, 0, (int) (-paramFloat2), 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
		// 0 is WheelScroller.MESSAGE_SCROLL.
		scroller.sendMessage(0);
		return true;
	}
}
