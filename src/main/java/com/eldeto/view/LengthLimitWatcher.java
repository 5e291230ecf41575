package com.eldeto.view;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

/**
 * Truncates typed or pasted text to LimitEditText.maxLength and keeps the cursor at the end.
 */
class  LengthLimitWatcher implements TextWatcher {
	final LimitEditText editText;

	LengthLimitWatcher(LimitEditText paramMyEditText) {
		this.editText = paramMyEditText;
	}

	public void afterTextChanged(Editable paramEditable) {
	}

	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}

	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		String str = paramCharSequence.toString();
		if ((str != null) && (str.length() > LimitEditText.maxLength))
			str = str.substring(0, LimitEditText.maxLength);
		// The setText call fires this watcher again. The shortened text then passes the check
		// unchanged, so the nested call does nothing and the recursion stops.
		if (!str.equals(paramCharSequence.toString())) {
			this.editText.setText(str);
			// Keep the cursor at the end of the truncated text
			CharSequence localText = editText.getText();
			Selection.setSelection((Spannable) localText, localText.length());
		}
	}
}
