/*
 * Trade, account, fund query and questionnaire endpoint addresses, each a constant built from
 * AppConfig prefixes. Interface fields are set when the interface initializes, and AppConfig
 * computes its prefixes when it loads. The fund.server system property read by AppConfig.serverUrl
 * must therefore be set before AppConfig loads, because later changes leave these addresses
 * untouched.
 */
package com.eldeto;

/**
 * 交易相关接口
 * 
 */
public interface TradeUrls {

	/**
	 * Entries without a trailing "?" get one from buildQueryString, which adds "?" whenever the
	 * path contains none.
	 */
	String modifyPhoneUrl = AppConfig.apiUrl + "modifyPhone.json";
	String smsVerificationCodeUrl = AppConfig.apiUrl + "getSmsVerificationCode.json";
	String validateModifyPhoneUrl = AppConfig.apiUrl + "validateModifyPhone.json";
	/**
	 * Lives under baseUrl in the qrcode folder, outside the client-method path that apiUrl uses.
	 */
	String redirectCusBindingUrl = AppConfig.baseUrl + "qrcode/redirectCusBinding.json?";
	/**
	 * apiUrl is baseUrl plus "client-method/", so this resolves to baseUrl +
	 * "client-method/queryNetvalue4.json?", and buildQueryString then appends the common
	 * parameters right after the "?".
	 */
	String netvalue4Url = AppConfig.apiUrl + "queryNetvalue4.json?";
	String superMoneyProfitUrl = AppConfig.apiUrl + "supermoneyprofit.json?";
	String querySuperMoneyUrl = AppConfig.apiUrl + "querySuperMoney.json?";
	String hopeSaleUrl = AppConfig.apiUrl + "hopesale.json?";
	String shortFundShareUrl = AppConfig.apiUrl + "queryShortFundShare.json?";
	String adListUrl = AppConfig.apiUrl + "queryAdList.json?";
	String adList2Url = AppConfig.apiUrl + "queryAdList2.json?";
	String questionListUrl = AppConfig.apiUrl + "queryQuestionlist.json?";
	String modifyAnswerUrl = AppConfig.apiUrl + "modifyAnswer.json?";
	String updateCountUrl = AppConfig.apiUrl + "updateCount.json?";
	String reminderUrl = AppConfig.apiUrl + "queryReminder.json?";
	String riskInfoUrl = AppConfig.apiUrl + "getRriskinfo.json?";
	/**
	 * Has no query string of its own, so buildCommonParams prefixes its parameters with "?".
	 */
	String allBankUrl = AppConfig.apiUrl + "queryAllBank.json";
	String withdrawCheckUrl = AppConfig.apiUrl + "isWithdraw.json?";
	String fundShareUrl = AppConfig.apiUrl + "queryFundShare.json?";
	String prepareOrderUrl = AppConfig.apiUrl + "queryPrepareOrder.json?";
	String purchaseUrl = AppConfig.apiUrl + "purchase.json?";
	String saleUrl = AppConfig.apiUrl + "sale.json?";
	String kkStatUrl = AppConfig.apiUrl + "querykkstat.json?";
	String tradeDateUrl = AppConfig.apiUrl + "getTradeDate.json?";
	String redemptionUrl = AppConfig.apiUrl + "redemption.json?";
	String valuFlagUrl = AppConfig.apiUrl + "valuflag.json?";
	String tradeAccoUrl = AppConfig.apiUrl + "querytradeacco.json?";
	String valuTradeUrl = AppConfig.apiUrl + "ValuTrade.json?";
	String valuListUrl = AppConfig.apiUrl + "GetValuList.json?";
	String valuTradeChangeUrl = AppConfig.apiUrl + "ValuTradeChange.json?";
	String hisValuQueryUrl = AppConfig.apiUrl + "hisvaluquery.json?";
	String valuTradeChangeConfirmUrl = AppConfig.apiUrl + "ValuTradeChange.json?";
	String queryMarketUrl = AppConfig.apiUrl + "queryMarket.json?";
	String fundStateUrl = AppConfig.apiUrl + "fundStateQuery.json?";
	String accountByNewUrl = AppConfig.apiUrl + "getAccountByNew.json?";
	String accountInfoByNewUrl = AppConfig.apiUrl + "getAccountInfoByNew.json?";
	String historyTradeUrl = AppConfig.apiUrl + "queryHistoryTrade.json?";
	String currentDateTradeUrl = AppConfig.apiUrl + "queryCurrentDateTrade.json?";
	String bonusUrl = AppConfig.apiUrl + "bonus.json?";
	String targetFundsUrl = AppConfig.apiUrl + "targetFunds.json?";
	String netvalueUrl = AppConfig.apiUrl + "queryNetvalue.json?";
	String chinapayOpenAccoUrl = AppConfig.apiUrl + "chinapayOpenacco.json?";
	String queryBonusUrl = AppConfig.apiUrl + "queryBonus.json?";
	String queryFundUrl = AppConfig.apiUrl + "queryfund.json?";
	String fundIntroUrl = AppConfig.apiUrl + "queryFoudintro.json?";
	String sourceFundsUrl = AppConfig.apiUrl + "querySourceFunds.json?";
	String withDrawUrl = AppConfig.apiUrl + "withDraw.json?";
	String modifyRiskInfoUrl = AppConfig.apiUrl + "modifyRiskinfo.json?";
	String hisProfitQueryUrl = AppConfig.apiUrl + "hisprofitQuery.json?";
	String hisConfirmUrl = AppConfig.apiUrl + "queryHisconfirm.json?";
	/**
	 * Like most entries here, it ends in "?" so that request parameters follow directly.
	 */
	String tradeFareQueryUrl = AppConfig.apiUrl + "tradefarequery.json?";

}
