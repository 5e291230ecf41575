/*
 * Runs the search in FundSupermarketActivity after each text change. Non-empty text shows the
 * delete icon and swaps the grouped list for the flat result list, and empty text reverses that.
 * The text is then trimmed and upper-cased. An empty result clears the list adapter, and anything
 * else goes to filterFunds.
 */
package com.eldeto.fundsupermarket;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.eldeto.R;

class SearchTextWatcher implements TextWatcher {
	final FundSupermarketActivity outerActivity;

	SearchTextWatcher(FundSupermarketActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@SuppressLint("DefaultLocale")
	@Override
	public void afterTextChanged(Editable s) {
		if (s.toString() != null && s.toString().length() > 0) {
			outerActivity.searchLayout.findViewById(R.id.search_delete)
					.setVisibility(View.VISIBLE);
			outerActivity.fundListView.setVisibility(View.VISIBLE);
			outerActivity.expandableList.setVisibility(View.GONE);
		} else {
			outerActivity.searchLayout.findViewById(R.id.search_delete)
					.setVisibility(View.INVISIBLE);
			outerActivity.fundListView.setVisibility(View.GONE);
			outerActivity.expandableList.setVisibility(View.VISIBLE);
		}

		// filterFunds compares case-sensitively, so upper-casing here decides which entries can
		// match. Text made only of spaces still switches to the flat list above, but it counts as
		// empty here and clears the results.
		String input = outerActivity.searchInput.getText().toString().trim()
				.toUpperCase();
		if (input.length() == 0) {
			outerActivity.listAdapter.clear();
		} else {
			outerActivity.filterFunds(input);
		}
	}
}
