/*
 * Sends the survey answers in the background and reports the outcome. doInBackground reads the
 * whole response for the first URL into one string. onPostExecute then dismisses the activity's
 * progress dialog and parses the response, stores the returned risk level on the user info, and
 * shows a confirmation dialog whose button closes the survey. Empty, unparsable or incomplete
 * responses show the network error instead.
 */
package com.eldeto.risk;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.eldeto.R;
import com.eldeto.bean.RiskBean;
import com.eldeto.bean.RiskBean.RiskInfo;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.pellevel.PellevelUrlConnection;
import com.pellevel.excption.HttpServiceErrorException;
import com.pellevel.excption.NoNetworkActivityException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;

class SurveySubmitTask extends AsyncTask{
	final RiskSurveyActivity activity;

	SurveySubmitTask(RiskSurveyActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Joins response lines without their line breaks; each caught network or IO failure is only
	 * logged, so the caller gets whatever was read before it, possibly an empty string.
	 */
	protected String fetchContent(String... urls) {
		StringBuilder content = new StringBuilder();
		InputStream in = null;
		try {
			in = PellevelUrlConnection.getInputStream(activity, urls[0],"");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line = null;
			while ((line = reader.readLine()) != null) {
				content.append(line);
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (NoNetworkActivityException e) {
			e.printStackTrace();
		} catch (HttpServiceErrorException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the stream even after a failure; an error on close is only logged.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return content.toString();
	}
	
	protected void handleResult(String requestResult) {
		FundUtils.dismissDialogSafely(activity.progressDialog);
		// An empty body is how fetchContent signals that nothing was read.
		if(TextUtils.isEmpty(requestResult)) {
			FundUtils.showNetworkError(activity);
		} else {
			try{
			RiskBean result = JsonUtil.fromJson(requestResult, RiskBean.class);
			// checkResponse decides whether to continue; when it returns false, this method stops
			// without showing anything itself.
			if(!AppUtils.checkResponse(activity, result, requestResult)) {
				return;
			}
			// Only the first risk entry is used; a null first entry counts as a failed response.
			if(result == null || result.body == null || result.body.riskinfo == null || result.body.riskinfo.isEmpty() || result.body.riskinfo.get(0) ==null) {
				FundUtils.showNetworkError(activity);
			} else {
				RiskInfo qualityExptInfo = result.body.riskinfo.get(0);
				activity.app.userInfo.setRiskability(qualityExptInfo.riskability);
				activity.app.userInfo.riskabilityName = qualityExptInfo.riskabilityName;//重新设置风险名称
				final FeatureDialog dialog = new FeatureDialog(activity, R.drawable.done_icon, "提交成功", "您的风险等级为[" + qualityExptInfo.riskabilityName + "]，重新登录后生效。");
		     	dialog.titleView.setText("提交成功");
		     	dialog.addButton("确认", new ConfirmClickListener(this, dialog));
		     	dialog.show();
			}
			} catch(Exception e) {
                e.printStackTrace();
				FundUtils.showNetworkError(activity);
			}
			
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// submitAnswers passes a String[] to execute, and it arrives here as the varargs array
		// itself, so the cast holds.
		String[] urls = (String[])params;
		return fetchContent(urls);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		handleResult((String)result);
	}
}
