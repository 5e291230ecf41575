/*
 * Trims only after each change, in afterTextChanged.
 */
package com.eldeto.tools;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 金额/份额输入框：小数点后最多保留两位，多输入的位数直接去掉
 */
public class AmountWatcher implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int dot = s.toString().indexOf('.');
		// For "12.345": dot is 2 and length is 6, and 6 - 2 = 4 > 3, so indexes 5 onward are
		// deleted, giving "12.34". The nested call that the delete triggers sees 3 and stops.
		if (dot >= 0 && s.length() - dot > 3) {
			s.delete(dot + 3, s.length());
		}
	}
}
