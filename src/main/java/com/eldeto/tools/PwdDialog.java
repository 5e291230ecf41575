/*
 * Shows a password-entry dialog whose layout is inflated once in the constructor. Both buttons
 * route to the single onClick, which either just closes the dialog or reads the typed text, hands
 * it to the caller's callback and then closes.
 */
package com.eldeto.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.eldeto.R;

public class PwdDialog extends Dialog implements View.OnClickListener {

	public interface OnPwdCallBack {
		/**
		 * Receives the entered text as typed, which may be empty when the user confirms without
		 * typing.
		 */
		void callBack(String pwd);
	}

	private Context activity;
	private View dialogView;
	private Button btnSure;
	private Button btnCanel;
	private EditText etPwd;
	private OnPwdCallBack callback;

	public PwdDialog(Context context, OnPwdCallBack callback) {
		super(context, R.style.CebDialog);
		this.activity = context;
		this.callback = callback;
		dialogView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_pwd, null);
		// 构造布局参数
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		setContentView(dialogView, layoutParams);
		dialogView.setBackgroundResource(R.color.transparent);
		btnSure = (Button) dialogView.findViewById(R.id.btn_dialog_sure);
		btnCanel = (Button) dialogView.findViewById(R.id.btn_dialog_canel);
		etPwd = (EditText) dialogView.findViewById(R.id.et_dialog_pwd);
		// This dialog is the listener for both buttons, so onClick must tell them apart by view
		// id.
		btnSure.setOnClickListener(this);
		btnCanel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_dialog_canel:
			this.dismiss();
			break;
		case R.id.btn_dialog_sure:
			// The text is read before dismiss so the callback gets it. The callback may be null,
			// and then confirming only closes the dialog.
			String pwd = etPwd.getText().toString();
			if (callback != null) {
				callback.callBack(pwd);
			}
			this.dismiss();
			break;
		default:
			break;
		}
	}

}
