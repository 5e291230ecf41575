package com.pellevel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldeto.view.WheelViewAdapter;

/**
 * Base of the wheel adapters that show one line of text per item.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	/** Default text color */
	public static final int DEFAULT_TEXT_COLOR = 0xFF222222;
	/** Default text size (sp) */
	public static final int DEFAULT_TEXT_SIZE = 18;

	protected Context context;
	private int textUnit = TypedValue.COMPLEX_UNIT_SP;
	private int textSize = DEFAULT_TEXT_SIZE;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Gets the text of an item
	 * @param index the item index
	 * @return the text, or null
	 */
	public abstract CharSequence getItemText(int index);

	/**
	 * Sets the text size in sp
	 */
	public void setTextSize(int textSize) {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
	}

	/**
	 * Sets the text size
	 * @param unit a TypedValue.COMPLEX_UNIT_* unit (2 = sp)
	 * @param textSize the size in that unit
	 */
	public void setTextSize(int unit, int textSize) {
		this.textUnit = unit;
		this.textSize = textSize;
	}

	/**
	 * Styles an item's text view
	 */
	protected void configureTextView(TextView view) {
		view.setTextColor(DEFAULT_TEXT_COLOR);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textUnit, textSize);
		view.setSingleLine(true);
		view.setPadding(0, 8, 0, 8);
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		TextView view = textView(convertView);
		CharSequence text = getItemText(index);
		view.setText(text == null ? "" : text);
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		TextView view = textView(convertView);
		view.setText("");
		return view;
	}

	private TextView textView(View convertView) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		configureTextView(view);
		return view;
	}

	// The items never change after the adapter is built, so no observer is ever notified.
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}
}
