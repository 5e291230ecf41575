/*
 * Builds and shows AlertDialogs through FundUtils.showDialogSafely and returns the dialog, so
 * callers can keep a reference to it. The message helpers chain from showMessageDialog to
 * showMessageDialogWithButton to showDialogWithListener, adding defaults at each step.
 */
package com.eldeto.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

/**
 * 对话框简单封装
 * 
 */
public class DialogUtils {

	/**
	 * 显示信息提示窗口
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @return
	 */
	public static AlertDialog showMessageDialog(Context context, String title, String message) {
		// Uses "确定" as the button text, and the button dismisses the dialog.
		return showMessageDialogWithButton(context, title, message, "确定");
	}

	/**
	 * 含自定义视图的窗口
	 * @param context
	 * @param title
	 * @param message
	 * @param view
	 * @param strPositiveButton
	 * @param strNegativeButton
	 * @param positiveListener
	 * @param nagativeListener
	 * @return
	 */
	public static AlertDialog showCustomDialog(Context context, String title, String message, View view,
	        String strPositiveButton, String strNegativeButton, OnClickListener positiveListener,
	        OnClickListener nagativeListener) {
		// Both buttons and the custom view come from the caller. The dialog cannot be cancelled,
		// so it closes only through a button.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setView(view);
		builder.setPositiveButton(strPositiveButton, positiveListener);
		builder.setNegativeButton(strNegativeButton, nagativeListener);
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		FundUtils.showDialogSafely(dialog);
		return dialog;
	}

	/**
	 * Adds a DefaultDismissListener as the only button's action.
	 */
	public static AlertDialog showMessageDialogWithButton(Context context, String title, String message, String button) {
		return showDialogWithListener(context, title, message, button, new DefaultDismissListener());
	}

	public static AlertDialog showDialogWithListener(Context context, String title, String message, String button, OnClickListener clickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(button, clickListener);
		// With cancelable false, the back key and outside touches do not close the dialog, so the
		// single button is the only way out.
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		FundUtils.showDialogSafely(dialog);
		return dialog;
	}

	public static AlertDialog showConfirmDialog(Context context, String title, String message, String positiveBtn,
	        String nagativeBtn, OnClickListener positiveBtnListener) {
		// Returns null without building a dialog when the context is a finishing activity, so
		// callers must handle a null result. This dialog stays cancelable, unlike the other
		// helpers.
		if (context instanceof Activity && ((Activity) context).isFinishing())
			return null;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(positiveBtn, positiveBtnListener);

		builder.setNegativeButton(nagativeBtn, new DismissDialogListener());

		AlertDialog dialog = builder.create();
		FundUtils.showDialogSafely(dialog);

		return dialog;
	}
}
