/*
 * Cuts the text of a LimitEditText down to LimitEditText.maxLength whenever it changes, writes it
 * back, and moves the cursor to the end.
 */
package com.eldeto.view;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

class  LengthLimitWatcher implements TextWatcher {
	final LimitEditText editText;

	LengthLimitWatcher(LimitEditText editText) {
		this.editText = editText;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence text, int start,
			int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start,
			int before, int count) {
		String str = text.toString();
		if ((str != null) && (str.length() > LimitEditText.maxLength))
			str = str.substring(0, LimitEditText.maxLength);
		// Only a shortened string differs, so a rewrite happens just once: with maxLength 10, a
		// 12-char input is rewritten to its first 10 chars, and a later call sees it equal.
		if (!str.equals(text.toString())) {
			this.editText.setText(str);
			// Keep the cursor at the end of the truncated text
			CharSequence truncatedText = editText.getText();
			Selection.setSelection((Spannable) truncatedText, truncatedText.length());
		}
	}
}
