package com.eldeto.view.mylist;

import android.view.ViewTreeObserver;

// Records the header content height once it has been laid out
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MListView listView;

	HeaderLayoutListener(MListView MListView) {
		this.listView = MListView;
	}

	public void onGlobalLayout() {
		listView.headerHeight = listView.headerContent.getHeight();
		// The listener is removed after the first layout, so headerHeight is captured only once.
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
