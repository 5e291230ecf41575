/*
 * Handles taps on the query result list by opening a screen for the tapped row, chosen by the
 * activity's current tab. Non-bonus tabs send the matching trade record to the detail screen. The
 * bonus tab sends the matching bonus record to the bonus history screen, but only after checking
 * that the list holds that position. Both paths start the next screen for a result with the same
 * request code.
 */
package com.eldeto.query;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.eldeto.R;

import java.io.Serializable;

class QueryItemClickListener implements AdapterView.OnItemClickListener {
	final QueryMainActivity activity;
	
	QueryItemClickListener(QueryMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent();
		// 不是分红列表
		if ( activity.currentTab != R.id.query_main_btn_fenghong) {
			//将交易明细展示交给QueryMainDetailsActivity
			intent.setClass(activity, QueryMainDetailsActivity.class);
			// The tab id is passed as TypeId. The detail screen compares it with the history (today's
			// applications) and confirmation tab ids.
			intent.putExtra("TypeId", activity.currentTab );
			// The element must implement Serializable, otherwise this cast throws
			// ClassCastException.
			intent.putExtra("Bean", (Serializable) activity.marketResults.get(position));
			// 标记从查询模块跳转过来的
			intent.putExtra("fromQueryModule", true);
		} else {
			if (activity.bonusList == null) {
				// The exception is never thrown. It only gives the log entry a stack trace, and
				// the tap is ignored.
				Exception e = new Exception("单击历史分红列表，bonusInfos == null");
				Log.e(activity.logTag, "", e);
				return;
			}
			if (activity.bonusList.isEmpty() || position >= activity.bonusList.size()) {
				Exception e = new Exception("单击历史分红列表，bonusInfos.size() = "
					+ activity.bonusList.size() +", 单击的item的position = " + position);
				Log.e(activity.logTag, "", e);
				return;
			}
			//历史分红列表
			intent.setClass(activity, QueryBonusHisActivity.class);
			intent.putExtra("Bean", (Serializable) activity.bonusList.get(position));
		}
		//跳转至交易明细
		activity.startActivityForResult(intent, 555);
	}
	
}
