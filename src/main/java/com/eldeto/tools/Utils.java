/*
 * Static helpers shared by the app's screens: phone and code checks, centred toasts, dialog show
 * and cancel guards, query strings and request parameters with shared common fields, money
 * formatting, timing logs and an update prompt. The longest path is checkSubmitContent. It runs a
 * purchase form through ordered checks and shows a message dialog in most rejecting branches. On
 * success it fills the caller's params map with the order fields and returns true.
 * createRequestUrl with a Context builds on the two-argument createRequestUrl and getCommonParams,
 * while getPubParams puts the same common fields into a RequestParams object. Both read
 * AppInfo.sessionKey, so the session key is sent only once it is set.
 */
package com.eldeto.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.eldeto.AppInfo;
import com.eldeto.HostConst;
import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.StaticField;
import com.eldeto.WarmPromptType;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.PurchaseBean;
import com.eldeto.bean.QueryPrepareOrderBean;
import com.eldeto.bean.UpdateInfo;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.otheractivity.WarmPromptActivity;
import com.eldeto.view.CustomDialog;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	public final static String TAG = "Utils";

    /**
     * True only when the whole string is a 1 followed by exactly ten digits, because
     * String.matches anchors the whole input: "12345678901" passes, while "2345678901" and
     * "123456789012" fail. Null or empty input returns false before the regex runs.
     */
    public static boolean isPhoneNumber(String mobiles) {
        boolean ret = false;
        if (!TextUtils.isEmpty(mobiles)) {
            String telRegex = "1\\d{10}";
            ret = mobiles.matches(telRegex);
        }
        return ret;
    }

    /**
     * 判断是否是6位的数字验证码
     */
    public static boolean isSexBitVerificationCode(String code) {
        // Whole-string match of exactly six digits: "123456" passes, "12345" and "1234567" fail,
        // and null or empty returns false.
        boolean ret = false;
        if (!TextUtils.isEmpty(code)) {
            String telRegex = "\\d{6}";
            ret = code.matches(telRegex);
        }
        return ret;
    }

    public static void showToast(Activity context, String msg) {
        Toast toast;
        // Duration 0 is Toast.LENGTH_SHORT; the gravity call moves the toast from its default
        // bottom position to the screen centre.
        toast = Toast.makeText(context, msg, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongTimeToast(Activity context, String msg) {
        Toast toast;
        // Duration 1 is Toast.LENGTH_LONG; otherwise identical to showToast.
        toast = Toast.makeText(context, msg, 1);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 格式化时间(毫秒),*分*秒*毫秒
     * Format:*分*秒*毫秒
     */
    public static String getTime(long time) {
        // Minutes are not capped at 60, so hours fold into the minute count. Example: 125250 ms
        // gives min 2, sencond (125250 - 120000) / 1000 = 5 and millisecond 250, so "2分5秒250毫秒".
        long min = time / 1000 / 60;
        long sencond = (time - min * 60 * 1000) / 1000;
        long millisecond = time % 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(min).append("分").append(sencond).append("秒").append(millisecond).append("毫秒");
        return sb.toString();
    }

    /**
     * 显示接口开始时间
     */
    public static void showStartTime(ICBCRootActivity context) {
        Calendar c = Calendar.getInstance();
        // Month gets +1 because Calendar.MONTH is zero-based; no field is zero-padded, so 09:05:03
        // prints as "9:5:3".
        String str = "开始时间：" + c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND) + ":" + c.get(Calendar.MILLISECOND);
        Logger.i(TAG, str);
    }

    /**
     * 显示接口结束时间
     *
     * @param startTime 接口请求的开始时间
     * @param url       接口地址
     */
    public static void showEndTime(ICBCRootActivity context, long startTime, String url) {
        // startTime must come from System.currentTimeMillis() taken before the request, because
        // the elapsed value is the current time minus it, formatted by getTime.
        String str = "用时：" + getTime(System.currentTimeMillis() - startTime) + "\n请求地址为：" + url;
        Logger.i(TAG, str);
    }

    /**
     * 启动{@link WarmPromptActivity}进行提示
     *
     * @param warmPromptType 描述：必须为{@link WarmPromptType}中定义的变量
     */
    public static void gotoWarmPromptActivity(Activity context, WarmPromptType warmPromptType) {
        Intent intent = new Intent(context, WarmPromptActivity.class);
        // The prompt type travels under the key "warm_prompt_type", so that key string is the
        // contract with the activity that reads it.
        intent.putExtra("warm_prompt_type", warmPromptType);
        context.startActivity(intent);
    }

    /**
     * 根据资金方式、银行名称获取相应的银行信息
     *
     * @return 银行卡的名称
     */
    public static String spellCapitalMode_BankName_BankNo(String capitalModeId, String capitalMode, String bankName, String bankNo) {
        String spellString;
        // With a bank number of four or more characters the result is the
        // spellCapitalMode_BankName text plus "_" and the last four digits. Example: ids "X", mode
        // "M1", bank "B", number "00001234" gives "M1_B_1234". Otherwise the result is the bank
        // name alone.
        String last4BitBankNo = gatLast4BitBankNo(bankNo);
        if (!TextUtils.isEmpty(last4BitBankNo)) {
            spellString = spellCapitalMode_BankName(capitalModeId, capitalMode, bankName, bankNo) + "_" + last4BitBankNo;
        } else {
            spellString = bankName;
        }
        return spellString;
    }

    public static String gatLast4BitBankNo(String bankNo) {
        // Returns an empty string, never null, for null, empty or shorter-than-four input;
        // "00001234" gives "1234".
        String last4BitBankNo = "";
        if (!TextUtils.isEmpty(bankNo) && bankNo.length() >= 4) {
            last4BitBankNo = bankNo.substring(bankNo.length() - 4, bankNo.length());
        }
        return last4BitBankNo;
    }

    /**
     * 根据资金方式、银行名称获取相应的银行信息
     */
    public static String spellCapitalMode_BankName(String capitalModeId, String capitalMode, String bankName, String bankNo) {
        String spellString;
        String last4BitBankNo = gatLast4BitBankNo(bankNo);
        // The capital mode is prefixed only for ids outside A, B, 4, J, M, W and P, and only when
        // the bank number has at least four characters. A null id passes these checks, because
        // each equals call is made on the literal.
        if (!"A".equals(capitalModeId)
                && !"B".equals(capitalModeId)
                && !"4".equals(capitalModeId)
                && !"J".equals(capitalModeId)
                && !"M".equals(capitalModeId)
                && !"W".equals(capitalModeId)
                && !"P".equals(capitalModeId)
                && !TextUtils.isEmpty(last4BitBankNo)) {
            spellString = capitalMode + "_" + bankName;
        } else {
            spellString = bankName;
        }
        return spellString;
    }

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null) {
            // The owning activity is found by unwrapping the dialog's context. This requires a
            // dialog built from an Activity, whose context Dialog wraps in one
            // ContextThemeWrapper. Any other context makes one of the casts throw
            // ClassCastException.
            Context context = dialog.getContext();
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            Activity act = (Activity) baseContext;
            if (!act.isFinishing()) {
                dialog.show();
            } else {
                // Passing a new Exception records the caller's stack trace, so the log shows who
                // tried to show the dialog.
                Logger.e(TAG, "显示Dialog时发现Activity已经destroy", new Exception());
            }
        }
    }

    /**
     * 取消正在显示的对话框，取消时的异常只记录日志
     */
    public static void safeCancelDialog(Dialog dialog) {
        // Dialogs that are null or not showing are skipped; an exception thrown by cancel is only
        // written to the Android log, not rethrown.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                Log.e(TAG, "取消Dialog时取现异常", e);
            }
        }
    }

    public static String createRequestUrl(String url, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        // Keys are sorted so the same map always yields the same query order.
        List<String> keys = new ArrayList<String>(params.keySet());// key还可以排序
        Collections.sort(keys);
        StringBuffer paramsSB = new StringBuffer();
        for (int i = 0, size = keys.size(); i < size; i++) {
            String key = keys.get(i);
            String value = params.get(key);
            // Entries whose value is null or empty are dropped, and values are appended without
            // URL encoding. Example: url "/query" with {b=2, a=1, c=""} gives "/query?a=1&b=2". A
            // null map yields "/query?".
            if (!TextUtils.isEmpty(params.get(key))) {
                paramsSB.append((paramsSB.length() == 0 ? "" : "&") + key + "=" + value);
            }
        }
        // A "?" is appended only when the url does not already end with one.
        url += url.endsWith("?") ? "" : "?";
        return url + paramsSB.toString();
    }

    /**
     * 在原地址的后面添加参数
     */
    public static String createRequestUrl(Context context, String url, Map<String, String> params) {
        String requestUrl = createRequestUrl(url, params);
        // When no parameter survived, the url ends with "?" and the common fields follow directly;
        // otherwise "&" joins them, e.g. "/query?a=1&merchant_id=GY&…".
        return requestUrl + (requestUrl.endsWith("?") ? "" : "&") + getCommonParams(context);
    }

    /**
     * 此方法返回的String是拼接在请求路径后面的
     */
    public static String getCommonParams(Context context) {
        String merchant_id = "GY";
        String channel = "1";
        String user_type = "p";
        String version = StaticField.getVersionName(context);
        // merchant_id, channel and user_type are fixed; only version comes from the installed app.
        String param = "merchant_id=" + merchant_id + "&channel=" + channel + "&user_type=" + user_type + "&version=" + version;
        if (!TextUtils.isEmpty(AppInfo.sessionKey)) { // 登录之后再上送sessionkey
            param += "&sessionkey=" + AppInfo.sessionKey;
        }
        // The _pla value is app name, "andr", version and channel joined by underscores, with a
        // doubled underscore before the channel. Example: app "X", version "2.0", channel "c"
        // gives "X_andr_2.0__c". getPubParams builds the same string, so the two must change
        // together.
        String pla = StaticField.getApp_name(context) + "_" + "andr" + "_" + version + "_" + "_" + StaticField.getChannel(context);
        param += "&_pla=" + pla;
        return param;
    }

    public static RequestParams getPubParams(Context context) {
        // Carries the same common fields as getCommonParams, but as a RequestParams object for the
        // loopj client rather than as a query string.
        RequestParams params = new RequestParams();
        String merchant_id = "GY";
        String channel = "1";
        String user_type = "p";
        String version = StaticField.getVersionName(context);
        params.put("merchant_id", merchant_id);
        params.put("channel", channel);
        params.put("user_type", user_type);
        params.put("version", version);
        // The session key is added only when non-empty, matching the query-string version.
        if (!TextUtils.isEmpty(AppInfo.sessionKey)) { // 登录之后再上送sessionkey
            params.put("sessionkey", AppInfo.sessionKey);
        }
        String pla = StaticField.getApp_name(context) + "_" + "andr" + "_" + version + "_" + "_" + StaticField.getChannel(context);
        params.put("_pla", pla);
        return params;
    }

    public static void printChinapayResultCodeInfo(String resultCode) {
        String info;
        // Only logs the code with a readable text. 2006 and 9999 share the same text, and any
        // unlisted or null code logs the fallback text; nothing is returned.
        if ("0000".equals(resultCode)) {
            info = "成功";
        } else if ("9901".equals(resultCode)) {
            info = "网络连接超时";
        } else if ("9903".equals(resultCode)) {
            info = "报文解析错误";
        } else if ("9902".equals(resultCode)) {
            info = "中途退出";
        } else if ("9904".equals(resultCode)) {
            info = "配置文件验证失败";
        } else if ("9905".equals(resultCode)) {
            info = "调用参数不正确";
        } else if ("9906".equals(resultCode)) {
            info = "业务类型不支持";
        } else if ("2001".equals(resultCode) || "2002".equals(resultCode) || "2003".equals(resultCode)) {
            info = "通讯错误";
        } else if ("2004".equals(resultCode) || "2005".equals(resultCode)) {
            info = "订单错误";
        } else if ("2006".equals(resultCode)) {
            info = "系统异常";
        } else if ("2007".equals(resultCode)) {
            info = "通讯超时";
        } else if ("9999".equals(resultCode)) {
            info = "系统异常";
        } else {
            info = "未识别的的结果码";
        }
        Logger.i(TAG, "结果码：" + resultCode + ", " + info);
    }

    /**
     * @return 返回: yyyy-MM-dd类型的日期字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String getyyyyMMdd() {
        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads;
        // it uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 设置EditText文本居左
     */
    @SuppressLint("RtlHardcoded")
    public static void setEditTextGravity(EditText edittext) {
        // Acts only on API level 10 and lower; on newer versions the EditText keeps its gravity.
        if (Build.VERSION.SDK_INT <= 10) {
            edittext.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    public static void showErrorToast(Context mContext) {
        // The connectivity state picks the message: connected means the server could not be
        // reached, otherwise the network itself is unavailable.
        if (Utils.isNetWorkConnected(mContext)) {
            HostConst.showToast(mContext, "当前不能连接到服务器，请稍后再试!");
        } else {
            HostConst.showToast(mContext, "网络不可用，请检查后登录！");
        }
    }

    /**
     * 判断可转换的基金列表中是否有前端收费份额，没有则弹出提示
     * param bankList 此基金可以转换的基金列表
     */
    public static boolean hasFrontLoad(Context mContext, ArrayList<FundShare.FundInfo> bankList) {
        boolean hasFrontLoad = false;
        // A null or empty list counts as having no front-load share, so the dialog appears.
        if (bankList != null && !bankList.isEmpty()) {
            for (FundShare.FundInfo fi : bankList) {
                // Any share type containing "A" counts, so "A" and "BA" both match; null entries
                // and null share types are skipped.
                if (fi != null && fi.sharetype != null && fi.sharetype.contains("A")) {
                    hasFrontLoad = true;
                    break;
                }
            }
        }
        // The dialog is shown here, and the flag is also returned so the caller can stop its flow.
        if (!hasFrontLoad) {
            CustomDialog tipDialog = new CustomDialog.Builder(mContext).setTitle("提示").setMessage("该基金没有可转换的目标基金").setPositiveButton("确定", null).create();
            tipDialog.showTitleSmileIcon();
            tipDialog.show();
        }
        return hasFrontLoad;
    }

    /**
     * 风险提示
     */
    public static FeatureDialog showRiskTipDialog(Context mContext, View.OnClickListener clickListener) {
        // The dialog is final so the anonymous listener below can cancel it.
        final FeatureDialog riskDialog = new FeatureDialog(mContext, R.drawable.img_success_2x, null, "我已知购买的基金产品的风险,超越了我通过风险测评得知的风险承受的上限。本人具备判断市场和基金产品的能力,可承受相应风险", "投资者意愿声明");
        // The "继续" button runs the caller's listener; only the "放弃" button is wired here to cancel
        // the dialog. The dialog is returned already shown.
        riskDialog.addStyledButton("继续", clickListener, R.drawable.shape_red, R.color.white);
        riskDialog.addButton("放弃", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                riskDialog.cancel();
            }
        });
        riskDialog.show();
        return riskDialog;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example:
        // density 2.75 and 10 dp gives 27.5 + 0.5 = 28 px. Negative values truncate toward zero
        // instead.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5, cast
        // to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 判断本机网络是否可用
     */
    public static boolean isNetWorkConnected(Context mContext) {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    /**
     * 根据图片的名称，得到其在R中对应的id
     */
    public static int getDrawableResId(String fieldName) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        // Looks up a public static field of R.drawable by name, so getInt takes null as its
        // target. An unknown name throws NoSuchFieldException to the caller.
        Field field = R.drawable.class.getField(fieldName);
        return field.getInt(null);
    }

    public static String formatSum(String sum) {
        // 在给定的数字中添加千分位","
        String formatSum = addComma4Sum(sum);
        if (!TextUtils.isEmpty(formatSum)) {
            // 添加两位小数
            formatSum = addTwoDecimals(formatSum);
        }
        return formatSum;
    }

    public static String addComma4Sum(String sum) {
        String formatSum = null;
        try {
            // The default NumberFormat keeps at most three fraction digits, so "1.2345" becomes
            // "1.234", which addTwoDecimals leaves as it is. A parse failure, or null input, is
            // printed and returns null.
            formatSum = NumberFormat.getInstance().format(Double.parseDouble(sum));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSum;
    }

    public static String addTwoDecimals(String sum) {
        // Pads to at least two decimals: "12" gives "12.00", "12.5" gives "12.50", and "12.345" is
        // left unchanged.
        if (!sum.contains(".")) {
            sum = sum + ".00";
        } else {
            int indexOf = sum.indexOf(".");
            String decimalsStr = sum.substring(indexOf + 1);
            if (decimalsStr.length() == 1) {
                sum = sum + "0";
            }

        }
        return sum;
    }

    /**
     * 使用java正则表达式去掉多余的【】等符号
     */
    public static String StringFilter(String str) {
        // Full-width 【】 and ！ become ASCII [ ] and !, then 『』 are removed and the result is
        // trimmed. The input must be non-null.
        str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!");// 替换中文标号
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 判断是否存在特殊字符
     */
    public static boolean checkSpecialchar(String inputStr) {
        if (StringUtils.isNullOrEmpty(inputStr))
            return false;
        String strField = "";
        if (StringUtils.isNullOrEmpty(strField))
            return false;
        // The characters to test are the space-separated tokens of strField; the first token found
        // anywhere in inputStr makes the method return true.
        String[] sSpecialChar_str = strField.split(" ");
        for (int i = 0; i < sSpecialChar_str.length; i++) {
            if (inputStr.indexOf(sSpecialChar_str[i]) >= 0)
                return true;
        }
        return false;
    }

    /**
     * 获得当前版本
     */
    public static String getVersion(Context context) {
        // Despite the variable name this returns versionName, not versionCode; a failed package
        // lookup leaves "".
        String versionCode = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity context, Dialog dialog) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the dialog's focused view, so a view inside the dialog must
        // hold focus. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        IBinder windowToken = dialog.getCurrentFocus().getWindowToken();
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean checkPasswordLength(Context mContext, String inComingVoucher) {
        return true;
    }

    public static void checkMissParams(Map<String, String> params) {
        // Diagnostic only: the values describe each expected purchase key as required or optional.
        // params is never changed and nothing is thrown.
        Map<String, String> allParams = new HashMap<String, String>();
        allParams.put("applysum", "必需，申请金额 ");
        allParams.put("businflag", "必需，020:认购;022:申购");
        allParams.put("busintype", "可选，业务类:现金宝充值时,必须传递01");
        allParams.put("buystate", "必需，0、无异常购买，风险等级与用户匹配 1、异常购买，基金风险等级高于用户 ");
        allParams.put("capicalmode", "可选，现金宝购买时不需要，其它方式则必需要传");
        allParams.put("capsource", "必需，资金来源,0:银行卡;1:现金宝");
        allParams.put("detail_capitalmode", "必需，00:网银支付;01:托收代扣;02:汇款支付 03快捷支付");
        allParams.put("fundacco", "必需，基金账号");
        allParams.put("fundcode", "必需， 基金代码");
        allParams.put("ischinapaymobilesdkpay", "可选，银联有密支付标志 当为有密支付时必须传1，无密或非银联不用传");
        allParams.put("recommender", "可选，推荐人，用户填写了就传，没填就不需要传");
        allParams.put("sharetype", "必需， 付费类型");
        allParams.put("trade_contact", "可选， 交易经办人");
        allParams.put("trade_password", "可选，工行快捷支付时为必传");
        allParams.put("tradeacco", "必需，交易账号");
        allParams.put("bankserial", "可选，银行编号，用现金快线购买基金时不需要，其它必传");
        allParams.put("tradesource", "可选，交易来源，购买超级现金快线必须传000000150001");
        boolean contain;
        // HashMap iteration order is unspecified, so the log order of missing keys can vary
        // between runs.
        for (String key : allParams.keySet()) {
            contain = false;
            for (String k : params.keySet()) {
                if (!k.equals(key)) {
                    continue;
                }
                // A present but empty value logs twice. Example: {fundcode=""} logs
                // "参数fundcode值为空" and then "缺少参数：fundcode，…".
                if (!TextUtils.isEmpty(params.get(k))) {
                    contain = true;
                    break;
                } else {
                    Logger.i(TAG, "参数" + k + "值为空");
                }
            }
            if (!contain) {
                Logger.i(TAG, "缺少参数：" + key + "，" + allParams.get(key));
            }
        }
    }

    public static boolean checkSubmitContent(IcbcAppcation application, final Context context, Map<String, String> params, QueryPrepareOrderBean.Prepare mCapitalSource, boolean isBuyCashLine, boolean isBuySuperCashLine, PurchaseBean fundBean, String str_buy_sums, String selectBankName, boolean hasTwoLoadType, String userSelectLoadType, boolean consistentWithTheRisk) {
        // Checks run in this order, and the first failure ends with false, usually after a message
        // dialog. A null capital source or null capicalmode_name returns false silently. params
        // may already hold sharetype, fundcode, businflag or detail_capitalmode when a later limit
        // check returns false.
        boolean checkOK = false;
        // This text is the bank selector's placeholder, so a match means no card was chosen.
        if ("请选择银行卡".equals(selectBankName)) {
            DialogUtils.showMessageDialog(context, "", "请选择银行卡");

        } else if (mCapitalSource == null) {
        } else if (("N".equals(mCapitalSource.bankserial) && "004".equals(mCapitalSource.capicalmode)) || ("C".equals(mCapitalSource.bankserial) && "006".equals(mCapitalSource.capicalmode))) {
            // Two bankserial/capicalmode pairs are refused outright for the mobile client.
            DialogUtils.showMessageDialog(context, "", "该资金方式暂不支手机客户端购买");

        } else if (mCapitalSource.capicalmode_name == null) {

        } else if (mCapitalSource.detail_capitalmode == null || mCapitalSource.detail_capitalmode.isEmpty() || mCapitalSource.detail_capitalmode.get(0) == null
                    || TextUtils.isEmpty(mCapitalSource.detail_capitalmode.get(0).id)) {
            // Only the first detail_capitalmode entry is ever used, so it must exist and carry a
            // non-empty id.
            DialogUtils.showMessageDialog(context, "", "该资金方式暂不支手机客户端购买");

        } else {
            QueryPrepareOrderBean.Detail mDetail = mCapitalSource.detail_capitalmode.get(0);
            // Modes "6" and "K" and the name "普通方式" skip every check below and fall to the
            // rejection at the end.
            if (!"6".equals(mCapitalSource.capicalmode) && !"K".equals(mCapitalSource.capicalmode) && !"普通方式".equals(mCapitalSource.capicalmode_name)) {
                if ("通联支付_中国交通银行".equals(mCapitalSource.bankname)) {
                    DialogUtils.showMessageDialog(context, "提示", "该资金方式暂不支持手机客户端购买");
                } else if (("A".equals(mCapitalSource.capicalmode) || "B".equals(mCapitalSource.capicalmode)) && mDetail.id.equals("00")) {
                    DialogUtils.showMessageDialog(context, "提示", "抱歉，您的银行卡未签定转账协议，请登录我公司网上交易签约");
                } else if (TextUtils.isEmpty(str_buy_sums)) {
                    DialogUtils.showMessageDialog(context, "提示", "请输入购买金额");
                } else if (!AppUtils.isValidAmount(str_buy_sums)) {
                    DialogUtils.showMessageDialog(context, "提示", "输入金额不合规范,请重新输入!");
                } else {
                    // isValidAmount has accepted the text before it is parsed; getMinapplysum must
                    // also hold a numeric string, since parseDouble is applied to it.
                    double buy_sum = Double.parseDouble(str_buy_sums);
                    if (buy_sum < Double.parseDouble(mCapitalSource.getMinapplysum())) {
                        DialogUtils.showMessageDialog(context, "提示", "单笔购买金额不合规范,充值金额不能小于 " + mCapitalSource.getMinapplysum() + " 元");
                    } else {


                        // Cash-line purchases take share type and fund code from the capital
                        // source with businflag "022". Other purchases take them from fundBean,
                        // using the user's chosen load type when the fund offers two.
                        if (isBuyCashLine || isBuySuperCashLine) {

                            // The zero-or-negative amount check exists only on the cash-line
                            // paths.
                            if (Double.valueOf(str_buy_sums)<=0) {
                                DialogUtils.showMessageDialog(context, "提示", "单笔购买不能小于0.01元");
                                return false;
                            }
                            params.put("sharetype", mCapitalSource.sharetype);
                            params.put("fundcode", mCapitalSource.fundcode);
                            params.put("businflag", "022");
                        } else {
                            // The minimum is shown with grouping separators, e.g. a minshare of
                            // 1000 appears as "1,000".
                            if (buy_sum < Double.parseDouble(fundBean.getMinshare())) {
                                NumberFormat nf = NumberFormat.getInstance();
                                String ss = nf.format(Double.parseDouble(fundBean.getMinshare()));
                                DialogUtils.showMessageDialog(context, "提示", "单笔购买金额不能低于" + ss + "元");
                                return false;
                            }
                            String sharetype = fundBean.getSharetype();
                            if (hasTwoLoadType) {
                                sharetype = userSelectLoadType;
                            }
                            params.put("sharetype", sharetype);
                            params.put("fundcode", fundBean.getFundcode());
                            params.put("businflag", fundBean.purchaseState);
                        }

                        // 资金方式
                        if ("4".equals(mCapitalSource.capicalmode)) {// 快捷支付
                            // Quick pay has a hard cap of 50,000,000, then checks the per-order,
                            // daily and monthly remaining limits.
                            int max_buy_sum = 50000000;
                            if (buy_sum > max_buy_sum) {
                                NumberFormat nf = NumberFormat.getInstance();
                                String ss = nf.format(max_buy_sum);

                                DialogUtils.showMessageDialog(context, "提示", "单笔购买金额不能大于" + ss + "元");
                                return false;
                            }
                            // If any limit is exceeded, the order falls back to detail "01" when
                            // that is the card's first detail; otherwise it is refused. Example:
                            // amount 6000 against a maximum of 5000 with detail "01" sends "01"
                            // without needPassword.
                            if (buy_sum > Double.parseDouble(mCapitalSource.getMaxapplysum()) || buy_sum > Double.parseDouble(mCapitalSource.getDailyremain()) || buy_sum > Double.parseDouble(mCapitalSource.getMonthlyremain())) {
                                if ("01".equals(mDetail.id)) {
                                    params.put("detail_capitalmode", "01");
                                } else {
                                    DialogUtils.showMessageDialog(context, "提示", "当前金额超过快捷支付限额，如需继续支付，请登录我公司网上交易签定转账协议");
                                    return false;
                                }
                            } else {
                                // Within all limits the order uses "03" and adds needPassword, a
                                // key checkMissParams does not list.
                                params.put("detail_capitalmode", "03");
                                params.put("needPassword", "true");
                            }
                        } else if ("3".equals(mCapitalSource.capicalmode) && "00".equals(mDetail.id)) {//00银联有密
                            // Mode "3" with detail "00" marks the SDK payment and has no
                            // upper-limit check on this path.
                            params.put("ischinapaymobilesdkpay", "1");
                            params.put("needChinaPay", "true");
                            params.put("detail_capitalmode", mDetail.id);
                        } else {
                            params.put("detail_capitalmode", mDetail.id);

                            // Other modes cap the amount with the maxapplysum field, read directly
                            // rather than through its getter. Example: a maximum of 20000 and an
                            // amount of 25000 are refused with "20,000".
                            Double xx = Double.parseDouble(mCapitalSource.maxapplysum);

                            if (buy_sum > xx) {
                                NumberFormat nf = NumberFormat.getInstance();
                                String ss = nf.format(xx);
                                DialogUtils.showMessageDialog(context, "提示", "单笔购买金额不能大于" + ss + "元");
                                return false;
                            }
                        }
                        // Every rejecting branch has returned by this point, so the remaining puts
                        // always complete the order.
                        checkOK = true;
                        // If both cash-line flags are true, only the "01" business type is sent.
                        if (isBuyCashLine) {
                            params.put("busintype", "01");
                        } else if (isBuySuperCashLine) {
                            params.put("busintype", "02");
                            params.put("tradesource", "000000150001");
                        }

                        // "0" means the fund's risk matches the user, "1" that it exceeds the
                        // user's tested level; capsource is always "0" here.
                        params.put("buystate", consistentWithTheRisk ? "0" : "1");
                        params.put("capsource", "0");
                        params.put("capicalmode", mCapitalSource.capicalmode);
                        params.put("tradeacco", mCapitalSource.tradeacco);
                        params.put("applysum", str_buy_sums);
                        params.put("bankserial", mCapitalSource.bankserial);
                        params.put("fundacco", application.userInfo.fundacco);

                        // The recommender is sent only when the capital source carries a non-empty
                        // one.
                        if (!TextUtils.isEmpty(mCapitalSource.recommender)) {
                            params.put("recommender", mCapitalSource.recommender);
                        }
                    }
                }
            } else {
                DialogUtils.showMessageDialog(context, "提示", "该资金方式暂不支持手机客户端购买");
            }
        }
        return checkOK;
    }


    public static void checkVersion(final Activity activity, byte[] updateDate) {
        if (updateDate != null && updateDate.length > 0) {
            // The bytes are decoded with the platform default charset before JSON parsing into
            // UpdateInfo.
            String result = new String(updateDate);
            final UpdateInfo updateInfo = JsonUtil.fromJson(result, UpdateInfo.class);
            // The prompt appears only when an upgrade URL is present and the upgrade flag is true.
            if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getUpgrade_url())) {
                if (updateInfo.getUpgrade()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("发现最新版本,是否去升级？");
                    builder.setTitle("提示");
                    Logger.i(TAG, "发现新版本了！！！！！");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 开启浏览器
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUpgrade_url()));
                            PackageManager packageManager = activity.getPackageManager();
                            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                            // queryIntentActivities is checked so startActivity is skipped when no
                            // installed app can open the URL, rather than throwing
                            // ActivityNotFoundException.
                            boolean isIntentSafe = activities.size() > 0;
                            if (isIntentSafe) {
                                activity.startActivity(intent);
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Goes through safeShowDialog, so nothing is shown if the activity is already
                    // finishing.
                    Utils.safeShowDialog(builder.create());
                }
            }
        }
    }

}
