/*
 * Shared constants for the fund-trading client: a success code, a timeout, tip texts, fund codes,
 * keys for passing values, and, in ParamKey, request parameter names. All are compile-time
 * constants on interfaces, read by name or by implementing the interface.
 */
package com.eldeto;

public interface Constants {
	public static final String RESPONSE_CODE_OK = "0";

	/**
	 * 超时时长
	 */
	public final static int TIMEOUT = 60000;
	/**
	 * 网络异常
	 */
	public static final String SERVER_BUSY_TIP = "服务器忙，请稍后再试_";
	/**
	 * 解决系统重复弹框		
	 */
	public static final String SYSTEM_SPECIALCHAR = "";
	
	/**
	 * 内置浏览器标题颜色
	 */
	public static final String FUND_NAME_COLOR = "#6289f7";

	public static final String MER_ORDER_ID = "MerOrderId";
	
	public static final String UPDATED = "1";

	/**
	 * 性别大全
	 */
	public static final String SEX = "sex";

	/**
	 * 货币基金cashlineCode 482002
	 */
	public static final String CODE_CASH_LINE = "482002";
	/**
	 * Fund codes are six-digit strings, so leading zeros such as those in 000677 are kept, which
	 * an int would drop.
	 */
	public static final String CODE_SUPER_CASH_LINE = "000677";
	
	/**
	 * 工银瑞信添利
	 */
	public static final String FUND_CODE_BOND_A = "485105";
	
	public static final String BUY_SUCCESS_TIP = "您已提交购买申请,请于T+2日在历史交易里查询确认状态。";
	public static final String UPDATE_DATA = "updateData";
	public static final String CHINAPAY_BEAN = "chinaPayBean";
	public static final String NEED_CHINAPAY = "needChinaPay";
	public static final String NEED_PASSWORD = "needPassword";
	/**
	 * 开户客户类型 ICBC_ID : 工行标识
	 */
	public static final String ID_TYPE_FUND_ACCOUNT = "F";
	public static final String ICBC_ID = "002";
	public static final String FUND_REN_GOU = "基金认购";
	public static final String FUND_SHEN_GOU = "基金申购";
	//转后收费
	public static final String TYPE_BACKWARD_LOAD = "B";
	//前收费
	public static final String TYPE_FRONT_LOAD = "A";

	// 首页及发现列表
	public static final String MULTIPLE = "A";
	/**
	 * SINGLE has the same value "B" as TYPE_BACKWARD_LOAD, and MULTIPLE the same "A" as
	 * TYPE_FRONT_LOAD, so the letter alone does not tell which set a value belongs to; the field
	 * it came from does.
	 */
	public static final String SINGLE = "B";
	public static final String INPUT = "C";
	public static final String BANK_LIST = "bankList";

	/**
	 * 请求参数key
	 */
	public interface ParamKey {
		/**
		 * Each key's value matches its own name, so renaming a value changes the key everywhere
		 * the constant is used.
		 */
		String fundcode = "fundcode";
		String capsource = "capsource";
		String businflag = "businflag";
		String buystate = "buystate";
		String applysum = "applysum";
		String ischinapaymobilesdkpay = "ischinapaymobilesdkpay";
		String capicalmode = "capicalmode";
		String detail_capitalmode = "detail_capitalmode";
		String fundacco = "fundacco";
		String trade_password = "trade_password";
		String trade_contact = "trade_contact";
		String tradeacco = "tradeacco";
		String sharetype = "sharetype";
		String recommender = "recommender";
		/*
		 * 用于区别货币基金的购买
		 */
		String tradesource="tradesource";
		String bankserial = "bankserial";
		String busintype = "busintype";
	}

	
}
