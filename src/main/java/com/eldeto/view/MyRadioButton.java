package com.eldeto.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eldeto.R;

/**
 * Linear layout that inflates a radio item layout and forwards text and color setters to its title
 * TextView.
 */
public class MyRadioButton extends LinearLayout{

	private RadioButton mRadioButton;
	private TextView mTextView;
	
	public MyRadioButton(Context context) {
		super(context);
		inflate(context, R.layout.risk_item_radio_button, this);
		mTextView = (TextView) findViewById(R.id.tv_title);
	}
	
	public void setText(CharSequence text) {
		mTextView.setText(text);
	}

	public void setText(int resid) {
		mTextView.setText(resid);
	}

	public void setTextColor(int color) {
		mTextView.setTextColor(color);
	}
	
	public void setTextAndIconSpacing(int px) {
		// The cast requires the title's parent in the layout to be a LinearLayout. The value is
		// applied in pixels as the title's left margin.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
		lp.leftMargin = px;
		mTextView.setLayoutParams(lp);
	}
}
