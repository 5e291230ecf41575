/*
 * Gesture listener that decides whether a drag on MyScrollView stays vertical and returns that
 * decision as the consumed flag.
 */
package com.eldeto.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
	final MyScrollView scrollView;

	ScrollDirectionListener(MyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	public boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
		// The flag is re-evaluated only while it is true, so this method never turns it back on;
		// ties count as vertical.
		if (scrollView.verticalScroll) {
			if (Math.abs(distanceY) >= Math.abs(distanceX))
				scrollView.verticalScroll = true;
			else
				scrollView.verticalScroll = false;
		}
		return scrollView.verticalScroll;
	}
}
