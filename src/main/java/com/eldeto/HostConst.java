/*
 * Builds the client's server endpoint URLs as string constants and offers two helpers: one packs a
 * load id and path into a Bundle, the other shows a message through one shared Toast. pathShort
 * picks a LAN host or the public host from isQA, HOST_URL_HEADER appends client-method/, and the
 * nested interfaces prefix their endpoint names with one of these, while a few entries are full
 * literal URLs. Static fields initialise in textual order, so isQA is set before pathShort reads
 * it.
 */
package com.eldeto;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 项目的常量列表
 */
public class HostConst {
	public static boolean IS_SHOW_LOG = false;
	/**
	 * Copies IS_SHOW_LOG once when the class loads; a later change to IS_SHOW_LOG does not update
	 * isDebugMode.
	 */
	public static boolean isDebugMode = IS_SHOW_LOG;
	/** ---------------- ip地址 --------------- **/
	private static boolean isQA = false;
    /**
     * Used only when isQA is true, giving a plain-http LAN base on port 8080 instead of the https
     * host.
     */
    private static final String IP = "192.168.1.18";


    /**
     * Fixed literal that ignores isQA, so it equals HOST_URL_HEADER only while isQA is false.
     */
    public static final String test_url = "https://fund-app.example/GYGJ/client-method/";
	/**
	 * With isQA false, pathShort ends in GYGJ/, HOST_URL_HEADER ends in GYGJ/client-method/, and
	 * LOGIN_URL therefore ends in GYGJ/client-method/login.json.
	 */
	public static final String pathShort = isQA ? "http://" + IP + ":8080/GYGJ/"
			: "https://fund-app.example/GYGJ/";
	public static final String HOST_URL_HEADER = pathShort + "client-method/";

	/**
	 * Bundle key under which getLoadDate stores the id.
	 */
	public final static String LOAD_CODE = "load_code";

	/**
	 * QUERY_DICTIONARY sits under client-method/, while NEWS is built on pathShort and so lacks
	 * that segment.
	 */
	public interface InitData {

		String QUERY_DICTIONARY = HOST_URL_HEADER + "queryDictionary.json";
		
		/* 首页广播，最新动态，全局轮播 */
		String NEWS = pathShort + "getannouncementServlet.json";
	}

	/**
	 * IMAGE_CODE uses pathShort, not HOST_URL_HEADER; CREDIT_PAYMENTS is a literal and does not
	 * follow isQA.
	 */
	public interface ILogin {

		// 登陆
		String LOGIN_URL = HOST_URL_HEADER + "login.json";
		// 获取图形验证码
		String IMAGE_CODE = pathShort + "pictureCheckCode.jpeg";

		/**
		 * A trailing "?" lets callers append the query string directly; entries without it, such
		 * as LOGIN_URL, need one added.
		 */
		String Moblie_Send = HOST_URL_HEADER + "mobileSend.json?";

		String Code_Validate = HOST_URL_HEADER + "mobileAuthCodeValidate.json?";

		// 验证设置交易密码
		String Validate_Signature = HOST_URL_HEADER + "validateSignature.json?";

		// 验证交易密码强度
		String CHECKPASSWORD = HOST_URL_HEADER + "checkWeakPwd.json?";

		// 开户接口
		String OPENACCO = HOST_URL_HEADER + "openAcco.json?";

		// 新增卡开户接口
		String ADD_NEW_CARD = HOST_URL_HEADER + "openTradeacco.json?";

		// 无卡开户
		String PAY_OPEN_ACCO = HOST_URL_HEADER + "payOpenacco.json?";

		// 信用卡支付
		String CREDIT_PAYMENTS = "https://fund-app.example/GYGJ/client-method/queryChinaPay.json?";

	}

	/**
	 * STATISTICS_CHANNEL and UPDATE are literals on a different path or host and do not follow
	 * isQA; BIND_CUSTOMER uses pathShort with qrcode/ rather than client-method/.
	 */
	public interface IQuery {
		// 查询风险信息
		// risk.json--查询风险信息：根据传入的cardtype和identityaccount区查询用户风险信息
		String GET_RISK_INFO = HOST_URL_HEADER + "getRriskinfo.json?";

		// -----------------------其它-------------- //
		/* 预约清盘基金 */
		String HOPESALE = HOST_URL_HEADER + "hopesale.json?";
		
