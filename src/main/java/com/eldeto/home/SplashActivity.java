/*
 * Shows the splash view and configures the statistics service. It sends a notification request,
 * plus a channel statistics request on each launch until one succeeds. The notification reply
 * (code 222), empty or not, is followed by an update check through a separate AsyncHttpClient
 * request whose handler receives this activity. Parsed announcements go into
 * HomeActivity.notificationList, and navigateToHome delays the move so the splash stays up at
 * least two seconds from onCreate.
 */
package com.eldeto.home;

import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.eldeto.AppConfig;
import com.eldeto.AppInfo;
import com.eldeto.DictionaryUrls;
import com.eldeto.HostConst;
import com.eldeto.R;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.NotificationBean;
import com.eldeto.bean.NotificationBean.MsgInfo;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 引导页Activity，用于加载启动首页前的数据
 */
public class SplashActivity extends ICBCRootActivity {
	private View splashView; // 引导页
	private long startTime; // 页面启动时间
	
	String logTag = "SplashActivity";

	/**
	 * Reads AppConfig.debugEnabled. Debug builds batch their reports; other builds report at
	 * launch and catch uncaught exceptions automatically. A custom onCreate event is tracked after
	 * the service starts.
	 */
	private void initStatistics(boolean debugEnabled) {
		if (AppConfig.debugEnabled) {
			StatConfig.setDebugEnable(true); // 调试模式开启
			StatConfig.setStatSendStrategy(StatReportStrategy.BATCH);
		} else {
			StatConfig.setDebugEnable(false); // 发布版本禁止调试
			StatConfig.setAutoExceptionCaught(true);
			StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
		}
		StatService.startStatService(this, "YOUR_MTA_APP_KEY", "1.8.0");
		StatService.trackCustomEvent(this, "onCreate", "");
	}

	protected void navigateToHome(byte[] updateData) {
		// Example: if 500 ms have passed since onCreate, the task runs after 1500 ms; after 2500
		// ms the delay is zero. The Handler binds to the calling thread's looper, so this must be
		// called from such a thread.
		long delta = System.currentTimeMillis() - startTime;
		long delay = delta < 2000 ? 2000 - delta : 0;
		Handler handler = new Handler();
		handler.postDelayed(new SplashNavigationTask(this, updateData), delay);
	}

	private void requestNotifications() {
		String notificationUrl = FundUtils.buildUrl(this,
				DictionaryUrls.announcementUrl, null);
		LogUtil.info(logTag, "获取通知数据请求  = " + notificationUrl);
		networkRequester.load(this,
				AppConfig.createArgsBundle(notificationUrl, 222, null));
	}
	
	private void checkForUpdate() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("project_id", "GYRX");
		params.put("os", "android");
		params.put("ver", AppInfo.getVersionName(this));
		String updateUrl = FundUtils.buildUrl(this, AppConfig.serverUrl("http://update.example/appum/upgrade_info?"), params);
		LogUtil.info(logTag, "检查更新地址：" + updateUrl);
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		// Uses its own client with a 60-second timeout instead of networkRequester, so the reply
		// goes to UpdateCheckResponseHandler rather than doInUI.
		asyncHttpClient.setTimeout(60 * 1000);
		asyncHttpClient.get(updateUrl, new UpdateCheckResponseHandler(this));
	}

	private void parseNotifications(String responseData) {
		NotificationBean notificationBean = JsonUtil.fromJson(responseData,
				NotificationBean.class);
		if (notificationBean == null || notificationBean.body == null
				|| notificationBean.body.announcement == null
				|| notificationBean.body.announcement.isEmpty()) {
			LogUtil.warn(logTag, "首页没有获取到通知数据");
		} else {
			// The list is first ordered by sortAnnouncements and then sorted again by MsgInfo's
			// own ordering, so the second sort sets the final order.
			HomeActivity.notificationList = sortAnnouncements(notificationBean.body.announcement);
			Collections.sort(HomeActivity.notificationList);
		}
	}

	/**
	 * Bubble sort on an array copy, descending by announcementId parsed as int; ids 3, 10, 7 end
	 * as 10, 7, 3. A non-numeric id makes Integer.parseInt throw NumberFormatException. The input
	 * list itself is not reordered.
	 */
	protected ArrayList<MsgInfo> sortAnnouncements(
			ArrayList<MsgInfo> speList) {
		ArrayList<MsgInfo> resultList = new ArrayList<MsgInfo>();
		MsgInfo temp = null;
		MsgInfo[] s = new MsgInfo[speList.size()];
		// 将arraylist转换成数组
		for (int i = 0; i < speList.size(); i++) {
			s[i] = speList.get(i);
		}
		for (int i = 0; i < speList.size() - 1; i++) {
			for (int j = 0; j < speList.size() - i - 1; j++) {
				MsgInfo msgInfo1 = s[j];
				MsgInfo msgInfo2 = s[j + 1];
				int announcementId1 = Integer.parseInt(msgInfo1.announcementId);
				int announcementId2 = Integer.parseInt(msgInfo2.announcementId);
				if (announcementId1 < announcementId2) {
					// 交换
					temp = s[j];
					s[j] = s[j + 1];
					s[j + 1] = temp;
				}
			}
		}

		// 将数组转换成arraylist
		for (int i = 0; i < s.length; i++) {
			resultList.add(s[i]);
		}
		return resultList;
	}

	@Override
	public void hideProgressDialog() {
		// Overrides the shared progress hiding so that it hides the splash view instead.
		splashView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void doInUI(Bundle bundle) {
		String responseData = (String) bundle.get("responseData");
		BaseBean baseBean;
		switch (bundle.getInt("load_code")) {
		case 222:
			// The update check runs whether or not notifications arrived, so a failed notification
			// request still leads to it.
			if (TextUtils.isEmpty(responseData)) {
				checkForUpdate();
			} else {
				parseNotifications(responseData);
				checkForUpdate();
			}
			break;
		case 333:
			if (TextUtils.isEmpty(responseData)) {
				LogUtil.warn(logTag, "渠道统计失败");
			} else {
				baseBean = JsonUtil.fromJson(responseData,
						BaseBean.class);
				if (baseBean != null && baseBean.status != null
						&& "0".equals(baseBean.status.resp_code)) {
					// The flag is stored only on resp_code "0", so onCreate keeps sending the
					// channel request on later launches until one succeeds.
					sp.edit().putBoolean("hasStatisticsChannel", true).commit();
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// startTime is taken before any request, so navigateToHome measures the two-second minimum
		// from here; sp is assigned before the flag is read.
		startTime = System.currentTimeMillis();
		hideContentFrame();
		com.baidu.mobstat.StatService.setDebugOn(true);
		initStatistics(AppConfig.debugEnabled);
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		splashView = findViewById(R.id.splashView);
		requestNotifications();
		if (!sp.getBoolean("hasStatisticsChannel", false)) {
			networkRequester.load(this, false, AppConfig.createArgsBundle(FundUtils.buildUrl(this,
					AppConfig.serverUrl(HostConst.IQuery.STATISTICS_CHANNEL), null), 333, null));
		}
	}
}
