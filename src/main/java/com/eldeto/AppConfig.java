package com.eldeto;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public class AppConfig {

	public static boolean debug = false;
	/**
	 * Copies debug once at class load. Later changes to debug do not reach it.
	 */
	public static boolean debugEnabled = debug;
	private static boolean useLocalServer = false;
	private static boolean useLanServer = false;

	public static boolean testMode = false;

	public static final String testBaseUrl = useLanServer ? "http://192.168.4.65:9080/GYGJ/" : "http://192.168.4.65:8080/GYGJ/";

	/**
	 * Both URLs are fixed at class load from the private flags.
	 */
	public static final String baseUrl = serverUrl(useLocalServer ? testBaseUrl : "https://fund-service.example/GYGJ/");
	public static final String apiUrl = baseUrl + "client-method/";

	/**
	 * With the system property fund.server set (e.g. http://127.0.0.1:8080), points an absolute URL
	 * at that server and keeps its path; without it the URL stays as it is.
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty("fund.server");
		return server == null ? url : server + url.replaceFirst("^[a-zA-Z]+://[^/]+", "");
	}

	public static final Bundle createArgsBundle(String path, int id, String title) {
		Bundle args = new Bundle();
		args.putInt("load_code", id);
		args.putString("my_path", path);
		return args;
	}



	private static Toast toast = null;
	/**
	 * One Toast is reused, so rapid calls replace the text instead of queueing, and the first
	 * context is kept.
	 */
	public static void showToast(Context context, String content) {
		if (toast  == null) {
			toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
		}else {
			toast.setText(content);
		}
		
		toast.show();
	}

}
