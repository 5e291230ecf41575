package com.eldeto.view;

import java.util.LinkedList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.pellevel.adapters.AbstractWheelTextAdapter;

/**
 * Wheel picker: shows a few items of a WheelViewAdapter around the current item, which sits in
 * the middle between two lines. Dragging or flinging turns the wheel; it always stops on an item.
 */
public class WheelView extends View implements ScrollingListener {

	/** Number of visible items */
	private static final int VISIBLE_ITEMS = 5;

	private int currentItem = 0;
	private int itemHeight = 0;

	private WheelScroller scroller;
	private int scrollingOffset;

	/** The item views, from firstItem on, drawn shifted so that currentItem is centered */
	private LinearLayout itemsLayout;
	private int firstItem;

	private WheelViewAdapter viewAdapter;
	private ViewRecycler recycler = new ViewRecycler(this);
	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private Paint linePaint;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context);
	}

	private void initData(Context context) {
		scroller = new WheelScroller(context, this);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		linePaint = new Paint();
		linePaint.setColor(0xFF3F7FD0);
		linePaint.setStrokeWidth(2);
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	/**
	 * Sets the adapter. The current item stays as it is; callers set it afterwards.
	 */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		recycler.clearAll();
		itemsLayout.removeAllViews();
		itemHeight = 0;
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Text of the current item, "" when there is none.
	 */
	public CharSequence getItemText() {
		CharSequence text = null;
		if (viewAdapter instanceof AbstractWheelTextAdapter) {
			text = ((AbstractWheelTextAdapter) viewAdapter).getItemText(currentItem);
		}
		return text == null ? "" : text;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Sets the current item at once (the wheel is redrawn on it, with or without animated) and
	 * tells the changing listeners. An index outside the items is ignored.
	 */
	public void setCurrentItem(int index, boolean animated) {
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
			return;
		}
		scrollingOffset = 0;
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
		}
		invalidate();
	}

	/** This wheel never wraps around from the last item to the first. */
	public boolean isCyclic() {
		return false;
	}

	private boolean hasItems() {
		return viewAdapter != null && viewAdapter.getItemsCount() > 0;
	}

	/**
	 * Range of the items to build: the visible ones plus one on each side.
	 */
	private ItemsRange getItemsRange() {
		int half = VISIBLE_ITEMS / 2 + 1;
		return new ItemsRange(currentItem - half, 2 * half + 1);
	}

	/**
	 * Rebuilds the item views for the current range and lays them out in the given width.
	 */
	private void layoutItems(int widthSpec) {
		firstItem = recycler.recycleOutOfRange(itemsLayout, firstItem, new ItemsRange());
		ItemsRange range = getItemsRange();
		firstItem = range.getFirst();
		int count = viewAdapter.getItemsCount();
		for (int i = range.getFirst(); i <= range.getLast(); i++) {
			View view;
			if (i >= 0 && i < count) {
				view = viewAdapter.getItem(i, recycler.getScrapView(), itemsLayout);
			} else {
				view = viewAdapter.getEmptyItem(recycler.getCachedView(), itemsLayout);
			}
			if (view != null) {
				itemsLayout.addView(view);
			}
		}
		itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
		if (itemsLayout.getChildCount() > 0) {
			itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int itemsWidthSpec = widthMode == MeasureSpec.UNSPECIFIED ? widthMeasureSpec
				: MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
		int width = widthSize;
		if (hasItems()) {
			layoutItems(itemsWidthSpec);
			if (widthMode == MeasureSpec.UNSPECIFIED) {
				width = itemsLayout.getMeasuredWidth();
			}
		}
		int height = itemHeight * VISIBLE_ITEMS;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			height = Math.min(height, heightSize);
		}
		setMeasuredDimension(width, Math.max(height, getSuggestedMinimumHeight()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!hasItems()) {
			return;
		}
		layoutItems(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY));
		int centerTop = (getHeight() - itemHeight) / 2;
		canvas.save();
		canvas.clipRect(0, 0, getWidth(), getHeight());
		canvas.translate(0, centerTop + scrollingOffset - (currentItem - firstItem) * itemHeight);
		itemsLayout.draw(canvas);
		canvas.restore();
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || !hasItems()) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return scroller.onTouchEvent(event);
	}

	/**
	 * Moves the items by distance pixels (positive = down, towards the first item); whole items
	 * passed by change the current item.
	 */
	private void doScroll(int distance) {
		scrollingOffset += distance;
		if (itemHeight == 0 || !hasItems()) {
			return;
		}
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		int itemsCount = viewAdapter.getItemsCount();
		int rest = scrollingOffset - count * itemHeight;
		if (pos < 0 || pos >= itemsCount) {
			// The end of the items stops the wheel.
			pos = pos < 0 ? 0 : itemsCount - 1;
			rest = 0;
			scroller.stopScrolling();
		}
		setCurrentItem(pos, false);
		scrollingOffset = rest;
		invalidate();
	}

	@Override
	public void onScroll(int distance) {
		doScroll(distance);
	}

	@Override
	public void onStarted() {
	}

	@Override
	public void onFinished() {
		invalidate();
	}

	@Override
	public void onJustify() {
		// Snaps to the item nearest to the middle.
		if (scrollingOffset > itemHeight / 2) {
			doScroll(itemHeight - scrollingOffset);
		} else if (scrollingOffset < -itemHeight / 2) {
			doScroll(-itemHeight - scrollingOffset);
		}
		scrollingOffset = 0;
		invalidate();
	}
}
