/*
 * Adds an onScrolled callback, which receives the scrolled view, to the list scroll callbacks.
 */
package com.eldeto.view.mylist;

import android.view.View;
import android.widget.AbsListView;

public interface OnListScrollListener extends AbsListView.OnScrollListener{
	void onScrolled(View view);
}
