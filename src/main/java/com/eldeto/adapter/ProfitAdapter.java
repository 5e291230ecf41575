/*
 * Lists profit records, showing each one's date reformatted with dashes and its income followed by
 * 份.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.HisProfitBean$Profit;

import java.util.ArrayList;

public class ProfitAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<HisProfitBean$Profit> items; // 数据源数组

	public ProfitAdapter(Context c, ArrayList<HisProfitBean$Profit> items) {
		this.inflater = LayoutInflater.from(c);
		this.items = items;
	}

	@Override
	public int getCount() {
		if (items != null && items.size() > 0) {
			return this.items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.profit_list_item, null);
		}
		
		// The list is checked again here. When it is null or empty, the row comes back without
		// text and an error is logged.
		if (items != null && !items.isEmpty()) {

			HisProfitBean$Profit item = items.get(position);
			TextView time = (TextView) convertView
					.findViewById(R.id.time);
			String harvestTimeStr = item.profitdate;
			if (harvestTimeStr != null) {
				// Only strings of at least eight characters are split 4-2-2 from their first eight
				// characters, e.g. "ABCDEFGHXY" becomes "ABCD-EF-GH". Shorter text or null is
				// shown unchanged.
				if (harvestTimeStr.length() >= 8) {
					harvestTimeStr = harvestTimeStr.substring(0, 4) + "-"
							+ harvestTimeStr.substring(4, 6) + "-"
							+ harvestTimeStr.substring(6, 8);
				}
			}
			time.setText(harvestTimeStr);
			TextView income = (TextView) convertView.findViewById(R.id.income);
			income.setText(item.income + "份");
		} else {
			// A new Exception is passed only so the log entry carries a stack trace.
			Log.e("HisProfitAdapter", "数据为空，具体问题未查明", new Exception());
		}

		return convertView;
	}
}
