/*
 * Login, registration and account-opening endpoint addresses, read once from AppConfig's already
 * computed base and API prefixes when the interface is first used.
 */
package com.eldeto;

/**
 * 登录与注册相关接口地址
 * 
 */
public interface LoginUrls {

	String loginUrl = AppConfig.apiUrl + "login.json";
	/**
	 * Served from baseUrl rather than from the client-method API path.
	 */
	String captchaUrl = AppConfig.baseUrl + "pictureCheckCode.jpeg";
	/**
	 * The trailing "?" lets buildQueryString append the common parameters directly without adding
	 * another "?".
	 */
	String sendSmsUrl = AppConfig.apiUrl + "mobileSend.json?";
	String sendMessageUrl = AppConfig.apiUrl + "sendMessage.json?";
	String authCodeValidateUrl = AppConfig.apiUrl + "mobileAuthCodeValidate.json?";
	String verifyMessageUrl = AppConfig.apiUrl + "verifyMessage.json?";
	String validateSignatureUrl = AppConfig.apiUrl + "validateSignature.json?";
	String offlineOpenAccountUrl = AppConfig.apiUrl + "queryOffLineIsOpenAccount.json?";
	String checkWeakPwdUrl = AppConfig.apiUrl + "checkWeakPwd.json?";
	String openAccountUrl = AppConfig.apiUrl + "openAcco.json?";
	String openTradeAccountUrl = AppConfig.apiUrl + "openTradeacco.json?";
	String payOpenAccountUrl = AppConfig.apiUrl + "payOpenacco.json?";



}
