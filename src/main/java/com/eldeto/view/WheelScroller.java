package com.eldeto.view;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller class handles scrolling events and updates the wheel
 */
public class WheelScroller {

    private Context context;

    /** Scrolling listener */
    ScrollingListener listener;

    /** Scrolling handler */
    Handler handler;

    // Scrolling
    private GestureDetector gestureDetector;
    Scroller scroller;
    int lastScrollY;
    private float lastTouchY;
    private boolean isScrolling;

    /**
     * Constructor
     * @param context the current context
     * @param listener the scrolling listener
     */
    public WheelScroller(Context context, ScrollingListener listener) {
        handler = new WheelScrollHandler(this);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);

        this.listener = listener;
        this.context = context;
    }

    /**
     * Set the the specified scrolling interpolator
     * @param interpolator the interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        // The current scroll is stopped because its position is not carried over to the new
        // Scroller.
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * Scroll the wheel
     * @param distance the scrolling distance
     * @param time scrolling duration
     */
    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        // A time of 0 means the default of 400 ms. lastScrollY is reset to 0 to match the start y
        // passed here.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
        sendMessage(MESSAGE_SCROLL);
        onScrollStarted();
    }

    /**
     * Send message
     * @param message
     */
    void sendMessage(int message) {
        // Clear all other messages
        clearMessages();
        handler.sendEmptyMessage(message);
    }

    /**
     * Clear all messages
     */
    private void clearMessages() {
        handler.removeMessages(MESSAGE_SCROLL);
        handler.removeMessages(MESSAGE_FINISH);
    }

    /**
     * Justifies the wheel and plans finishing of scrolling
     */
    final void onScrollFinished() {
        // Plan finishing of scrolling
    	listener.onJustify();
        this.sendMessage(MESSAGE_FINISH);
    }

    /**
     * Handles scrolling start
     */
    private void onScrollStarted() {
        // isScrolling makes sure onStarted and onFinished are each reported once per scroll
        // session.
        if (!isScrolling) {
            isScrolling = true;
            listener.onStarted();
        }
    }

    /**
     * Handles scrolling finish
     */
    void onScrollStopped() {
        if (isScrolling) {
            listener.onFinished();
            isScrolling = false;
        }
    }

    /** Scrolling message ids */
    private final int MESSAGE_SCROLL = 0;
    private final int MESSAGE_FINISH = 1;

    /**
     * Stop scrolling
     */
    public void stopScrolling() {
        scroller.forceFinished(true);
    }

    /**
     * Handles scrolling events
     * @param event the motion event
     * @return always true
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = event.getY();
            // A new touch stops any fling or planned finish, so the wheel halts under the finger.
            scroller.forceFinished(true);
            clearMessages();
            break;

        case MotionEvent.ACTION_MOVE:
            // perform scrolling
            int distance = (int)(event.getY() - lastTouchY);
            if (distance != 0) {
                onScrollStarted();
                listener.onScroll(distance);
                lastTouchY = event.getY();
            }
            break;
        }

        // An ACTION_UP that is not a fling justifies at once. A fling starts its own scroll
        // instead.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            onScrollFinished();
        }
        
        return true;
    }

    /**
     * Gesture listener
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new WheelFlingListener(this);
}
