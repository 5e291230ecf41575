/*
 * Holds only string keys for passing values along, such as fund type, cash-line fund lists, bank
 * info and where navigation came from. No two keys share a value, so they can sit in one key-value
 * store without clashing.
 */
package com.eldeto;

public interface Extras {
	/**
	 * 温馨提示类型
	 */
	public static final String WARM_PROMPT_TYPE = "warm_prompt_type";
	/**
	 * 基金类型
	 */
	public static final String FUND_TYPE = "fundType";
	/**
	 * 从理财师详情中跳转三个推荐产品的列表
	 */
	public static final String LICAI_TOTAL = "licaiTotal";


	public static final String CASH_LINE_FUND_INFO_LIST = "cashLineFundInfoList";
	public static final String CASH_LINE_USABLE_REMAIN_SHARE = "cashLineUsableRemainshare";
	
	public static final String SAME_FUND_LIST = "sameFundList";
	/**
	 * 现金线传递的 code
	 */
	public static final String IS_CASH_LINE = "isCashLine";
	/**
	 * B100 银行信息
	 */
	public static final String BANK_BEAN = "BankBean";  

	/**
	 * 从后台发来的需要妙妙测页面的通知
	 */
	public static final String NOTIFICATION = "notification";

	/**
	 * 从个人中心跳转过来   1跳到理财页面
	 */
	public static final String FROM_MY_FUND = "fromMyFund";
	/**
	 * 从市场跳转过来   1跳到自选页面
	 */
	public static final String FROM_MARKET = "from_market";
	
	/**
	 * 老版本号
	 */
	public static final String OLD_VERSION_CODE = "oldVersionCode";

	public static final String FROM_HOME = "fromHome";
	/**
	 * The value is fromQueryModule, not fromQuery, so readers must use the constant rather than
	 * retype the string.
	 */
	public static final String FROM_QUERY = "fromQueryModule";
	/**
	 * 风险录入结果  1符合风险，其他数字错配，没有该字段不限制 
	 */
	public static final String CONSISTENT_WITH_THE_RISK = "consistentWithTheRisk";
	/**
	 * 从现金线过来的开通超级现金线
	 */
	public static final String SUPERCASHLINE_DATE = "superCashLineDate";
	/**
	 * 从超级现金线过来的开通超级现金线
	 */
	public static final String CASHLINE_DATE = "cashLineDate";
}
