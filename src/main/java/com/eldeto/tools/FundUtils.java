/*
 * Stateless static helpers for a fund-purchase client. prepareBuyParams checks a prepared order, a
 * purchase and an entered amount, showing a message dialog and returning false at the first failed
 * check, or fills the request map and returns true. checkRequiredParams only logs, for each key it
 * knows, whether that key is missing or empty in such a map. buildUrl joins sorted non-empty
 * parameters onto a base URL and appends common query fields, reading the static
 * AppInfo.sessionKey. The rest are timing and result-code logging, format validators, and dialog,
 * toast and connectivity helpers.
 */
package com.eldeto.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.eldeto.AppConfig;
import com.eldeto.AppInfo;
import com.eldeto.IcbcAppcation;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.PurchaseBean;
import com.eldeto.bean.QueryPrepareOrderBean;
import com.eldeto.bean.UpdateInfo;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.otheractivity.WarmPromptActivity;
import com.eldeto.view.CustomDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FundUtils {

	/**
	 * 基金账户校验，始终视为有效
	 * @param context
	 * @param fundAccount
	 * @return true
	 */
	public static boolean isAccountValid(Context context, String fundAccount) {
		boolean isValid = true;
		return isValid;
	}

	/**
	 * Shows the risk declaration immediately and returns it so the caller keeps a handle. The
	 * styled "继续" button runs the caller's listener, and "放弃" cancels the dialog through
	 * DialogCancelListener.
	 */
	public static FeatureDialog showRiskDialog(Context context,
			View.OnClickListener listener) {
		String message = "我已知购买的基金产品的风险,超越了我通过风险测评得知的风险承受的上限。本人具备判断市场和基金产品的能力,可承受相应风险";
		String title = "投资者意愿声明";
		FeatureDialog riskDialog = new FeatureDialog(
				context, R.drawable.register_true, null, message, title);
		riskDialog.addStyledButton("继续", listener, R.drawable.dialog_setting_bt,
				R.color.blue);
		riskDialog.addButton("放弃", new DialogCancelListener(riskDialog));
		riskDialog.show();
		return riskDialog;
	}

	/**
	 * Requires the dialog's context to be a ContextThemeWrapper whose base context is an Activity;
	 * otherwise the casts throw ClassCastException. A null dialog is ignored, and a finishing
	 * activity gets a logged stack trace instead of a show call.
	 */
	public static void showDialogSafely(Dialog dialog) {
		if (dialog != null) {
			ContextThemeWrapper wrapper = (ContextThemeWrapper) dialog
					.getContext();
			Activity activity = (Activity) wrapper.getBaseContext();
			if (!activity.isFinishing()) {
				dialog.show();
			} else {
				LogUtil.error("Utils", "显示Dialog时发现Activity已经destroy",
						new Exception());
			}
		}
	}

	/**
	 * Logs the time from start_time, in epoch milliseconds, to now, formatted by formatDuration,
	 * together with the request URL.
	 */
	public static void logRequestTime(ICBCRootActivity activity,
			long start_time, String url) {
		String spent = formatDuration(System.currentTimeMillis() - start_time);
		LogUtil.info("Utils", "用时：" + spent + "\n" + "请求地址为：" + url);
	}

	public static void logStartTime(ICBCRootActivity activity) {
		// Fields are appended without zero padding and seconds are joined to milliseconds with
		// ":", so 09:05:03.007 logs as "9:5:3:7".
		Calendar c = Calendar.getInstance();
		StringBuffer sb = new StringBuffer();
		sb.append("开始时间：");
		sb.append(c.get(Calendar.YEAR));
		sb.append("-");
		// 此处month从0开始统计，正式计月份时需要加1。
		sb.append(c.get(Calendar.MONTH) + 1);
		sb.append("-");
		sb.append(c.get(Calendar.DATE));
		sb.append(" ");
		sb.append(c.get(Calendar.HOUR_OF_DAY));
		sb.append(":");
		sb.append(c.get(Calendar.MINUTE));
		sb.append(":");
		sb.append(c.get(Calendar.SECOND));
		sb.append(":");
		sb.append(c.get(Calendar.MILLISECOND));

		LogUtil.info("Utils", sb.toString());
	}

	/**
	 * Splits a millisecond count into whole minutes, remaining seconds and remaining milliseconds.
	 * For d = 125300: minute = 2, second = (125300 - 120000) / 1000 = 5, millisecond = 300, giving
	 * "2分5秒300毫秒".
	 */
	public static String formatDuration(long d) {
		long minute = d / 1000 / 60;
		long second = (d - minute * 60 * 1000) / 1000;
		long millisecond = d % 1000;

		StringBuffer sb = new StringBuffer();
		sb.append(minute);
		sb.append("分");
		sb.append(second);
		sb.append("秒");
		sb.append(millisecond);
		sb.append("毫秒");
		return sb.toString();
	}

	/**
	 * 检查参数
	 * 
	 * @param map
	 */
	public static void checkRequiredParams(Map<String, String> map) {
		// Keys are the request fields to check, and values are text that is only appended to the
		// log line. Optional and required keys are checked the same way.
		Map<String, String> paramMeaning = new HashMap<String, String>();

		paramMeaning.put("applysum", "必需，申请金额 ");
		paramMeaning.put("businflag", "必需，020:认购;022:申购");
		paramMeaning.put("busintype", "可选，业务类:现金宝充值时,必须传01");
		paramMeaning
				.put("buystate", "必需，0、无异常购买，风险等级与用户匹配 1、异常购买，基金风险等级高于用户 ");
		paramMeaning.put("capicalmode", "可选，现金宝购买时不需要，其它方式则必需要传");
		paramMeaning.put("capsource", "必需，资金来源,0:银行卡;1:现金宝");
		paramMeaning.put("detail_capitalmode",
				"必需，00:网银支付;01:托收代扣;02:汇款支付 03快捷支付");
		paramMeaning.put("fundacco", "必需，基金账号");
		paramMeaning.put("fundcode", "必需， 基金代码");
		paramMeaning.put("ischinapaymobilesdkpay",
				"可选，银联有密支付标志 当为有密支付时必须传1，无密或非银联不用传");
		paramMeaning.put("recommender", "可选，推荐人，用户填写了就传，没填就不需要传");
		paramMeaning.put("sharetype", "必需， 付费类型");
		paramMeaning.put("trade_contact", "可选， 交易经办人");
		paramMeaning.put("trade_password", "可选，工行快捷支付时为必传");
		paramMeaning.put("tradeacco", "必需，交易账号");
		paramMeaning.put("bankserial", "可选，银行编号，用现金快线购买基金时不需要，其它必传");
		paramMeaning.put("tradesource", "可选，交易来源，购买超级现金快线必须传000000150001");

		Set<String> keySet1 = paramMeaning.keySet();
		// For each known key, a linear scan finds the matching entry; a present but empty value is
		// logged once as empty and then also as missing, because contain is reset to false.
		for (String key1 : keySet1) {
			boolean contain = false;
			Set<String> keySet2 = map.keySet();
			for (String key2 : keySet2) {
				if (key2.equals(key1)) {
					contain = true;
					if (TextUtils.isEmpty(map.get(key2))) {
						contain = false;
						LogUtil.info("Utils", "参数" + key2 + "值为空");
					}
					break;
				}
			}
			if (!contain) {
				LogUtil.info("Utils", "缺少参数：" + key1 + "，"
						+ paramMeaning.get(key1));
			}
		}
	}

	/**
	 * Short toast centred on screen instead of at the default bottom position.
	 */
	public static void showToast(Activity activity, String str) {
		Toast toast = Toast.makeText(activity, str, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Returns userCode unchanged when operationType is one of the seven listed codes or value has
	 * fewer than four characters; otherwise returns prefix + "_" + userCode. For example, ("X",
	 * "fund", "u1", "12345678") gives "fund_u1".
	 */
	public static String buildKeyWithPrefix(String operationType, String prefix, String userCode, String value) {
		String key = userCode;
		String lastChars;
		lastChars = getLast4Chars(value);
		if ("A".equals(operationType)
				|| "B".equals(operationType)
				|| "4".equals(operationType)
				|| "J".equals(operationType)
				|| "M".equals(operationType)
				|| "W".equals(operationType)
				|| "P".equals(operationType)
				|| TextUtils.isEmpty(lastChars)) {
			return key;
		}

		return prefix + "_" + userCode;
	}

	/**
	 * When mCode has at least four characters, key becomes the buildKeyWithPrefix result plus "_"
	 * and those last four. The arguments shift into buildKeyWithPrefix as (operationType = prefix,
	 * prefix = value, userCode = key). So ("X", "fund", "u1", "12345678") gives "fund_u1_5678",
	 * while prefix "A" gives "u1_5678". A shorter mCode returns key untouched.
	 */
	public static String appendLast4(String prefix, String value, String key,
			String mCode) {
		String last4 = FundUtils.getLast4Chars(mCode);
		if (!TextUtils.isEmpty(last4)) {
			key = FundUtils.buildKeyWithPrefix(prefix, value, key, mCode)
					+ "_" + last4;
		}

		return key;
	}
	
	public static boolean isSixDigitCode(String inputSixDigit) {
		if (TextUtils.isEmpty(inputSixDigit)) {
			return false;
		} else {
			// String.matches must cover the whole string, so only exactly six digits pass;
			// "1234567" and "12a456" fail.
			return inputSixDigit.matches("\\d{6}");
		}
	}

	/**
	 * Returns "" for null, empty or shorter-than-four input, never null, so callers can test the
	 * result with TextUtils.isEmpty.
	 */
	public static String getLast4Chars(String value) {
		String lastChars = "";
		if (TextUtils.isEmpty(value) || value.length() < 4) {
			return lastChars;
		}

		lastChars = value.substring(value.length() - 4, value.length());
		return lastChars;
	}

	public static String buildQueryParams(Context context) {
		String version = AppInfo.getVersionName(context);
		// Common query fields are appended to every URL built by buildUrl; sessionkey is added
		// only after a session key has been set.
		String params = "merchant_id=GY&channel=1&user_type=p&version="
				+ version;
		if (!TextUtils.isEmpty(AppInfo.sessionKey)) {
			params += "&sessionkey=" + AppInfo.sessionKey;
		}
		// The _pla value is appName_andr_version__appCode; the two consecutive "_" appends leave a
		// double underscore before the app code.
		StringBuffer sb = new StringBuffer();
		sb.append(AppInfo.getAppName(context));
		sb.append("_");
		sb.append("andr");
		sb.append("_");
		sb.append(version);
		sb.append("_");
		sb.append("_");
		sb.append(AppInfo.getAppCode(context));
		String refer = sb.toString();
		params += "&_pla=" + refer;
		
		return params;
	}
	
	public static String buildUrl(Context context, String urlStr,
			Map<String, String> params) {
		String url = buildUrlWithParams(urlStr, params);
		String queryParams = buildQueryParams(context);
		// buildUrlWithParams always ends in "?" when no parameter survives, so "&" is only
		// inserted when parameters already follow. For example, "/query" with {b=2, a=1} becomes
		// "/query?a=1&b=2&merchant_id=...".
		String suffix = url.endsWith("?") ? "" : "&";
		url += suffix + queryParams;
		
		return url;
	}

	public static String buildUrlWithParams(String urlStr,
			Map<String, String> params) {
		String resultUrl = "";

		// A null map is treated as empty, producing just urlStr plus "?".
		if (params == null) {
			params = new HashMap<String, String>();
		}
		List<String> strings = new ArrayList<String>(params.keySet());
		// Keys are sorted in natural String order, so the same map always yields the same query
		// string regardless of HashMap iteration order.
		Collections.sort(strings);

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < strings.size(); i++) {
			String key = strings.get(i);
			String value = params.get(key);
			// Entries with null or empty values are dropped entirely, not sent as "key=".
			if (!TextUtils.isEmpty(params.get(key))) {
				String prefix = "";
				if (sb.length() > 0) {
					prefix = "&";
				}
				sb.append(prefix + key + "=" + value);
			}
		}
		// "?" is added only when urlStr does not already end with one.
		resultUrl = urlStr + (urlStr.endsWith("?") ? "" : "?") + sb.toString();

		return resultUrl;
	}

	/**
	 * 记录结果码信息
	 * 
	 * @param aResult
	 */
	public static void logResultMessage(String aResult) {
		// Maps a payment result code to log text; any code not listed, including null, logs
		// "未识别的的结果码".
		String msgString = "";
		if ("0000".equals(aResult)) {
			msgString = "成功";
		} else if ("9999".equals(aResult)) {
			msgString = "系统异常";
		} else if ("9901".equals(aResult)) {
			msgString = "网络连接超时";
		} else if ("9903".equals(aResult)) {
			msgString = "报文解析错误";
		} else if ("9902".equals(aResult)) {
			msgString = "中途退出";
		} else if ("9904".equals(aResult)) {
			msgString = "配置文件验证失败";
		} else if ("9905".equals(aResult)) {
			msgString = "调用参数不正确";
		} else if ("9906".equals(aResult)) {
			msgString = "业务类型不支持";
		} else if ("2001".equals(aResult) || "2002".equals(aResult)
				|| "2003".equals(aResult)) {
			msgString = "通讯错误";
		} else if ("2004".equals(aResult) || "2005".equals(aResult)) {
			msgString = "订单错误";
		} else if ("2006".equals(aResult)) {
			msgString = "系统异常";
		} else if ("2007".equals(aResult)) {
			msgString = "通讯超时";
		} else {
			msgString = "未识别的的结果码";
		}
		LogUtil.info("Utils", "结果码：" + aResult + ", " + msgString);
	}

	/**
	 * WarmPromptActivity receives the operation type under "warm_prompt_type" and the prompt text
	 * under "result".
	 */
	public static void startWarmPrompt(Activity context, OperationType operationType,
			String prompt) {
		Intent intent = new Intent(context, WarmPromptActivity.class);
		intent.putExtra("warm_prompt_type", operationType);
		intent.putExtra("result", prompt);
		context.startActivity(intent);
	}

	public static boolean isPhoneNumber(String mobilePhone) {
		if (TextUtils.isEmpty(mobilePhone)) {
			return false;
		}
		// Accepts exactly eleven digits starting with 1; spaces, "+86" or dashes make it fail.
		return mobilePhone.matches("1\\d{10}");
	}

	public static boolean checkConvertibleFund(Context context,
			ArrayList<FundShare.FundInfo> fundInfoList) {
		// 检查基金中如果包含 sharetype 为A字样的，才能转换
		boolean haveFund = false;
		// A null or empty list and null entries or sharetypes all count as having no convertible
		// fund, so the "no target fund" dialog is shown before false is returned.
		if (fundInfoList != null && !fundInfoList.isEmpty()) {
			for (FundShare.FundInfo fundInfo : fundInfoList) {
				if (fundInfo != null && fundInfo.sharetype != null
						&& fundInfo.sharetype.contains("A")) {
					haveFund = true;
					break;
				}
			}
		}
		if (!haveFund) {
			CustomDialog dialog = new CustomDialog.Builder(context).setTitle("提示").setMessage("该基金没有可转换的目标基金")
					.setPositiveButton("确定", null).create();
			dialog.show();
		}
		return haveFund;
	}

	/**
	 * 购买参数组装
	 * 
	 * @param app
	 *            应用对象
	 * @param context
	 * @param paramar
	 *            组装后的参数对象
	 * @param prepare
	 *            购买订单对象
	 * @param isCashApply
	 *            是否现金宝
	 * @param isChoiceSuper
	 *            是否为超级现金快线
	 * @param purchaseBean
	 *            购买对象
	 * @param payAmount
	 *            金额
	 * @param cardName
	 *            选中的银行卡名称
	 * @param isNotAandBfund
	 *            为true时使用 otherShareType 作为份额类型
	 * @param otherShareType
	 *            其他份额类型
	 * @param isNormalBuyFund
	 *            是否为无异常购买（风险等级与用户匹配）
	 * @return 参数是否组装成功
	 */
	public static boolean prepareBuyParams(IcbcAppcation app,
			Context context, Map<String, String> paramar,
			QueryPrepareOrderBean.Prepare prepare, boolean isCashApply,
			boolean isChoiceSuper, PurchaseBean purchaseBean, String payAmount, String cardName,
			boolean isNotAandBfund, String otherShareType,
			boolean isNormalBuyFund) {
		// 判断是否选中卡
		if ("请选择银行卡".equals(cardName)) {
			// Checks run in order and stop at the first failure; most show a message dialog, but a
			// null prepare or a null capicalmode_name return false silently. Keys written to
			// paramar before a later check fails stay in the map.
			DialogUtils.showMessageDialog(context, "", "请选择银行卡");
			return false;
		}
		if (prepare == null) {
			return false;
		}

		// 是否不支持手机客户端购买
		if ("004".equals(prepare.bankserial) && "N".equals(prepare.capicalmode)
				|| "006".equals(prepare.bankserial) && "C".equals(prepare.capicalmode)) {
			DialogUtils.showMessageDialog(context, "", "该资金方式暂不支手机客户端购买");
			return false;
		}
		if (prepare.capicalmode_name == null) {
			return false;
		}

		// The first detail_capitalmode entry decides the payment route below, so it must exist and
		// have a non-empty id.
		if (!(prepare.detail_capitalmode != null
				&& !prepare.detail_capitalmode.isEmpty()
				&& prepare.detail_capitalmode.get(0) != null && !TextUtils
				.isEmpty(prepare.detail_capitalmode.get(0).id))) {
			DialogUtils.showMessageDialog(context, "", "该资金方式暂不支手机客户端购买");
			return false;
		}

		QueryPrepareOrderBean.Detail detail = prepare.detail_capitalmode.get(0);

		if ("6".equals(prepare.capicalmode) || "K".equals(prepare.capicalmode)
				|| "普通方式".equals(prepare.capicalmode_name)) {
			DialogUtils.showMessageDialog(context, "提示", "该资金方式暂不支持手机客户端购买");
			return false;
		} else if ("A".equals(prepare.capicalmode)
				|| "B".equals(prepare.capicalmode)) {
			// 银行卡未签约转账协议
			if (detail.id.equals("00")) {
				DialogUtils.showMessageDialog(context, "提示",
						"抱歉，您的银行卡未签定转账协议，请登录我公司网上交易签约");
				return false;
			}
		}
		if (TextUtils.isEmpty(payAmount)) {
			DialogUtils.showMessageDialog(context, "提示", "请输入购买金额");
			return false;
		} else if (!AppUtils.isValidAmount(payAmount)) {
			DialogUtils.showMessageDialog(context, "提示", "输入金额不合规范,请重新输入!");
			return false;
		}

		// Both amounts are parsed with Double.parseDouble, so getMinapplysum must return a numeric
		// string or this throws NumberFormatException.
		if (Double.parseDouble(payAmount) < Double.parseDouble(prepare.getMinapplysum())) {
			DialogUtils.showMessageDialog(context, "提示", "单笔购买金额不合规范,充值金额不能小于 "
					+ prepare.getMinapplysum() + " 元");
			return false;
		}
		// Cash and super-cash purchases take sharetype and fundcode from the prepared order with
		// businflag "022". Other purchases take them from purchaseBean, whose minimum share is
		// checked first.
		if (isCashApply || isChoiceSuper) {
			if (Double.valueOf(payAmount) <= 0) {
				DialogUtils.showMessageDialog(context, "提示", "单笔购买不能小于0.01元");
				return false;
			}
			paramar.put("sharetype", prepare.sharetype);
			paramar.put("fundcode", prepare.fundcode);
			paramar.put("businflag", "022");
		} else {
			if (Double.parseDouble(payAmount) < Double.parseDouble(purchaseBean.getMinshare())) {
				DialogUtils.showMessageDialog(context, "提示", "单笔购买金额不能低于"
						+ NumberFormat.getInstance().format(
								Double.parseDouble(purchaseBean.getMinshare()))
						+ "元");
				return false;
			}
			// 非现金宝时，份额类型是从界面来
			String sharetype = purchaseBean.getSharetype();
			// isNotAandBfund switches the share type from the bean's value to otherShareType.
			if (!isNotAandBfund) {
				paramar.put("sharetype", sharetype);
			} else {
				paramar.put("sharetype", otherShareType);
			}
			paramar.put("fundcode", purchaseBean.getFundcode());
			paramar.put("businflag", purchaseBean.purchaseState);
		}

		// For capicalmode "4" there is a fixed cap of 50,000,000. Below it, exceeding any of the
		// order's max, daily-remaining or monthly-remaining limits is allowed only when the detail
		// id is "01", which routes through "01". For example, 60,000 against a 50,000 max with id
		// "00" fails. Within all limits the route is "03" and needPassword is set.
		if ("4".equals(prepare.capicalmode)) {
			double haveApplySum = 50000000;
			if (Double.parseDouble(payAmount) > haveApplySum) {
				DialogUtils.showMessageDialog(context, "提示", "单笔购买金额不能大于"
						+ NumberFormat.getInstance().format(haveApplySum)
						+ "元");
				return false;
			}
			double payMaxApplySum = Double.parseDouble(payAmount);
			if (payMaxApplySum > Double.parseDouble(prepare.getMaxapplysum())
					|| payMaxApplySum > Double.parseDouble(prepare
							.getDailyremain())
					|| payMaxApplySum > Double.parseDouble(prepare
							.getMonthlyremain())) {
				// 超过快捷支付限额时，只能使用托收代扣
				if ("01".equals(detail.id)) {
					paramar.put("detail_capitalmode", "01");
				} else {
					DialogUtils.showMessageDialog(context, "提示",
							"当前金额超过快捷支付限额，如需继续支付，请登录我公司网上交易签定转账协议");

					return false;
				}
			} else {
				paramar.put("detail_capitalmode", "03");
				paramar.put("needPassword", "true");
			}
		} else if ("3".equals(prepare.capicalmode)
				&& "00".equals(detail.id)) {
			// 银联快捷支付
			paramar.put("ischinapaymobilesdkpay", "1");

			paramar.put("needChinaPay", "true");

			paramar.put("detail_capitalmode", detail.id);
		} else {
			paramar.put("detail_capitalmode", detail.id);

			// 获取 最大限额
			double maxApplySum = Double.parseDouble(prepare.maxapplysum);
			if (Double.parseDouble(payAmount) > maxApplySum) {
				DialogUtils.showMessageDialog(context, "提示", "单笔购买金额不能大于"
						+ NumberFormat.getInstance().format(maxApplySum)
						+ "元");
				return false;
			}
		}

		// When isCashApply and isChoiceSuper are both true, only the cash busintype "01" is
		// written.
		if (isCashApply) {
			paramar.put("busintype", "01");
		} else if (isChoiceSuper) {
			// 购买超级现金快线时的业务类型
			paramar.put("busintype", "02");
			// 购买超级现金快线时的交易来源:000000150001
			paramar.put("tradesource", "000000150001");
		}

		// 0：风险等级与用户匹配，1：基金风险等级高于用户
		if (isNormalBuyFund) {
			paramar.put("buystate", "0");
		} else {
			paramar.put("buystate", "1");
		}

		// These fields are written on every successful path; capsource is fixed to "0", and
		// app.userInfo must be non-null.
		paramar.put("capsource", "0");
		paramar.put("capicalmode", prepare.capicalmode);
		paramar.put("tradeacco", prepare.tradeacco);
		paramar.put("applysum", payAmount);
		paramar.put("bankserial", prepare.bankserial);
		paramar.put("fundacco", app.userInfo.fundacco);

		if (!TextUtils.isEmpty(prepare.recommender)) {
			// 有推荐人时
			paramar.put("recommender", prepare.recommender);
		}

		return true;
	}

	public static void checkUpdate(final Activity context, byte[] bytes) {
		if (bytes != null && bytes.length > 0) {
			// The bytes are decoded with the platform default charset before JSON parsing.
			String call_info = new String(bytes);
			UpdateInfo updateInfo = JsonUtil.fromJson(call_info,
					UpdateInfo.class);

			// Prompts only when the server sets the upgrade flag and gives a non-empty upgrade
			// URL. The confirm button passes both to UpgradeLinkListener, and showing goes through
			// showDialogSafely, so nothing appears if the activity is finishing.
			if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getUpgrade_url())
					&& updateInfo.getUpgrade()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("发现最新版本,是否去升级？");
				builder.setTitle("提示");
				LogUtil.info("Utils", "发现新版本了！！！！！");
				builder.setPositiveButton("确认",
						new UpgradeLinkListener(updateInfo, context));
				builder.setNegativeButton("取消", new CloseDialogListener());

				AlertDialog ad = builder.create();
				showDialogSafely(ad);
			}
		}
	}

	@SuppressLint("RtlHardcoded")
	public static void setLeftGravity(EditText editText) {
		// Changes gravity only on API level 10 and below; newer devices keep the EditText's
		// existing gravity.
		if (Build.VERSION.SDK_INT <= 10) {
			editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} 

	}
	
	public static void dismissDialogSafely(Dialog dialog) {
		if(dialog != null){
			// Cancels only a dialog that is currently showing; any exception from cancel is logged
			// and not rethrown.
			if(dialog.isShowing()){
                try {
                    dialog.cancel();
                } catch (Exception e) {
                    Log.e("Utils", "取消Dialog时取现异常", e);
                }
            }
		}
	}
	
	public static void showNetworkError(Context context) {
		// When a network is connected, the failure is reported as the server being unreachable;
		// otherwise the user is told to check the network.
		if (isNetworkAvailable(context)) {
			AppConfig.showToast(context, "当前不能连接到服务器，请稍后再试!");
		} else {
			AppConfig.showToast(context, "网络不可用，请检查后登录！");
		}
	}
	
	/**
	 * 网络状态
	 * @param context
	 * @return 是否已连接网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		// True only when an active network exists and reports itself connected; having no active
		// network returns false.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();

		if (info != null && info.isConnected()) {
			return true;
		} else {
			return false;
		}
	}


}