		/* 四大渠道的统计 */
		String STATISTICS_CHANNEL = "https://fund-app.example/GYRX-2.0/client-method/recordDownload.json?";

		/* 版本更新 */
		String UPDATE = "http://upgrade-service.example/appum/upgrade_info?";
		
		/* 超级货币基金收益 */
		String SUPER_MONEY_PROFIT = HOST_URL_HEADER + "supermoneyprofit.json?";
		/* 获取超级货币基金史基本信息 */
		String QUERY_SHORT_FUND_SHARE = HOST_URL_HEADER + "queryShortFundShare.json?";
		/* 查询澄迈广告图 */
		String QUERY_AD_LIST = HOST_URL_HEADER + "queryAdList.json?";
		/* 查询获取引导页 */
		String QUERY_AD_LIST_2 = HOST_URL_HEADER + "queryAdList2.json?";
		// 客户自办开户-查询客户自测问题
		String QUERY_QUESTION_LIST = HOST_URL_HEADER + "queryQuestionlist.json?";
		// 客户自办开户-提交自测答案修改账户，查询风险，节点修改状态
		String SUBMIT_ANSWER = HOST_URL_HEADER + "modifyAnswer.json?";
		// 查询交易次数和修改时的更新手机
		String UPDATE_COUNT = HOST_URL_HEADER + "updateCount.json?";
		// 查询提醒
		String QUERY_REMINDER = HOST_URL_HEADER + "queryReminder.json?";

		// -----------------------自办开户----------
		// 查询该用户下的所有银行卡
		String GET_BANK_LIST = HOST_URL_HEADER + "queryAllBank.json";
		// 查询是否可撤单
		String UNDOABLE = HOST_URL_HEADER + "isWithdraw.json?";
		
		/* 查询理财产品份额 */
		String FUND_SHARE = HOST_URL_HEADER + "queryFundShare.json?";
		// ------------------购买相关------------------
		// 预确认查询
		String QUERY_PREPARE_ORDER = HOST_URL_HEADER + "queryPrepareOrder.json?";
		// 确认购买
		String SAVE_CONFIRM= HOST_URL_HEADER + "purchase.json?";
		
		// ------------------卖出相关------------------
		// 确认卖出
		String FUND_SALE = HOST_URL_HEADER + "sale.json?";

		// ------------------赎回相关------------------
		//查询中小投效的历史成交信息
		String QUERYKKSTAT = HOST_URL_HEADER + "querykkstat.json?";
	
		// 查询是否超过交易截至日期时间
		String CHECK_TRADE_DATE = HOST_URL_HEADER + "getTradeDate.json?";
		// 赎回和转托管
		String TOCASH_CONFIRM = HOST_URL_HEADER + "redemption.json?";
		
		
		// ------------------余额宝------------------
		//  申请余额宝开通权限
		String BALANCE_ADD_PERMISSION = HOST_URL_HEADER + "valuflag.json?";

	
		// ------------------历史交易------------------
		//历史交易 历史数据
		String QUERY_HIS = HOST_URL_HEADER + "querytradeacco.json?";
		// ------------------余额宝添加，查询，修改------------------
		// 余额宝添加
		String BALANCE_ADD = HOST_URL_HEADER + "ValuTrade.json?";
		// 余额宝查询 GetValuList.json
		String BALANCE_QUERY = HOST_URL_HEADER + "GetValuList.json?";

		// 余额宝修改 ValuTradeChange.json
		String BALANCE_CHENGE = HOST_URL_HEADER + "ValuTradeChange.json?";
		
		// 余额宝查询明细
		String BALANCE_QUERY_DETAILS = HOST_URL_HEADER + "hisvaluquery.json?";
		
		/**
		 * Same string as BALANCE_CHENGE, so both constants reach ValuTradeChange.json.
		 */
		String BALANCE_MODIFY = HOST_URL_HEADER + "ValuTradeChange.json?";

		
		// ------------------查询市场列表和高收益率的相关基金------------------
		// 查询市场
		String MARKET_QUERY= HOST_URL_HEADER + "queryMarket.json?";
		/**
		 * 查询基金状态
		 */
		String FUND_STATE_QUERY = HOST_URL_HEADER + "fundStateQuery.json?";

		// ------------------------账户相关-----------------------------

