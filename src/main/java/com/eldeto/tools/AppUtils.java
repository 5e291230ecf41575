/*
 * Date, amount and login helpers for the app's screens. Logout goes through showLogoutConfirm,
 * then LogoutConfirmListener, then goToHome. goToHome and logoutToLogin both call clearLoginState
 * before starting their target activity, so the next screen already sees a logged-out app.
 * checkResponse is the shared gate for server replies, and it can itself trigger logoutToLogin.
 * The amount and date helpers work on plain strings and keep no state.
 */
package com.eldeto.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.eldeto.AppInfo;
import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.bean.BaseBean;
import com.eldeto.home.HomeActivity;
import com.eldeto.login.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 公共操作包装类
 * 
 */
public class AppUtils {

	/**
	 * Parses a yyyy-MM-dd string and adds a signed day count, rolling over month and year ends.
	 * Adding 1 to the last day of a month gives the first day of the next month. If parsing fails,
	 * the calendar keeps the current time, so the days are counted from today.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String addDays(String date, int days) {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			calendar.setTime(format.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return format.format(calendar.getTime());
	}

	/**
	 * 退出登录确认
	 */
	public static void showLogoutConfirm(Activity activity, IcbcAppcation app) {
		// The positive button runs LogoutConfirmListener, which calls goToHome. The negative
		// button only dismisses the dialog.
		AlertDialog.Builder messageBuilder = new AlertDialog.Builder(activity);
		messageBuilder.setMessage("您确定要退出登录?");
		messageBuilder.setTitle("提示");
		messageBuilder.setPositiveButton("确认", new LogoutConfirmListener(activity, app));
		messageBuilder.setNegativeButton("取消", new LogoutCancelListener());
		FundUtils.showDialogSafely(messageBuilder.create());
	}

