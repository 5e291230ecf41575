/*
 * List footer that inflates a load-more layout and resizes its inner content view. hideContent and
 * showContent switch the content height between 0 and wrap-content. The bottom margin can be read
 * and set. setState chooses between a ready hint, a progress indicator and a normal hint.
 */
package com.eldeto.view.mylist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;

public class LoadMoreFooter extends LinearLayout {

	private Context context;

	private TextView statusText;
	private View progressBar;
	private View content;

	public LoadMoreFooter(Context context) {
		super(context);
		initView(context);
	}

	@SuppressLint("InflateParams")
	private void initView(Context context) {
		this.context = context;
		LinearLayout moreLayout = (LinearLayout) LayoutInflater.from(
				this.context).inflate(
				R.layout.pull_to_refresh_footer, null);
		addView(moreLayout);
		// Inflated with a null parent, the layout has no params of its own, so full width and
		// wrapped height are set here.
		moreLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		content = moreLayout.findViewById(R.id.more_content);
		progressBar = moreLayout.findViewById(R.id.more_progress);
		statusText = (TextView) moreLayout.findViewById(R.id.more_text);
	}


	/**
	 * A height of 0 hides the content while the footer itself stays in the list.
	 */
	public void hideContent() {
		// The cast requires content's parent to be a LinearLayout, since LayoutParams here is
		// LinearLayout.LayoutParams.
		LayoutParams lp = (LayoutParams) content.getLayoutParams();
		lp.height = 0;
		content.setLayoutParams(lp);
	}

	public void showContent() {
		LayoutParams lp = (LayoutParams) content.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		content.setLayoutParams(lp);
	}

	/**
	 * Returns the same margin that setBottomMargin writes on content's params.
	 */
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) content.getLayoutParams();
		return lp.bottomMargin;
	}

	public void setBottomMargin(int height) {
		// Negative values are ignored and leave the margin unchanged.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) content.getLayoutParams();
		lp.bottomMargin = height;
		content.setLayoutParams(lp);
	}

	// state: 1 = ready, 2 = loading, otherwise normal
	public void setState(int state) {
		// Everything is hidden first so that each branch below shows exactly one of the hint text
		// or the progress indicator.
		statusText.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setVisibility(View.INVISIBLE);

		if (state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == 2) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_hint_normal);
		}
	}
}
