/*
 * Turns the year, month and day wheel selections of the activity's date dialog into a
 * year-month-day string joined by dashes. It stores the result as the start or end date and
 * updates the matching label. The dialog is dismissed first, and the button id given at
 * construction decides which date is written.
 */
package com.eldeto.query;

import android.view.View;
import android.widget.TextView;

import com.eldeto.R;

class DateConfirmClickListener implements View.OnClickListener {
	
	final QueryMainActivity activity;
	private final int targetId;
	
	DateConfirmClickListener(QueryMainActivity activity, int id) {
		this.activity = activity;
		targetId = id;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.dateDialog.isShowing()) {
			activity.dateDialog.dismiss();
		}
		// The unit characters are stripped so only digits remain. A single digit is then
		// zero-padded, so a month of 3 becomes 03.
		String month = activity.monthWheel.getItemText().toString().replace("月", "");
		String day = activity.dayWheel.getItemText().toString().replace("日", "");
		if (month.length() == 1)
				month = "0" + month;
		if (day.length() == 1)
				day = "0" + day;
		String date = activity.yearWheel.getItemText().toString().replace("年", "")
				+"-" + month + "-" + day;
		// Any id other than the start button sets the end date.
		if (targetId == R.id.query_main_btn_chooseStartTime)
		{
			activity.startDate = date;
			((TextView)activity.findViewById(R.id.query_main_text_startDate)).setText(activity.startDate);
			return;
		}
		else
		{
			activity.endDate = date;
			((TextView)activity.findViewById(R.id.query_main_text_endDate)).setText(activity.endDate);
			return;
		}
	}
	
}
