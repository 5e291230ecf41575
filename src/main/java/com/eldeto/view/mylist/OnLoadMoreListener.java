/*
 * Lets a listener react to requests to load more items or to refresh.
 */
package com.eldeto.view.mylist;

public abstract interface OnLoadMoreListener {
	public abstract void onLoadMore();
	public abstract void onRefresh();
}
