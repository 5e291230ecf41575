/*
 * Click listener that requests the reminder page. It builds the reminder URL with a pageType
 * parameter taken from the activity's warmPromptType code at click time. It logs that URL, then
 * hands the activity and an args bundle for it to the activity's networkRequester.
 */
package com.eldeto.otheractivity;

import android.view.View;

import com.eldeto.AppConfig;
import com.eldeto.TradeUrls;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.LogUtil;

import java.util.HashMap;
import java.util.Map;

class ReminderLinkClickListener implements View.OnClickListener {

	final ICBCRootActivity activity;

	ReminderLinkClickListener(ICBCRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("pageType",
				String.valueOf(activity.warmPromptType.code));
		String url = FundUtils.buildUrl(activity,
				TradeUrls.reminderUrl, parameters);

		LogUtil.info("ICBCRootActivity", "温馨提示请求地址："+url);
		activity.networkRequester.load(activity, AppConfig
				.createArgsBundle(url, 159,
						null));
	}
}
