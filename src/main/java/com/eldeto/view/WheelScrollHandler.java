package com.eldeto.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Drives a WheelScroller: message 0 moves the wheel by the next step of the scroller, message 1
 * ends the scrolling.
 */
class WheelScrollHandler extends Handler {
	/** Delay between two steps of a running scroll (one frame) */
	private static final int STEP_DELAY = 16;

	private final WheelScroller wheelScroller;

	WheelScrollHandler(WheelScroller wheelScroller) {
		super(Looper.getMainLooper());
		this.wheelScroller = wheelScroller;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0) {
			wheelScroller.onScrollStopped();
			return;
		}
		wheelScroller.scroller.computeScrollOffset();
		int currY = wheelScroller.scroller.getCurrY();
		// The scroller runs against the wheel direction (the fling velocity is negated).
		int delta = wheelScroller.lastScrollY - currY;
		wheelScroller.lastScrollY = currY;
		if (delta != 0) {
			wheelScroller.listener.onScroll(delta);
		}
		if (wheelScroller.scroller.isFinished()) {
			wheelScroller.onScrollFinished();
		} else {
			sendEmptyMessageDelayed(0, STEP_DELAY);
		}
	}
}
