/*
 * Replacement of the pull-to-refresh library's list (see PullToRefreshBase): a ListView wrapped so
 * that dragging past its first or last row asks for more rows.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // This stub builds a plain ListView and ignores attrs, so XML attributes meant for the
        // list never reach it, unlike the library, which passes attrs to the ListView it creates.
        return new ListView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        if (list.getChildCount() == 0 || count == 0) {
            return true;
        }
        return list.getLastVisiblePosition() >= count - 1
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
