/*
 * China UnionPay verification helpers: one starts the result query, one checks a 15-second limit,
 * one compares bank names, and the checks show a toast on failure.
 */
package com.eldeto.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.eldeto.AppConfig;
import com.eldeto.IcbcAppcation;
import com.eldeto.otheractivity.ICBCRootActivity;

public class ChinapayUtils {
	/**
	 * 查询银联验证结果
	 * @param orderId
	 */
	public static void startChinapayQuery(Context context, PellevelLoader loader, int requestCode, String orderId, IcbcAppcation application) {
		// The query URL is the order id plus the application's common parameters, as built by
		// buildCommonParams with a "?" argument. The request code travels in the args bundle so
		// the loader's caller can match the result.
		String urlPrefix = AppConfig.serverUrl("https://pay.example/api/client-method/queryChinaPay.json?merOrderId=") + orderId + "&"
		        + application.buildCommonParams("?");
		LogUtil.info("ChinapayUtil", "银联请求地址：" + urlPrefix);
		loader.load(context, false, AppConfig.createArgsBundle(urlPrefix, requestCode, null));
	}

	/**
	 * 判断账户信息是否验证超时
	 * 
	 * @param loadingDialog
	 * @param verifyBeginTime
	 * @return
	 */
	public static boolean isQueryTimedOut(ICBCRootActivity activity, long verifyBeginTime, ProgressDialog loadingDialog) {
		// 15000 ms is 15 seconds measured from verifyBeginTime. A query that started 16000 ms ago
		// dismisses the loading dialog, shows a toast and returns true.
		if (System.currentTimeMillis() - verifyBeginTime > 15000) {
			FundUtils.dismissDialogSafely(loadingDialog);
			activity.showToast("银联暂未返回验证结果，请稍后再试！");
			return true;
		}
		return false;
	}

	/**
	 * 判断银联卡所在银行是否与所选银行一致
	 * @param activity
	 * @param cardBank ：银联验证结果中返回的银行信息
	 * @param bankName ：此时银联上所选的银行名称
	 * @return
	 */
	public static boolean isCardMatchBank(ICBCRootActivity activity, String cardBank, String bankName) {
		// The comparison is exact and case-sensitive. An empty bank from the result always fails,
		// even if bankName is empty too.
		if (TextUtils.isEmpty(cardBank) || !cardBank.equals(bankName)) {
			activity.showToast("卡号与银行名称不符，请重新选择");
			return false;
		}
		return true;
	}
}
