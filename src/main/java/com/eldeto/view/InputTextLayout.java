package com.eldeto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eldeto.R;

/**
 * A row holding a search input: R.layout.input_text_layout with the EditText R.id.search_input.
 */
public class InputTextLayout extends LinearLayout {

	public InputTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.input_text_layout, this);
	}

	public void setInputTextHint(String hint) {
		((EditText) findViewById(R.id.search_input)).setHint(hint);
	}
}
