/*
 * A ListView that loads further pages when the user scrolls to the end. setAdapter registers the
 * view as its own scroll listener and adds a footer with a progress bar, hidden at first. onScroll
 * checks whether the last row is visible and asks the listener canLoadData; when scrolling then
 * stops, onScrollStateChanged shows the footer, raises the page number and calls onPageChanging.
 * The caller loads the data and can hide the footer again with setProggressBarVisible(false). The
 * message, color and drawable setters only take effect if called before setAdapter, because the
 * footer reads them once.
 */
package com.pellevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellevel.R;

/**
 * 分页组件
 */
public class PellevelListView extends ListView implements OnScrollListener {

	/**
	 * Recomputed on every onScroll, so it holds only the result of the latest scroll position.
	 */
	private Boolean canLoad = false;
	/**
	 * Pages are 1-based; the first extra load requests page 2.
	 */
	private int currentPageIndex = 1;
	private LinearLayout footerLayout;
	private Drawable loadbg;
	private int pageSize = 10; // 每页大数
	private OnPageLoadListener listener;
	private String loadMessage = "加载中,请稍后....";
	private int loadColor = Color.BLACK;
	private ImageView arrowImage;
	private Handler mHandler = new Handler();

	public PellevelListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PellevelListView(Context context) {
		super(context);
	}

	private void BuildProgressBar() {
		// Builds the footer only when none exists, so calling setAdapter again does not add a
		// second one.
		if (getFooterViewsCount() <= 0) {
			View footer_view = LayoutInflater.from(getContext()).inflate(
					R.layout.custom_foot_layout, null);
			footerLayout = (LinearLayout) footer_view
					.findViewById(R.id.foot_layout);
			arrowImage = (ImageView) footer_view.findViewById(R.id.pull_arrow);
			TextView load_msg = (TextView) footer_view
					.findViewById(R.id.load_msg);
			load_msg.setText(loadMessage);
			load_msg.setTextColor(loadColor);
			ProgressBar progressBar = (ProgressBar) footer_view
					.findViewById(R.id.load_progress_bar);
			if(loadbg!=null ){
				progressBar.setIndeterminateDrawable(loadbg);
			}
			// Measures before adding so its measured height is known when it is hidden with
			// negative padding.
			measureView(footerLayout);
			addFooterView(footerLayout);
			setProggressBarVisible(false);
		}
	}

	private void measureView(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Measures the width with no parent limit, since the view has not been laid out yet.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// A fixed positive height is measured exactly; wrap or match heights get the footer's
		// natural height.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		v.measure(childWidthSpec, childHeightSpec);
	}
	/**
	 * If drawing overflows the stack, the frame is dropped and a redraw is posted 1 ms later
	 * instead of crashing.
	 */
	@Override
 	public void draw(Canvas canvas){
		try{
			super.draw(canvas);
		}
		catch(java.lang.StackOverflowError e){
			mHandler.postDelayed(new Runnable(){
				public void run(){
					postInvalidate();
				}
			},1);
		}
	}

	public int getCurrentPageIndex() {
		return currentPageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		System.out.println(firstVisibleItem);
		canLoad = false;
		// Example: rows 20 to 29 visible out of 30 gives 20 + 10 == 30, so the end is reached;
		// arrowImage is non-null only after the footer has been built.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& arrowImage != null && listener != null)
			canLoad = listener.canLoadData();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loading waits for the scroll to stop, so a fling past the end triggers one request
		// rather than one for each scroll event.
		if (canLoad && scrollState == SCROLL_STATE_IDLE) { // scrollState是滚动状态
			setProggressBarVisible(true);
			if (footerLayout != null && listener != null) {
				currentPageIndex += 1;
				listener.onPageChanging(pageSize, currentPageIndex);
			}

		}
	}

	public void resetcCurrentPageIndex() {
		this.currentPageIndex = 1;
	}

	/**
	 * Adds the footer before the adapter is set, because older ListView versions accept footers
	 * only before setAdapter.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		this.setOnScrollListener(this);
		BuildProgressBar();
		super.setAdapter(adapter);
	}

	public void setLoadColor(int color) {
		this.loadColor = color;
	}

	public void setLoadMessage(String loadMessage) {
		this.loadMessage = loadMessage;
	}

	public void setLoadbg(int id) {
		setLoadbg(getResources().getDrawable(id));
	}
	
	public void setLoadbg(Drawable loadbg) {
		this.loadbg = loadbg;
	}

	public void setOnPageLoadListener(OnPageLoadListener listener) {
		this.listener = listener;
	}

	
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setProggressBarVisible(Boolean visiable) {
		System.out.println(visiable);
		if (footerLayout != null) {
			if (visiable ) { 
				setPadding(0, 0, 0, 0);
				footerLayout.setVisibility(View.VISIBLE);
 			} else {
 				// Negative bottom padding equal to the footer's height hides the space it took up.
 				setPadding(0, 0, 0, -footerLayout.getMeasuredHeight());
 				footerLayout.setVisibility(View.GONE);
			}
		}
	}

		public interface OnPageLoadListener {
		public void onPageChanging(int pageSize, int number);

		boolean canLoadData();
	}

}
