/*
 * Pull-to-refresh list: onTouchEvent tracks the finger's raw Y between events and scales each move
 * by 1/1.8. Pulling down at the top grows the header, and pulling up at the end grows the footer's
 * bottom margin. On release, a header taller than headerHeight starts a refresh and a margin over
 * 50 px starts a load-more. pullRefreshing and pullLoading block a second start until the host
 * calls stopRefresh or stopLoadMore. headerHeight is a package-visible field this class only
 * reads; while it is 0, releasing never refreshes.
 */
package com.eldeto.view.mylist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import android.view.View;

import com.eldeto.R;

/**
 * List with pull-down refresh (header) and load-more (footer: tap it, or pull up at the end).
 * The host gets onRefresh()/onLoadMore() and calls stopRefresh()/stopLoadMore() when its data has
 * arrived.
 */
public class MListView extends ListView {
	/** Pulling resistance */
	private static final float OFFSET_RADIO = 1.8f;
	/** Pull-up distance (px) that starts a load-more */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 means there is no previous position; onTouchEvent then takes the first event's Y, so a
	 * MOVE arriving without a DOWN gives a delta of 0.
	 */
	private float lastY = -1;
	private OnLoadMoreListener listViewListener;

	private PullRefreshHeader header;
	View headerContent;
	private TextView headerTimeView;
	int headerHeight;
	private boolean pullRefreshing = false;

	private LoadMoreFooter footer;
	private boolean enablePullLoad;
	private boolean pullLoading;

	public MListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		header = new PullRefreshHeader(context);
		headerContent = header.findViewById(R.id.pull_to_refresh_header_content);
		headerTimeView = (TextView) header.findViewById(R.id.pull_to_refresh_header_time);
		// Added as not selectable, so the header and footer rows are not treated as list items.
		addHeaderView(header, null, false);
		footer = new LoadMoreFooter(context);
		addFooterView(footer, null, false);
		// The footer starts hidden; a host must call setPullLoadEnable(true) before load-more
		// works.
		setPullLoadEnable(false);
		header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	}

	public void setXListViewListener(OnLoadMoreListener listener) {
		listViewListener = listener;
	}

	/**
	 * Shows the load-more footer (tap or pull up loads the next page) or hides it.
	 */
	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enable) {
			footer.hideContent();
			footer.setOnClickListener(null);
		} else {
			pullLoading = false;
			footer.showContent();
			footer.setState(0);
			footer.setOnClickListener(new FooterClickListener(this));
		}
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			header.setState(0);
			header.setVisiableHeight(0);
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footer.setState(0);
		}
	}

	/**
	 * The last page has arrived: loading stops and the footer goes away.
	 */
	public void noMoreData() {
		stopLoadMore();
		setPullLoadEnable(false);
	}

	public void setRefreshTime(String time) {
		headerTimeView.setText(time);
	}

	void startLoadMore() {
		if (!enablePullLoad || pullLoading) {
			return;
		}
		pullLoading = true;
		footer.setState(2);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private boolean atBottom() {
		// getCount includes the header and footer rows, so this holds only when the footer row is
		// on screen.
		return getLastVisiblePosition() == getCount() - 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0 && !pullRefreshing
					&& (header.getVisiableHeight() > 0 || deltaY > 0)) {
				// Example: a 90 px downward move adds 50 px to the header (90 / 1.8).
				header.setVisiableHeight((int) (header.getVisiableHeight() + deltaY / OFFSET_RADIO));
				// Falls back to state 0 as soon as the header shrinks to headerHeight or less.
				header.setState(header.getVisiableHeight() > headerHeight ? 1 : 0);
				// Keeps the list pinned on its first row while the header grows.
				setSelection(0);
			} else if (atBottom() && enablePullLoad && !pullLoading
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// deltaY is negative when pulling up, so subtracting it grows the margin; a 90 px
				// pull adds 50 px.
				int margin = (int) (footer.getBottomMargin() - deltaY / OFFSET_RADIO);
				footer.setBottomMargin(Math.max(margin, 0));
				footer.setState(margin > PULL_LOAD_MORE_DELTA ? 1 : 0);
			}
			break;
		default:
			// Every action other than DOWN and MOVE, including UP and CANCEL, ends the pull and
			// resets lastY.
			lastY = -1;
			if (getFirstVisiblePosition() == 0 && !pullRefreshing) {
				// Without a measured headerHeight (0), the header just collapses.
				if (headerHeight > 0 && header.getVisiableHeight() > headerHeight) {
					pullRefreshing = true;
					header.setState(2);
					header.setVisiableHeight(headerHeight);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				} else {
					header.setVisiableHeight(0);
				}
			}
			// Must be read before the margin is reset below; startLoadMore itself returns early
			// when load-more is disabled or already running.
			if (footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			footer.setBottomMargin(0);
			break;
		}
		return super.onTouchEvent(ev);
	}
}
