/*
 * Pull-to-refresh header whose visible part is an inflated container; the caller sets its height
 * with setVisiableHeight. setState moves between normal, ready and refreshing. While refreshing,
 * the arrow is swapped for a progress bar. Otherwise the arrow flips with 180 ms rotations, and
 * each state sets its matching hint text. The previous state is kept to choose which animation
 * runs.
 */
package com.eldeto.view.mylist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldeto.R;

public class PullRefreshHeader extends LinearLayout {
	private LinearLayout container;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView statusText;
	// 0 = normal, 1 = ready to release, 2 = refreshing
	private int state = 0;

	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;

	private final int rotateDuration = 180;

	public PullRefreshHeader(Context context) {
		super(context);
		initView(context);
	}

	@SuppressLint("InflateParams")
	private void initView(Context context) {
		// The container starts at height 0, so the header is hidden until setVisiableHeight grows
		// it.
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.pull_to_refresh_header, null);
		addView(container, params);
		// Places the container against the header's bottom edge.
		setGravity(Gravity.BOTTOM);

		this.arrowImage = ((ImageView) findViewById(R.id.pull_to_refresh_header_arrow));

		this.statusText = ((TextView) findViewById(R.id.pull_to_refresh_header_hint_textview));

		this.progressBar = ((ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar));

		// Pivot type 1 with 0.5 rotates the arrow about its own centre. Up turns it from 0 to -180
		// degrees and down reverses that, and setFillAfter holds each end pose.
		this.rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1,
				0.5F);
		this.rotateUpAnimation.setDuration(180L);
		this.rotateUpAnimation.setFillAfter(true);
		this.rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F,
				1, 0.5F);
		this.rotateDownAnimation.setDuration(180L);
		this.rotateDownAnimation.setFillAfter(true);
	}

	/**
	 * This is the laid-out height, which can lag a setVisiableHeight call until the next layout
	 * pass.
	 */
	public int getVisiableHeight() {
		return container.getHeight();
	}

	public void setState(int newState) {
		// Repeating the current state does nothing, so animations restart only on a real change.
		if (newState == this.state)
			return;
		// Refreshing hides the arrow and shows the progress bar; every other state does the
		// opposite.
		if (newState == 2) {
			this.arrowImage.clearAnimation();
			this.arrowImage.setVisibility(View.INVISIBLE);
			this.progressBar.setVisibility(View.VISIBLE);
		} else {
			this.arrowImage.setVisibility(View.VISIBLE);
			this.progressBar.setVisibility(View.INVISIBLE);
		}
		switch (newState) {
		case 0:
			// Going from ready back to normal rotates the arrow down; going from refreshing only
			// clears its animation.
			if (this.state == 1)
				this.arrowImage.startAnimation(this.rotateDownAnimation);
			if (this.state == 2)
				this.arrowImage.clearAnimation();
			this.statusText.setText(R.string.xlistview_header_hint_normal);
			break;
		case 1:
			if (this.state == 1)
				break;
			// Clears any running animation before flipping up, for example when coming from
			// refreshing.
			this.arrowImage.clearAnimation();
			this.arrowImage.startAnimation(this.rotateUpAnimation);
			this.statusText.setText(R.string.xlistview_header_hint_ready);
			break;
		case 2:
			this.statusText.setText(R.string.xlistview_header_hint_loading);
			break;
		}
		this.state = newState;
	}

	public void setVisiableHeight(int height) {
		// Negative heights clamp to 0, so -15 collapses the container fully.
		if (height < 0)
			height = 0;
		LayoutParams params = (LayoutParams) this.container
				.getLayoutParams();
		params.height = height;
		this.container.setLayoutParams(params);
	}
}
