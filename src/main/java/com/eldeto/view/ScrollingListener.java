package com.eldeto.view;

/**
 * Receives the scrolling events of a WheelScroller.
 */
public interface ScrollingListener {
	/**
	 * Scrolling callback
	 * @param distance the distance in pixels, positive when the items move down
	 */
	void onScroll(int distance);

	/** Starting callback */
	void onStarted();

	/** Finishing callback */
	void onFinished();

	/** Justifying callback: the wheel snaps to the nearest item */
	void onJustify();
}
