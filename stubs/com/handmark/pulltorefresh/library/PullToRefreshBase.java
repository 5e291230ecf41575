/*
 * Replacement of the pull-to-refresh library's base view (the library is not served by Maven
 * Central), written from the app's callers: a layout that wraps one scrollable view and calls its
 * OnRefreshListener when the user drags past the start or the end of it, in the modes allowed.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allows(Mode direction) {
            return this == BOTH || this == direction;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private boolean scrollingWhileRefreshing = true;
    private float downY;
    private final int touchSlop;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its first item at the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its last item at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    /** The direction of the refresh in progress (or of the last one). */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshing = enabled;
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return !scrollingWhileRefreshing;
        }
        return pulled(event);
    }

    /** Gets the gesture when the wrapped view does not take it (e.g. an empty list). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!refreshing) {
            pulled(event);
        }
        return true;
    }

    /** Follows a drag; true once it went past the start or the end in an allowed direction. */
    private boolean pulled(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.allows(Mode.PULL_FROM_START) && isReadyForPullStart()) {
                    startRefresh(Mode.PULL_FROM_START);
                    return true;
                } else if (-dy > touchSlop && mode.allows(Mode.PULL_FROM_END) && isReadyForPullEnd()) {
                    startRefresh(Mode.PULL_FROM_END);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startRefresh(Mode direction) {
        currentMode = direction;
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
    }
}
