/*
 * Login screen for a fund account: the user picks a certificate type from a wheel popup and enters
 * a number, a password and, after a failed attempt, a captcha. Saved preferences restore the last
 * type and a masked number. The type list comes from the application cache or a request with load
 * code 222. Without a visible captcha row, login goes through networkRequester with load code 111
 * and is answered in doInUI. Once the row shows, LoginThread sends it and handleLoginResponse
 * takes the reply. Both paths save or clear the remembered fields and leave via returnToCaller; a
 * failure reveals the captcha and fetches a new image.
 */
package com.eldeto.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.AppInfo;
import com.eldeto.DictionaryUrls;
import com.eldeto.LoginUrls;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.bean.LoginInfoBean;
import com.eldeto.bean.QueryDictionaryBean;
import com.eldeto.home.HomeActivity;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.registration.RegisteredActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.pellevel.adapters.ArrayWheelAdapter;
import com.eldeto.view.WheelView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 财富账户登录. */

public class LoginActivity extends ICBCRootActivity {
	/** popupWindow. */
	PopupWindow popupWindow;
	/** 证件类型的滚动控件. */
	WheelView wheelView;
	/** ArrayAdapter. */
	private ArrayAdapter<String> spinnerAdapter;
	/** 进度条. */
	private ProgressDialog progressDialog3;
	/** 是否记住编辑框值的CheckBox. */
	private CheckBox rememberCheckBox;
	/** 登录编辑框. */
	private EditText idNumberEdit, passwordEdit, captchaEdit;
	/** 恢复后的完整的证件号码. */
	private String fullId;
	/** 证件类型. */
	String certificateId;
	/** 证件类型. */
	String certificateName;
	/** 证件类型. */
	Button certificateButton;

	/** 验证码布局. */
	private LinearLayout captchaLayout;
	/** 验证码. */
	ImageView captchaImage;
	/** 验证码提示按钮. */
	TextView captchaHint;
	/** 证件类型列表. */
	List<QueryDictionaryBean.Identity> identities;
	/** 登录有无错误. */
	private boolean needCaptcha = false;

	/**
	 * LoginCode extra; the value 75 makes the title back button just finish instead of going
	 * through returnToCaller.
	 */
	private String loginCode;
	/**
	 * maskedId holds the masked number shown at restore, so onClick can tell an untouched field
	 * from a new entry; idNumber and password hold the values being sent.
	 */
	private String maskedId, idNumber, password;
	private Intent intent;
	/**
	 * True when the caller set fromHome; then returnToCaller only finishes instead of opening
	 * HomeActivity.
	 */
	private boolean fromHome;

	/**
	 * Handler bound to this activity; messages 10 and 20 from showLoginError and showCaptchaReady
	 * update the captcha views through it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler uiHandler = new LoginHandler(this);
	private Map paramsMap;
	/**
	 * Written here and read by LoginThread: queryParams is the request body, requestUrl is used
	 * only for logging the request time.
	 */
	String queryParams, requestUrl;
	long requestTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The warm-prompt type is set before super.onCreate, so it is already in place when the
		// base onCreate runs.
		setWarmPromptType(OperationType.LOGIN);
		super.onCreate(savedInstanceState);
		fromHome = getIntent().getBooleanExtra("fromHome", false);

		intent = getIntent();
		loginCode = intent.getStringExtra("LoginCode");
		setTitle2("登录");
		setCancelButtonBackground(R.drawable.back_button);
		hideConfirmButton();
		// 将输入焦点设置给LinearLayout，防止输入账号的焦点出现的太早
		findViewById(R.id.login_layout).requestFocus();
		// 返回按钮的点击事件
		findViewById(R.id.btn_new_back1).setOnClickListener(this);
		findViewById(R.id.btn_fundaccount_login).setOnClickListener(this);
		findViewById(R.id.btn_registered).setOnClickListener(this);
		AppInfo.loginFlag = true;
		// 初始化各Views
		initViews();

