/*
 * Pager adapter over a fixed, prebuilt array of question page fragments: the page count is the
 * array length and each position returns the fragment at that index, so positions must stay within
 * the array.
 */
package com.eldeto.risk;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class RiskPagerAdapter extends FragmentStatePagerAdapter {
	private final Fragment[] fragments;
	final RiskSurveyActivity activity;

	RiskPagerAdapter(RiskSurveyActivity activity, FragmentManager fm, Fragment[] fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.length;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}
}
