/*
 * Calls startLoadMore on the owning MListView on each click of the view it is set on.
 */
package com.eldeto.view.mylist;

import android.view.View;

//点击可以加载更多
class FooterClickListener implements View.OnClickListener{
	final MListView listView;

	FooterClickListener(MListView MListView) {
		this.listView = MListView;
	}

	public void onClick(View view) {
		listView.startLoadMore();
	}
}