	/**
	 * 退出登录，恢复HOME界面
	 */
	public static void goToHome(Activity activity, IcbcAppcation app) {
		// State is cleared before the activity starts, so the new screen is created already logged
		// out.
		clearLoginState(app);

		Intent intent = new Intent(activity, HomeActivity.class);
		// CLEAR_TOP finishes any activities stacked above an existing instance of the target in
		// the task, so Back cannot return to screens that were opened while logged in.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	/**
	 * 退出登录，回到登陆界面
	 */
	public static void logoutToLogin(Activity activity, IcbcAppcation app) {
		clearLoginState(app);

		Intent intent = new Intent(activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	/**
	 * Logout is defined as a null user object plus a null session key. The login checks elsewhere
	 * are expected to read these two values.
	 */
	public static void clearLoginState(IcbcAppcation app) {
		app.userInfo = null;
		AppInfo.sessionKey = null;
	}

	/**
	 * 判断金额是否合理
	 * 
	 * @param amount
	 * @return
	 */
	public static boolean isValidAmount(String amount) {
		// Checks the shape of an amount string only. Empty input and a leading dot are rejected.
		// For example, "12.34" passes, "12.345" fails on three decimals and "12." fails on a
		// trailing dot.
		if (amount.equals("")) {
			return false;
		}

		if (amount.startsWith(".")) {
			return false;
		}

		String point = ".";
		int index = amount.lastIndexOf(point);

		// An amount starting with "0" needs at least three characters. So "0" and "05" fail, while
		// "0.5" goes on to the decimal-point check.
		if (amount.startsWith("0")) {
			if (amount.length() > 2) {
				return isValidDecimalPoint(index, amount);
			} else {
				return false;
			}
		}

		return isValidDecimalPoint(index, amount);

	}

	/**
	 * index is the last '.' position, or -1 when there is none, which passes. A dot in the part
	 * before it means a second dot: for "1.2.3" the index is 3, the first part "1.2" contains '.',
	 * so the check fails.
	 */
	private static boolean isValidDecimalPoint(int index, String amount) {
		if (index == 0 || index == amount.length() - 1) {
			return false;
		}

		if (index > -1) {
			String first = amount.substring(0, index);
			if (first.contains(".")) {
				return false;
			}

			String last = amount.substring(index + 1, amount.length());
			if (last.length() > 2) {
				return false;
			}
		}

		return true;
	}

	/***
	 * 格式化金额显示
	 * 
	 * @param amount
	 * @return
	 */
	public static String formatAmount(String amount) {
		// Pads or cuts the fraction to exactly two digits without rounding. So "5" becomes "5.00",
		// "5.1" becomes "5.10", and "5.129" becomes "5.12". Null or empty input gives "".
		if (null == amount || amount.equals("")) {
			return "";
		}

		String formatAmount = amount;

		if (!amount.contains(".")) {// 无小数点
			formatAmount = formatAmount + ".00";
		} else {
			String[] moneyTemp = formatAmount.split("\\.");

			if (moneyTemp[1].length() == 1) {
				formatAmount = formatAmount + "0";// 有一位小数则手动补齐0
			} else if (moneyTemp[1].length() > 2) {
				// len is the number of excess fraction digits, and that many characters are cut
				// from the end of the original string.
				int len = amount.split("\\.")[1].length() - 2;
				amount = amount.substring(0, amount.length() - len);
				formatAmount = amount;
			}
		}

		return formatAmount;
	}

	/**
	 * 格式化日期
	 * @param date
	 * @return
	 */
	public static String formatDate(String date) {
		// Turns a compact digit string into display text. Six digits become year年month月. Eight
		// digits become yyyy-MM-dd. Twelve or more add " HH:mm" from positions 8 to 12. Empty or
		// null input returns "".
		String month = null;
		String day = null;
		String year = null;
		String result = "";
		if (!TextUtils.isEmpty(date)) {
			// Any input of six characters or fewer takes the year-month branch.
			if (date.length() <= 6) {
				year = date.substring(0, 4);
				month = date.substring(4, 6);
				result = year + "年" + month + "月";
			} else {
				if (date.length() >= 8) {
					year = date.substring(0, 4);
					month = date.substring(4, 6);
					day = date.substring(6, 8);
				}
				if (date.length() >= 12) {
					String hour = date.substring(8, 10);
					String minute = date.substring(10, 12);
					result = year + "-" + month + "-" + day + " " + hour + ":" + minute;
				} else {
					result = year + "-" + month + "-" + day;
				}
			}
		}
		return result;
	}

	/**
	 * 将yyyy-MM-dd格式的时间转换成yyyyMMdd格式的时间
	 * @param dateText
	 * @return
	 */
	public static int dateToInt(String dateText) {
		// Takes characters 0–4, 5–7 and 8–10 of "yyyy-MM-dd", so the resulting integer yyyyMMdd
		// sorts in date order. Null or empty input returns 0.
		int date = 0;
		if (!TextUtils.isEmpty(dateText)) {
			String yyyyMMdd = dateText.substring(0, 4) + dateText.substring(5, 7) + dateText.substring(8, 10);
			date = Integer.parseInt(yyyyMMdd);
		}
		return date;
	}

	/**
	 * 如果未登录跳转到登录页面，否则弹出退出框
	 * @param activity
	 * @param app
	 */
	public static void navigateToLogin(Activity activity, IcbcAppcation app) {
		// Acts as a toggle: a logged-out user is sent to the login screen, and a logged-in user
		// gets the logout confirmation.
		if (app.isNotLoggedIn()) {
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			showLogoutConfirm(activity, app);
		}
	}

	/**
	 * 检查响应
	 * @param activity
	 * @param responseText
	 * @return
	 */
	public static boolean checkResponse(Activity activity, BaseBean respBase, String responseText) {
		// 请求是否成功
		if (TextUtils.isEmpty(responseText) && !FundUtils.isNetworkAvailable(activity)) {
			// The network toast appears only when the reply text is empty and no network is
			// available. An empty reply while online falls through to the null-status check below.
			FundUtils.showToast(activity, activity.getString(R.string.toast_network_not_available));
			return false;
		}
		// A missing bean, status or response code is treated as a generic server-busy failure.
		if (null == respBase || null == respBase.status || TextUtils.isEmpty(respBase.status.resp_code)) {
			FundUtils.showToast(activity, "服务器忙，请稍后再试_");
			return false;
		}

		String retStr = respBase.status.resp_code;

		// 如果SessionKey失效，跳转至登录界面
		if ("100002".equals(retStr)) {
			// The application object is cast to IcbcAppcation, so the app must run with that
			// Application class. Login state is cleared before the login screen opens.
			FundUtils.showToast(activity, activity.getString(R.string.toast_login_time_out));
			logoutToLogin(activity, (IcbcAppcation) activity.getApplication());
			return false;
		}

		// 判断返回状态是否为失败
		if (!"0".equals(retStr)) {
			// Every code other than "0" shows the server's own message in a dialog. Only "0" makes
			// the method return true.
			DialogUtils.showMessageDialog(activity, "", respBase.status.resp_msg);
			return false;
		}
		return true;
	}

	/**
	 * 在指定日期上，加上指定数量的月份
	 * @param date YYYY-MM-dd格式的日期
	 * @param month
	 * @return YYYY-MM-dd格式的日期
	 */
	@SuppressLint("SimpleDateFormat")
	public static String addMonths(String date, int month) {
		// Calendar.add clamps the day to the target month's length: adding one month to day 31
		// lands on the last day of a 30-day month. Parse failure counts from the current time, as
		// in addDays.
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			calendar.setTime(format.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		calendar.add(Calendar.MONTH, month);
		Date newDate = calendar.getTime();
		return format.format(newDate);
	}

	/**
	 * Inflates the layout without a parent and builds a full-width, content-height, focusable
	 * popup. A background drawable is set, which older platform releases need before the popup
	 * will close on outside touches or the back key.
	 */
	public static PopupWindow createPopupWindow(Activity activity, int layout_id, int anim) {
		// 增加view元素
		View view = activity.getLayoutInflater().inflate(layout_id, null);
		// 定义popupWindow
		PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// 动画
		popupWindow.setAnimationStyle(anim);
		// 背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		return popupWindow;
	}
}