		// 账户信息
		String GET_USER_INFO = HOST_URL_HEADER + "getAccountByNew.json?";
		// 账户详情
		String GET_USER_INFO_DETAIL = HOST_URL_HEADER + "getAccountInfoByNew.json?";
		// ----------------------我的购买----------------------
		// 查询历史交易
		String TRADE_HISTORY = HOST_URL_HEADER + "queryHistoryTrade.json?";

		// 当日交易
		String TRADE_CURRENT = HOST_URL_HEADER + "queryCurrentDateTrade.json?";

		// 修改分红模式
		String CHANGE_BONUS = HOST_URL_HEADER + "bonus.json?";

		// ------------------查询接口------------------
		// 目标基金
		String GET_TARGET_FUNDS= HOST_URL_HEADER + "targetFunds.json?";
		
		// 查询基金净值，昨日收益接口，资产
		String QUERY_NATVALUE = HOST_URL_HEADER + "queryNetvalue.json?";
		
		/***** 七日年化收益率图  *****/
		//查询货币基金近七日收益
		String QUERY_MONEY_FUND_INFO = HOST_URL_HEADER + "queryNetvalue4.json?";
		
		// 查询信用卡开户链接
		String GET_CONTENT = HOST_URL_HEADER + "chinapayOpenacco.json?";

		// ----------------我的分红、分红历史----------------
		// 分红历史

		String BONUS_HISTORY = HOST_URL_HEADER + "queryBonus.json?";		

		// 查询基金接口
		String QUERY_FUND = HOST_URL_HEADER + "queryfund.json?";
		// 基金简介
		String QUERY_FOUND_INTRO = HOST_URL_HEADER + "queryFoudintro.json?";

		// -----------------我的基金风险录入-------------
		// 查询资金来源

		String QUERY_SOURCE_FUNDS = HOST_URL_HEADER + "querySourceFunds.json?";
		// 提交风险录入

		String MODIFY_RISKINFO = HOST_URL_HEADER + "modifyRiskinfo.json?";
		
		/* 查询基金收益率列表 */
		String HISPROFIT_QUERY = HOST_URL_HEADER + "hisprofitQuery.json?";
		
		// 撤单
		String WITH_DRAW = HOST_URL_HEADER + "withDraw.json?";
		
		// -----------------------历史确认查询------------
		// 基金交易-打开基金详情-历史交易列表-交易详情显示
	
		String QUERY_HIS_CONFIRM = HOST_URL_HEADER + "queryHisconfirm.json?";
		
		/* 交易手续费查询 */
		String TRADE_FARE_QUERY = HOST_URL_HEADER + "tradefarequery.json?";

		// -----------------------我的基金-------------
		/* 查询超级货币基金*/
		String QUERY_SUPER_MONEY = HOST_URL_HEADER + "querySuperMoney.json?";

		/* 修改手机号 */
		String MODIFY_PHONE = HOST_URL_HEADER + "modifyPhone.json";
		
		/* 获取短信验证码 */
		String GET_SMS_VERIFICATION_CODE = HOST_URL_HEADER + "getSmsVerificationCode.json";
		
		/* 验证修改手机号必要信息是否正确 */
		String VALIDATE_MODIFY_PHONE = HOST_URL_HEADER + "validateModifyPhone.json";
		
		/* 二维码直接绑定客户 */
		String BIND_CUSTOMER = pathShort + "qrcode/redirectCusBinding.json?";
		
	}

	// 打开Loadingposition
	public final static Bundle getLoadDate(String path, int id,
			String sessionTag) {
		// Stores id under LOAD_CODE and path under "my_path"; readers must fetch them with those
		// same keys.
		Bundle data = new Bundle();
		data.putInt(LOAD_CODE, id);
		data.putString("my_path", path);
		return data;
	}

	/**
	 * The first call creates the Toast with the given context. Later calls reuse it and only
	 * change its text, so their context argument is not used.
	 */
	public static void showToast(Context contenxt, String msg) {
		if (mToast == null) {
			mToast = Toast.makeText(contenxt, // 上下文
					msg, // 显示的信息
					Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msg);
		}
		mToast.show();
	}

	/**
	 * Static, so it lives as long as the class and keeps the context passed on the first showToast
	 * call.
	 */
	private static Toast mToast = null;

}
