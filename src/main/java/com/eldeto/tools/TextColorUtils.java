/*
 * Recolors the characters of a TextView from start up to end, with end excluded, by rebuilding its
 * text as a plain string with one foreground span, so any spans already on the text are lost.
 */
package com.eldeto.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextColorUtils {
	public static void setColorSpan(TextView tv, int color, int start, int end) {
		SpannableStringBuilder ssb;
		ssb = new SpannableStringBuilder(tv.getText().toString());
		ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(ssb);
	}
}
