/*
 * Base for plain activities: it hides the title bar, keeps the application object for subclasses,
 * and offers a non-cancelable loading dialog, a server-busy toast and a response check handed to
 * AppUtils.
 */
package com.eldeto.otheractivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;

import com.eldeto.IcbcAppcation;
import com.eldeto.bean.BaseBean;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.Utils;

public class BaseActivity extends Activity {

	protected IcbcAppcation application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and before any content is set, which Android requires
		// for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		application = (IcbcAppcation) getApplication();
	}

	protected ProgressDialog loadingDialog;

	public void showLoading() {
		// A new dialog replaces the field each call, so hideLoading only cancels the most recent
		// one.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("数据正在加载中,请稍后...");
		loadingDialog.setCancelable(false);
		Utils.safeShowDialog(loadingDialog);
	}

	public void hideLoading() {
		Utils.safeCancelDialog(loadingDialog);
	}

	protected void showServerBusy() {
		Utils.showToast(this, "服务器忙，请稍后再试_");
	}

	public boolean checkStateBean(BaseBean baseBean, String responseData) {
		return AppUtils.checkResponse(this,baseBean, responseData);
	}
}