		progressDialog3 = new ProgressDialog(this);
		progressDialog3.setMessage("数据正在加载中,请稍后...");
		progressDialog3.setCancelable(false);
		spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		certificateButton.setOnClickListener(this);
	}

	/** 请求证件类型列表. */
	final void requestCertificateTypes() {
		// Certificate type list request: the dictionary URL plus the common query parameters; 222
		// is the load code that doInUI answers with the list handling.
		final String url = new StringBuilder(String.valueOf(DictionaryUrls.dictionaryUrl)).append(app.buildCommonParams("")).toString();
		LogUtil.info("FundLoginActivity", "获取证件类型列表请求：" + url);
		networkRequester.load(this, AppConfig.createArgsBundle(url, 222, null));
	}

	/** 展示验证码 加载错误（重试 也在这里） */
	private void showLoginError(String message) {
		// Queues message 10 so the handler shows a non-empty message in a dialog and hides the
		// captcha image behind its hint, then starts fetching a fresh captcha; tapping the image
		// calls this with an empty message just to reload.
		Message msg = new Message();
		msg.what = 10;
		Bundle data = new Bundle();
		data.putString("message", message);
		msg.setData(data);
		uiHandler.sendMessage(msg);
		LogUtil.info("FundLoginActivity", "获取验证码地址：" + LoginUrls.captchaUrl);
		requestCaptcha();
	}

	/** 请求验证码图片. */
	private void requestCaptcha() {
		LogUtil.info("FundLoginActivity", "验证码请求URL：" + LoginUrls.captchaUrl);
		new CaptchaLoadTask(this).execute(LoginUrls.captchaUrl);
	}

	/** 获取验证码 成功 */
	final void showCaptchaReady() {
		// Re-enables the image that message 10 disabled; message 20 then makes it visible and
		// hides the hint.
		captchaImage.setEnabled(true);
		Message msg = new Message();
		msg.what = 20;
		msg.obj = captchaImage;
		uiHandler.sendMessage(msg);
	}

	/** 构建彈出框数据 */
	private void showIdentityPicker() {
		// Nothing opens while the certificate list is missing or empty, for example before the 222
		// response arrives.
		if ((identities == null) || (identities.isEmpty())) {
			return;
		}
		// The popup and wheel adapter are built only once, from the identities list at that
		// moment; later shows reuse them.
		if (popupWindow == null) {
			popupWindow = AppUtils.createPopupWindow(this, R.layout.gy_wheel_list, R.style.AnimBottom);
			wheelView = (WheelView) popupWindow.getContentView().findViewById(R.id.id_wheel);
			popupWindow.getContentView().findViewById(R.id.btn_unit_cancel).setOnClickListener(new DismissPopupListener(this));

			QueryDictionaryBean.Identity[] identityArray = identities.toArray(new QueryDictionaryBean.Identity[0]);
			ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(this, identityArray);
			wheelView.setViewAdapter(wheelAdapter);
		}
		// The confirm listener is set on every show; it reads the wheel index back into
		// identities.
		popupWindow.getContentView().findViewById(R.id.btn_unit_confirm).setOnClickListener(new IdentitySelectListener(this));
		popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
	}

	/** 初始化各Views. */
	private void initViews() {
		/** 忘记密码的TextView */
		TextView tv_forgetPwd = (TextView) findViewById(R.id.tv_forgetpwd);
		tv_forgetPwd.setOnClickListener(this);
		tv_forgetPwd.setText(Html.fromHtml("<u>忘记密码?</u>"));
		certificateButton = (Button) findViewById(R.id.btn_certificate_type);
		rememberCheckBox = (CheckBox) findViewById(R.id.iv_fundaccount_loginrememberuserID);
		/** 证件号码的编辑框. */
		idNumberEdit = (EditText) findViewById(R.id.et_fundaccount_loginuser);
		/** 密码的编辑框. */
		passwordEdit = (EditText) findViewById(R.id.et_fundaccount_loginpassword);
		captchaEdit = (EditText) findViewById(R.id.et_captcha);
		FundUtils.setLeftGravity(idNumberEdit);
		FundUtils.setLeftGravity(passwordEdit);
		FundUtils.setLeftGravity(captchaEdit);
		/** 验证码. */
		captchaLayout = (LinearLayout) findViewById(R.id.ll_captcha);

		captchaImage = (ImageView) findViewById(R.id.iv_captcha);
		captchaImage.setOnClickListener(this);
		captchaHint = (TextView) findViewById(R.id.tv_captcha);
		// Must run after the edit fields, checkbox and certificate button are looked up, because
		// it writes into them.
		restoreSavedLogin();
		// 如果是验证码项目
		if (needCaptcha) {
			captchaLayout.setVisibility(View.VISIBLE);
		}
		// The list cached on the application object avoids a second request when this screen is
		// opened again.
		if ((app.identities == null) || (app.identities.isEmpty())) {
			requestCertificateTypes();
		} else {
			identities = app.identities;
		}
	}

	/** 恢复页面上次保存的数据. */
	private void restoreSavedLogin() {
		// 获取sharedpreferences，看用户是否记住了证件类型和ID,如果记住了将其显示在登录页面上
		if (sp.getBoolean("com.eldeto.activity.login.FundLoginActivity.switchStatus", true)) {
			rememberCheckBox.setChecked(true);
			// If any of the three saved values is empty, the type falls back to id 0 and the
			// number field stays blank.
			if (TextUtils.isEmpty(sp.getString("com.eldeto.activity.login.FundLoginActivity.certificate_id", ""))
					|| TextUtils.isEmpty(sp.getString("com.eldeto.activity.login.FundLoginActivity.certificate_name", ""))
					|| TextUtils.isEmpty(sp.getString("com.eldeto.activity.login.FundLoginActivity.ID", ""))) {
				certificateId = "0";
				certificateName = "身份证";
			} else {
				/** 证件类型 */
				certificateName = sp.getString("com.eldeto.activity.login.FundLoginActivity.certificate_name", "");
				certificateButton.setText(certificateName);
				certificateId = sp.getString("com.eldeto.activity.login.FundLoginActivity.certificate_id", "");
				// 获取保存的ID
				fullId = sp.getString("com.eldeto.activity.login.FundLoginActivity.ID", "");

				// 按ID长度隐藏其中一部分再显示
				int id_length = fullId.length();
				// Numbers of 15 or more characters keep the first 6 and last 4 with 8 stars
				// between; an 18-character number shows as 6 characters, 8 stars and 4 characters,
				// still 18 long.
				if (fullId.length() >= 15) {
					// 身份证号显示*，并将值赋给登录编辑框
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < 8; i++) {
						sb.append("*");
					}
					idNumberEdit.setText(fullId.substring(0, 6) + sb.toString() + fullId.substring(fullId.length() - 4));
				} else {
					// Shorter numbers: from length 5 up, all but the last 4 are kept, then 3 stars
					// and the last character, so 10 characters become 6 + 3 + 1; exactly 4 become
					// 3 stars plus the last character; fewer than 4 leave the field empty.
					String str = "";
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < 3; i++) {
						sb.append("*");
					}
					if (id_length >= 5) {
						// EditText上展示的可能是身份证号码可能是其他的证件号码，且其长度至少大于4,否则为其他的输入的证件号码
						str = fullId.substring(0, id_length - 4) + sb.toString() + fullId.substring(id_length - 1, id_length);
					}
					if (id_length == 4) {
						str = sb.toString() + fullId.substring(id_length - 1, id_length);
					}
					idNumberEdit.setText(str);
				}
				// The cursor goes to the end, and the shown text is kept as maskedId for the
				// comparison at login.
				idNumberEdit.setSelection(idNumberEdit.getText().length());
				maskedId = idNumberEdit.getText().toString();
			}
		} else {
			// certificateId是证件类型0表示身份证
			certificateId = "0";
			certificateName = "身份证";
			rememberCheckBox.setChecked(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 验证码图片
		case R.id.iv_captcha:
			showLoginError("");
			break;
		/** 忘记密码. */
		case R.id.tv_forgetpwd:
			startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));

			break;
		/** 注册按钮. */
		case R.id.btn_registered:
			startActivity(new Intent(LoginActivity.this, RegisteredActivity.class));
			break;
		// 标题的回退按钮
		case R.id.btn_new_back1:
			if ((loginCode != null) && (loginCode.equals("75"))) {
				finish();
			} else {
				// A TimeOut extra equal to timeout clears app.userInfo before returnToCaller.
				if (!TextUtils.isEmpty(intent.getStringExtra("TimeOut"))) {
					if (intent.getStringExtra("TimeOut").equals("timeout")) {
						app.userInfo = null;
					}
				}
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
				returnToCaller();
			}
			break;
		/** 证件类型的单选按钮. */
		case R.id.btn_certificate_type:
			hideKeyboard(v.getWindowToken());
			showIdentityPicker();

			break;
		/** 登录按钮. */
		case R.id.btn_fundaccount_login:

			String error_message = getString(R.string.error_confirm_name);

			// If the certificate button shows the error_confirm_name text, that text is shown in a
			// dialog and the login stops.
			if (error_message.equals(certificateButton.getText())) {
				DialogUtils.showMessageDialog(this, "提示", error_message);
				return;
			}
			// 获取登录编辑框中的证件号码，并对其trim
			idNumber = idNumberEdit.getText().toString().trim();
			if (TextUtils.isEmpty(idNumber)) {
				DialogUtils.showMessageDialog(this, "提示", "请输入证件号码");
				return;
			}
			// 获取密码编辑框中的密码，并对其trim
			password = passwordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(password)) {
				DialogUtils.showMessageDialog(this, "提示", "请输入密码");
				return;
			}
			// 证件号码仍是隐藏后的显示值时，换回完整的证件号码
			if (idNumber.contains("*") && (null != fullId)) {
				if (idNumber.equals(maskedId)) {
					idNumber = fullId;
				}
			}
			// FundUtils.isAccountValid gates the rest with the password; when it returns false
			// nothing further happens here.
			if (FundUtils.isAccountValid(this, password)) {
				// The captcha is required only after a failed login has set needCaptcha.
				if (needCaptcha && TextUtils.isEmpty(captchaEdit.getText().toString().trim())) {
					DialogUtils.showMessageDialog(this, "提示", "请输入验证码");
					return;
				}
				// URL-encode password
				try {
					// Encoded before being placed in the query string; Java requires UTF-8
					// support, so the catch is not expected to run.
					password = URLEncoder.encode(password, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				hideKeyboard(passwordEdit.getWindowToken());

				// The encrypted password replaces the encoded one only when AppConfig.testMode is
				// set; in that mode an empty result stops the login with showEncryptError.
				String encryptPwd = encryptWithPublicKey(password);
				if (AppConfig.testMode) {
					if (TextUtils.isEmpty(encryptPwd)) {
						showEncryptError();
						return;
					}
					else
						password = encryptPwd;
				}

				// URL for the networkRequester path; it is built before the branch but used only
				// when the captcha row is not shown.
				String url = new StringBuilder(String.valueOf(LoginUrls.loginUrl)).append(app.buildCommonParams("")).append("&identity_type=").append(certificateId).append("&identityno=")
						.append(idNumber).append("&password=").append(password).append("&identifying_code=").append(captchaEdit.getText().toString().trim())
						.toString();
				// Certificate type F adds login_type=1, here and in both captcha-path parameter
				// sets.
				if ((!TextUtils.isEmpty(certificateId)) && (certificateId.equals("F"))) {
					url = new StringBuilder(url).append("&login_type=1").toString();
				}

				/** 当存在验证码时 */
				if (captchaLayout.isShown()) {

					// With the captcha row on screen, the same fields go into a body built on
					// FundUtils.buildQueryParams instead of the common URL parameters, and
					// LoginThread sends it.
					queryParams = new StringBuilder(String.valueOf(FundUtils.buildQueryParams(this))).append("&identity_type=").append(certificateId).append("&identityno=")
							.append(idNumber).append("&password=").append(password).append("&identifying_code=").append(captchaEdit.getText().toString().trim())
							.toString();
					if ((!TextUtils.isEmpty(certificateId)) && (certificateId.equals("F"))) {
						queryParams = new StringBuilder(queryParams).append("&login_type=1").toString();
					}

					paramsMap = new HashMap();
					paramsMap.put("merchant_id", "GY");
					paramsMap.put("channel", "1");
					paramsMap.put("user_type", "p");
					paramsMap.put("version", AppInfo.getVersionName(this));
					paramsMap.put("_pla", new StringBuilder(String.valueOf(AppInfo.getAppName(this))).append("_").append("andr").append("_")
							.append(AppInfo.getVersionName(this)).append("_").append("_").append(AppInfo.getAppCode(this)).toString());
					paramsMap.put("identity_type", certificateId);
					paramsMap.put("identityno", idNumber);
					paramsMap.put("password", password);
					paramsMap.put("identifying_code", captchaEdit.getText().toString().trim());
					if ((!TextUtils.isEmpty(certificateId)) && (certificateId.equals("F")))
						paramsMap.put("login_type", "1");
					new LoginThread(this).start();
				} else {
					// requestUrl and requestTime are recorded so the 111 response can log how long
					// the request took.
					requestUrl = url;
					LogUtil.info("FundLoginActivity", "登录请求:" + LoginUrls.loginUrl);
					FundUtils.showDialogSafely(progressDialog3);
					requestTime = System.currentTimeMillis();
					FundUtils.logStartTime(this);
					networkRequester.load(this, AppConfig.createArgsBundle(url, 111, null));
				}
				// The progress dialog is shown for both paths; doInUI and handleLoginResponse
				// dismiss it.
				FundUtils.showDialogSafely(progressDialog3);

			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Overridden without calling super, so the system back key does nothing; leaving goes through
	 * the title back button or a finished login.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		if (progressDialog3 != null) {
			progressDialog3.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void doInUI(Bundle bundle) {
		super.doInUI(bundle);
		dismissProgress();
		String json = (String) bundle.get("responseData");

		int action_type = bundle.getInt("load_code");
		switch (action_type) {
		/** 登录请求结果. */
		case 111: {
			// Login response from the networkRequester path, handled the same way as in
			// handleLoginResponse; a null parse shows a try-later dialog.
			dismissProgress();
			FundUtils.logRequestTime(this, requestTime, requestUrl);

			LoginInfoBean loginInfoBean = JsonUtil.fromJson(json, LoginInfoBean.class);
			if (loginInfoBean == null) {
				DialogUtils.showMessageDialog(LoginActivity.this, "提示", "登录失败！请稍后再试");
				break;
			}
			LogUtil.info("FundLoginActivity", "登录请求结果:" + json);
			// resp_code 0 is success; any other code is treated as a failed login below.
			if ("0".equals(loginInfoBean.getStatus().resp_code)) {
				SharedPreferences.Editor loginEditor = sp.edit();

				// Remembered fields are saved only when the checkbox is checked and blanked
				// otherwise, which restoreSavedLogin then reads as nothing remembered. idNumber is
				// the full number here, since a masked value was swapped for fullId.
				loginEditor.putBoolean("com.eldeto.activity.login.FundLoginActivity.switchStatus", rememberCheckBox.isChecked());

				// 存证件类型
				if (rememberCheckBox.isChecked()) {
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.certificate_id", certificateId);
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.certificate_name", certificateName);
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.ID", idNumber);
				} else {
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.certificate_id", "");
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.certificate_name", "");
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.ID", "");
				}
				loginEditor.commit();

				app.saveLoginInfo(loginInfoBean);
				setResult(Activity.RESULT_OK);

				// 如果登录成功则直接返回
				returnToCaller();
				break;
			}
			// A failure turns on the captcha: needCaptcha makes it mandatory, and the now visible
			// row routes the next attempt through LoginThread.
			needCaptcha = true;
			captchaLayout.setVisibility(View.VISIBLE);
			showLoginError(loginInfoBean.getStatus().resp_msg);
			break;
		}

		// 获取证件类型列表的响应
		case 222:

			// An empty body, or a list that is null or empty, ends in the network error dialog
			// with retry and OK buttons, and nothing is cached.
			if (TextUtils.isEmpty(json)) {
				hideProgressDialog();
				this.showNetworkErrorDialog();
				return;
			}

			QueryDictionaryBean bean = JsonUtil.fromJson(json, QueryDictionaryBean.class);

			if ((bean == null) || (bean.body == null) || (bean.body.setListPosition() == null) || (bean.body.setListPosition().isEmpty())) {
				hideProgressDialog();
				this.showNetworkErrorDialog();
				return;
			}

			// The list is cached on the application object and also used by this screen's picker.
			app.identities = bean.body.setListPosition();
			identities = app.identities;
			if ((null != bean.status) && (!TextUtils.isEmpty(bean.status.resp_timestamp))) {
				app.setServerTime(bean.status.resp_timestamp);
				LogUtil.info("FundLoginActivity", "resp_timestamp = " + bean.status.resp_timestamp);
			}

			break;
		}
	}

	/** 隐藏進度條. */
	private void dismissProgress() {
		FundUtils.dismissDialogSafely(progressDialog3);
	}

	/** 处理登录请求的响应. */
	final void handleLoginResponse(String json) {

		// Called on the UI thread by LoginThread with its response; the steps match the 111 case
		// of doInUI.
		dismissProgress();
		FundUtils.logRequestTime(this, requestTime, requestUrl);

		LoginInfoBean loginInfoBean = JsonUtil.fromJson(json, LoginInfoBean.class);
		if (loginInfoBean == null) {
			DialogUtils.showMessageDialog(LoginActivity.this, "提示", "登录失败！请稍后再试");
		} else {
			if ("0".equals(loginInfoBean.getStatus().resp_code)) {
				SharedPreferences.Editor loginEditor = sp.edit();

				loginEditor.putBoolean("com.eldeto.activity.login.FundLoginActivity.switchStatus", rememberCheckBox.isChecked());

				// 存证件类型
				if (rememberCheckBox.isChecked()) {
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.certificate_id", certificateId);
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.certificate_name", certificateName);
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.ID", idNumber);
				} else {
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.certificate_id", "");
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.certificate_name", "");
					loginEditor.putString("com.eldeto.activity.login.FundLoginActivity.ID", "");
				}
				loginEditor.commit();


				app.saveLoginInfo(loginInfoBean);
				setResult(Activity.RESULT_OK);

				// 如果登录成功则直接返回
				returnToCaller();
			} else {
				// Failure keeps the captcha row on, shows resp_msg and loads a new captcha image.
				needCaptcha = true;
				captchaLayout.setVisibility(View.VISIBLE);
				showLoginError(loginInfoBean.getStatus().resp_msg);

			}
		}
	}

	/** 返回调用的Activity. */
	public void returnToCaller() {
		// Launched from home: just finish back to it; otherwise HomeActivity is opened before
		// finishing.
		if (fromHome) {
			finish();
		} else {
			Intent ii = new Intent(this, HomeActivity.class);
			startActivity(ii);
			finish();
		}

	}

	// 网络异常对话框（加载数据）
	private void showNetworkErrorDialog() {
		String message;
		// The dialog text depends on connectivity: the no-network string when offline, otherwise
		// the platform problem string.
		if (!FundUtils.isNetworkAvailable(this)) {
			message = getString(R.string.prompt_no_net_work);
		} else {
			message = getString(R.string.plateform_problem);
		}
		DialogUtils.showCustomDialog(this, getString(R.string.error_dialog_title), message, null, getString(R.string.label_retry), getString(R.string.label_ok),
				new LoginRetryListener(this), new FinishClickListener(this));
	}

}
