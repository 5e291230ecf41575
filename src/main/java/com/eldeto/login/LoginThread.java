/*
 * Sends the captcha-path login with HttpUtil.postForString on a background thread, then hands the
 * response to handleLoginResponse on the UI thread, since that method updates views.
 */
package com.eldeto.login;

import com.eldeto.LoginUrls;
import com.eldeto.tools.HttpUtil;

class LoginThread extends Thread{

	final LoginActivity activity;
	
	LoginThread(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run(){
		// requestUrl only feeds the request-time log in handleLoginResponse.
		activity.requestUrl = new StringBuilder(
				String.valueOf(LoginUrls.loginUrl)).append("?").append(
				activity.queryParams).toString();
		activity.queryParams.replace("?", "");
		
		final String json = HttpUtil.postForString(
				LoginUrls.loginUrl, activity.queryParams);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.handleLoginResponse(json);
			}
		});
	}
	
	
}
