/*
 * Dictionary and announcement endpoint addresses, built from AppConfig prefixes.
 */
package com.eldeto;

/**
 * 字典与公告相关接口地址
 * 
 */
public interface DictionaryUrls {

	String dictionaryUrl = AppConfig.apiUrl + "queryDictionary.json";
	String announcementUrl = AppConfig.baseUrl + "getannouncementServlet.json";

}
