package com.eldeto.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
	final MyScrollView scrollView;

	ScrollDirectionListener(MyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	public boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		// Once the flag is false, this listener never sets it back to true. A gesture keeps being
		// claimed only while each vertical step is at least as long as its horizontal step.
		if (scrollView.verticalScroll) {
			if (Math.abs(paramFloat2) >= Math.abs(paramFloat1))
				scrollView.verticalScroll = true;
			else
				scrollView.verticalScroll = false;
		}
		return scrollView.verticalScroll;
	}
}
