/*
 * Lets the signed-in user change the phone number on record through two HTTP GET requests: one
 * asks the server to text a code to the entered number, and the other submits the number with that
 * code. Both requests read the customer number, id type and id number from
 * activity.application.userInfo, so that must be set before either button is tapped. Requesting a
 * code starts a Timer that posts the remaining seconds to handler each second; handler shows them
 * on the button until zero, when setResend re-enables it, and any failure of the code request
 * calls setResend early. After a successful change the host activity returns the new number with
 * RESULT_OK and finishes.
 */
package com.eldeto.otheractivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.eldeto.HostConst;
import com.eldeto.R;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.LoginInfoBean;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.Logger;
import com.eldeto.tools.Utils;
import com.eldeto.view.CustomDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;

/**
 * 更新手机号
 */
public class UpdatePhoneNumberFragment extends Fragment implements
		View.OnClickListener {
	private static final String TAG = "UpdatePhoneNumberFragment";

	/**
	 * Set in onCreateView by casting getActivity(), so the host must be a SingleActivity; it
	 * supplies the title bar, loading and server-busy views, and the application holding userInfo.
	 */
	private SingleActivity activity;// 宿主

	private EditText et_phone_number;// 手机号输入框
	private EditText et_verification_code;// 短信验证码输入框
	private Button btn_get_verification_code;// 获取短信验证码按钮
	/**
	 * Replaced on each runTimerTask call and cancelled by setResend and onDestroy.
	 */
	private Timer timer;// 用于控制120s后，才能再次获取验证码

	protected static final int COUNT_DOWN = 0; // 获取验证码后的倒计时
	/**
	 * Decremented by the timer thread after each message, so messages carry 120, 119, and so on
	 * down to 0.
	 */
	private int time = 0; // 获取验证码后的倒计时的秒数

	/**
	 * Built without a Looper argument, so it binds to the thread creating the fragment;
	 * handleMessage then runs there and can update the button posted to from the timer thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case COUNT_DOWN: {
				// 验证码倒计时，修改按钮显示时间
				if ((Integer) msg.obj > 0) {
					btn_get_verification_code.setText(new StringBuilder(String
							.valueOf(msg.obj)).append("\"").toString());
					// Reapplied on every tick so the button stays unclickable for the whole
					// countdown.
					btn_get_verification_code.setClickable(false);
				} else {
					setResend();// 倒计时结束后设置为“再次发送”状态
				}
				break;
			}
			default:
				break;
			}
		}
	};

	private String sendFailTip = "验证码发送失败，请重新发送！";

	/** 修改按钮的样式及状态为：再次发送 */
	public void setResend() {
		// Null until a code has been requested at least once.
		if (timer != null) {
			timer.cancel();
		}
		btn_get_verification_code.setText("再次发送");
		// Replaces the gray background set by runTimerTask.
		btn_get_verification_code.setBackgroundResource(R.drawable.btn_huang1);
		btn_get_verification_code.setClickable(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (SingleActivity) getActivity();
		activity.tittleBarTitleTextView.setText("更新手机号");

		View view = inflater.inflate(R.layout.fragment_update_phone_number,
				container, false);

		et_phone_number = (EditText) view.findViewById(R.id.et_phone_number);
		et_verification_code = (EditText) view
				.findViewById(R.id.et_verification_code);
		btn_get_verification_code = (Button) view
				.findViewById(R.id.btn_get_verification_code);

		// Same button as btn_get_verification_code; both buttons route to onClick below.
		view.findViewById(R.id.btn_get_verification_code)
				.setOnClickListener(this);
		view.findViewById(R.id.btn_modify).setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// 获取验证码
		case R.id.btn_get_verification_code:
			getVerificationCode();
			break;
		
		// 提交
		case R.id.btn_modify:
			submit();
			break;

		default:
			break;
		}
	}

	/** 提交更改内容 */
	private void submit() {
		final String phoneNumber = et_phone_number.getText().toString().trim();
		// 检查手机号的合法性
		if (!checkPhoneNumber(phoneNumber)) {
			return;
		}

		// 检查验证码的合法性
		String verificationCode = et_verification_code.getText().toString();
		if (TextUtils.isEmpty(verificationCode)) {
			showTipDialog("请输入验证码");
			return;
		}
		// Besides being non-empty, the code must pass Utils.isSexBitVerificationCode before any
		// request is made.
		if (!Utils.isSexBitVerificationCode(verificationCode)) {
			showTipDialog("您输入的验证码有误，请重新输入");
			return;
		}

		// 创建请求
		Map<String, String> params = new HashMap<String, String>();
		// 登陆成功后获取的用户信息
		LoginInfoBean.Body.User_agent.UserInfo userInfo = activity.application.userInfo;
		params.put("customerNo", userInfo.custno);
		// 新手机号
		params.put("cusPhone", phoneNumber);
		params.put("smsCode", verificationCode);
		// 身份类型
		params.put("identity_type", userInfo.id_type);
		// 身份证号
		params.put("identityno", userInfo.idno);

		// All parameters, including the code and id number, are carried in the GET URL built by
		// Utils.createRequestUrl.
		String requestUrl = Utils.createRequestUrl(getActivity(),
				HostConst.IQuery.MODIFY_PHONE, params);
		// 请求地址中含有短信验证码，不写入日志
		Logger.i(TAG, "更新手机号请求");

		AsyncHttpClient httpClient = new AsyncHttpClient();
		// 设置请求超时时间
		httpClient.setTimeout(60 * 1000);
		// Hidden again in both onFailure and onSuccess, so every outcome clears it.
		activity.showLoading();
		httpClient.get(requestUrl, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
			}

			@Override
			public void onRetry(int retryNo) {
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] errorResponse, Throwable e) {
				Logger.w(TAG, "发送短信验证码请求失败", e);
				activity.showServerBusy();
				activity.hideLoading();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] response) {
				activity.hideLoading();
				// An empty body, unparsable JSON, or a missing status or resp_code all end in
				// showServerBusy.
				if (response != null && response.length > 0) {
					String responseStr = "";
					try {
						// UTF-8 is always supported, so the catch is not expected to run; if it
						// did, responseStr would stay empty and parsing would fail into the
						// server-busy branch.
						responseStr = new String(response, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					BaseBean json = JsonUtil.json2Bean(responseStr,
							BaseBean.class);
					if (json != null && json.status != null
							&& !TextUtils.isEmpty(json.status.resp_code)) {
						// A resp_code of "0" means success; any other code shows the server's
						// resp_msg, or server-busy when that message is empty.
						if ("0".equals(json.status.resp_code)) {
							// Stops any countdown still running before the activity closes.
							setResend();
							CustomDialog.DialogUtil.createGeneralDialog(
									activity,
									"提示",
									"手机号修改成功！",
									"确定",
									null,
									new android.content.DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.cancel();
											// Returns the host's own launching intent with a
											// phoneNumber extra added, so the caller gets its
											// original extras back as well.
											Intent intent = activity
													.getIntent()
													.putExtra("phoneNumber",
															phoneNumber);
											activity.setResult(Activity.RESULT_OK,
													intent);
											activity.finish();
										}
									}).show();
						} else {
							if (TextUtils.isEmpty(json.status.resp_msg)) {
								activity.showServerBusy();
							} else {
								showTipDialog(json.status.resp_msg);
							}
						}
					} else {
						Logger.w(TAG, "更新手机号请求失败", new Exception());
						activity.showServerBusy();
					}
				} else {
					Logger.w(TAG, "更新手机号请求失败", new Exception());
					activity.showServerBusy();
				}
			}
		});
	}
	/** 获取短信验证码 */
	private void getVerificationCode() {

		// 检查手机号的合法性
		String phoneNumber = et_phone_number.getText().toString().trim();
		if (!checkPhoneNumber(phoneNumber)) {
			return;
		}
		// 倒计时开始
		runTimerTask();

		// 创建请求
		LoginInfoBean.Body.User_agent.UserInfo userInfo = activity.application.userInfo;
		Map<String, String> params = new HashMap<String, String>();
		params.put("customerNo", userInfo.custno);
		// 手机号
		params.put("cusTelephone", phoneNumber);
		// 短信发送意图，固定值
		params.put("sendintent", "openacco");
		// 身份类型
		params.put("identity_type", userInfo.id_type);
		// 身份证号
		params.put("identityno", userInfo.idno);

		String requestUrl = Utils.createRequestUrl(getActivity(),
				HostConst.IQuery.GET_SMS_VERIFICATION_CODE, params);
		Logger.i(TAG, "发送短信验证码的请求：" + HostConst.IQuery.GET_SMS_VERIFICATION_CODE);

		AsyncHttpClient httpClient = new AsyncHttpClient();
		// 设置请求超时时间
		httpClient.setTimeout(60 * 1000);
		
		activity.showLoading();
		httpClient.get(requestUrl, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
			}

			@Override
			public void onRetry(int retryNo) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] errorResponse, Throwable e) {
				Logger.w(TAG, "发送短信验证码请求失败", e);
				// 给一个默认的失败提示，按钮修改为可点击状态
				showTipDialog(sendFailTip);
				activity.hideLoading();
				setResend();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] response) {
				activity.hideLoading();
				if (response != null && response.length > 0) {
					String responseStr = "";
					try {
						responseStr = new String(response, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					BaseBean json = JsonUtil.json2Bean(responseStr,
							BaseBean.class);
					if (json != null && json.status != null
							&& !TextUtils.isEmpty(json.status.resp_code)) {
						// On success the countdown keeps running, so a new code can be requested
						// only after the full 120 seconds.
						if ("0".equals(json.status.resp_code)) {
							showTipDialog("验证码已发送，请注意查收！");
						} else {
							// Releases the button at once because the server refused to send.
							setResend();
							if (TextUtils.isEmpty(json.status.resp_msg)) {
								showTipDialog(sendFailTip);
							} else {
								showTipDialog(json.status.resp_msg);
							}
						}
					} else {
						Logger.w(TAG, "发送短信验证码请求失败", new Exception());
						showTipDialog(sendFailTip);
						setResend();
					}
				} else {
					Logger.w(TAG, "发送短信验证码请求失败", new Exception());
					showTipDialog(sendFailTip);
					setResend();
				}
			}
		});
	}

	/**
	 * Shows a tip before returning false, so callers only need to return; the empty check comes
	 * first so blank input gets its own prompt.
	 */
	public boolean checkPhoneNumber(final String phoneNumber) {
		// 手机号检查
		if (TextUtils.isEmpty(phoneNumber)) {
			showTipDialog("请输入手机号");
			return false;
		}
		if (!Utils.isPhoneNumber(phoneNumber)) {
			showTipDialog("您输入的手机号有误，请重新输入");
			return false;
		}
		return true;
	}

	/** 获取短信验证码，倒计时线程启动 */
	private void runTimerTask() {
		// Stays gray until setResend restores the active background.
		btn_get_verification_code.setBackgroundResource(R.drawable.btn_gray);
		// 120s后用户才能再次获取验证码
		timer = new Timer();
		// Reset to 120 on every call, so a resend starts a full new countdown.
		time = 2 * 60;
		TimerTask task = new TimerTask() {
			public void run() {
				Message msg = new Message();
				msg.what = COUNT_DOWN;
				msg.obj = time;
				handler.sendMessage(msg);
				time--;
			}
		};
		// A delay of 0 shows 120 at once, then one tick per 1000 ms, 121 messages in all ending
		// with 0.
		timer.schedule(task, 0, 1000);
	}

	@Override
	public void onDestroy() {
		// Stops further ticks once the fragment is destroyed.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/** 显示提示dialog */
	public void showTipDialog(String message) {
		// Dialogs are created on the host activity with a fixed title and one confirm button.
		CustomDialog.DialogUtil.showTipDialog(activity, "提示", message, "确定");
	}

}
