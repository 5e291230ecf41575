/*
 * Keeps removed WheelView item views for reuse. recycleOutOfRange takes out the children whose
 * item index falls outside a range. Each one goes to the scrap list if its index is a real adapter
 * item, or any index on a cyclic wheel, and to the cached list otherwise. The get methods hand
 * views back oldest first.
 */
package com.eldeto.view;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class ViewRecycler {
	private List<View> scrapViews;
	private List<View> cachedViews;
	private WheelView wheel;

	public ViewRecycler(WheelView wheel) {
		this.wheel = wheel;
	}

	private View pollFirstView(List<View> views) {
		if ((views != null) && (views.size() > 0)) {
			View first = views.get(0);
			views.remove(0);
			return first;
		}
		return null;
	}

	private List<View> addToList(View view, List<View> list) {
		List<View> views = list;
		if (views == null)
			views = new LinkedList<View>();
		views.add(view);
		return views;
	}

	private void recycleView(View view, int index) {
		int count = wheel.getViewAdapter().getItemsCount();
		// On a cyclic wheel every index counts as a real item, so its view always goes to scrap.
		if (((index >= 0) && (index < count)) || wheel.isCyclic()) {
			while (index < 0)
				index += count;
			index %= count;
			this.scrapViews = addToList(view, this.scrapViews);
			return;
		}
		this.cachedViews = addToList(view, this.cachedViews);
	}

	/**
	 * i is the item index and j the child position. j advances only when a child is kept, because
	 * removeViewAt shifts the next child into slot j. Each removal at the front raises the
	 * returned first index: firstItem 3 with range 5..9 drops items 3 and 4 and returns 5.
	 */
	public int recycleOutOfRange(LinearLayout linearLayout, int firstItem,
			ItemsRange recycleFilter) {
		int firstIndex = firstItem;
		int i = firstItem;
		int j = 0;
		while (j < linearLayout.getChildCount()) {
			if (!recycleFilter.contains(i)) {
				View child = linearLayout.getChildAt(j);
				recycleView(child, i);
				linearLayout.removeViewAt(j);
				if (j == 0)
					firstIndex++;
			} else {
				j++;
			}
			i++;
		}
		return firstIndex;
	}

	/**
	 * Removes and returns the oldest scrap view, or null when none is stored.
	 */
	public View getScrapView() {
		return pollFirstView(this.scrapViews);
	}

	public View getCachedView() {
		return pollFirstView(this.cachedViews);
	}

	public void clearAll() {
		if (this.scrapViews != null)
			this.scrapViews.clear();
		if (this.cachedViews != null)
			this.cachedViews.clear();
	}
}
