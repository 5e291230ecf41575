/*
 * Builds modal dialogs from one shared layout. The Builder collects a title, a message, button
 * texts and listeners, and optional content and bottom views. Its create() inflates the layout,
 * hides the title icon and title buttons, and then fills or hides each part. DialogUtil wraps the
 * Builder for common cases and makes every dialog it returns non-cancelable. The dialog itself
 * skips show() while its host activity is finishing, logs failures from cancel() instead of
 * throwing them, and offers methods that reveal the title icons after creation; those methods need
 * the layout that create() installs.
 */
package com.eldeto.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.tools.Logger;

public class CustomDialog extends Dialog {
	
	private static final String TAG = "CustomDialog";

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public CustomDialog(Context context) {
		super(context);
	}
	
	public TextView getMessageTextView () {
		return (TextView)this.findViewById(R.id.message);
	}

	
	/*
	 * (non-Javadoc)
	 * @see android.app.Dialog#show()
	 * 
	 * <p>可以对显示dialog时的context过程做相应的检测（比如说当显示dialog时，相应的activity已经destory了）</p>
	 */
	@Override
	public void show() {
		Context context = getContext();
		// The cast chain assumes the context is a ContextThemeWrapper whose base is an Activity.
		// That holds for dialogs built with a theme from an activity; any other context throws
		// ClassCastException here. If the activity is finishing, show() is skipped and the case is
		// logged with a stack trace.
		if(!((Activity)((ContextThemeWrapper)context).getBaseContext()).isFinishing()){
			super.show();
		}else {
			// The main function of this override is to capture this situation
			Logger.e(TAG, "显示Dialog时发现Activity已经destroy", new Exception());
		}
	}
	
	@Override
	public void cancel() {
		// The dialog is cancelled only while it is showing, and anything cancel() throws is
		// logged, so repeated or late calls do not propagate errors.
		try {
			if(isShowing())
				super.cancel();
		} catch (Exception e) {
			Log.e(TAG, "取消Dialog时取现异常", e);
		}
	}
	
	/**
	 * Created lazily on first use and shared by both title buttons; it cancels this dialog.
	 */
	private View.OnClickListener cancelOnClickListener;
	
	public View.OnClickListener getCancelOnClickListener() {
		if(cancelOnClickListener == null) {
			cancelOnClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancel();
				}
			};
		}
		return cancelOnClickListener;
	}

	/**
	 * 显示左上角的Icon
	 * 
	 */
	public void showTitleLeftIcon(View.OnClickListener listener){
		// This lookup needs the layout installed by Builder.create(), which hides this button. A
		// null listener makes the button cancel the dialog.
		Button btn_title_left_btn = (Button) this.findViewById(R.id.btn_title_left_btn);
		if(listener != null){
			btn_title_left_btn.setOnClickListener(listener);
		}else {
			btn_title_left_btn.setOnClickListener(getCancelOnClickListener());
		}
		btn_title_left_btn.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示右上角的Icon
	 * 
	 * 
	 */
	public void showTitleRightIcon(View.OnClickListener listener){
		// Works like showTitleLeftIcon but for the right button, with the same fallback to
		// cancelling.
		Button btn_title_right_btn = (Button) this.findViewById(R.id.btn_title_right_btn);
		if(listener != null){
			btn_title_right_btn.setOnClickListener(listener);
		}else {
			btn_title_right_btn.setOnClickListener(getCancelOnClickListener());
		}
		btn_title_right_btn.setVisibility(View.VISIBLE);
	}
	

	/**
	 * 显示title上面的微笑表情
	 */
	public void showTitleSmileIcon(){
		// The picture is set as the background, not the image source. The view starts hidden after
		// create().
		ImageView iv_title = (ImageView) this.findViewById(R.id.iv_title);
		iv_title.setBackgroundResource(R.drawable.img_success_2x);
		iv_title.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示title上面的哭表情
	 * 
	 */
	public void showTitleCryIcon(){
		ImageView iv_title = (ImageView) this.findViewById(R.id.iv_title);
		iv_title.setBackgroundResource(R.drawable.icon_failure2x);
		iv_title.setVisibility(View.VISIBLE);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private View bottomView;
		OnClickListener positiveButtonClickListener;
		OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}  

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			// getText returns a CharSequence, so this cast holds only when the resource text has
			// no styling. The same applies to the other int overloads.
			this.message = (String) context
			.getText(message);
			return this;
		}
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}
		
		public Builder setBottomView(View v) {
			this.bottomView = v;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
			this.positiveButtonText = (String)context.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
			this.negativeButtonText = (String)context.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public CustomDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing a theme makes the dialog wrap the context in a ContextThemeWrapper, which
			// show() relies on when it reaches the activity.
			final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
			View dialogView = inflater.inflate(R.layout.dialog, null);
			dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			TextView tv_title = (TextView)dialogView.findViewById(R.id.title);
			tv_title.setText(title);
			// All three title extras start hidden; the showTitle methods reveal them later.
			dialogView.findViewById(R.id.iv_title).setVisibility(View.GONE);
			dialogView.findViewById(R.id.btn_title_left_btn).setVisibility(View.GONE);
			dialogView.findViewById(R.id.btn_title_right_btn).setVisibility(View.GONE);
			
			final Button btn_post = (Button)dialogView.findViewById(R.id.positiveButton);
			// Without text the button is hidden, and so is the spacer, since a spacer is only
			// useful between two visible buttons.
			if (positiveButtonText != null) {
				btn_post.setText(positiveButtonText);
				btn_post.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With no listener the button just cancels the dialog. Otherwise the
						// listener receives the dialog and BUTTON_POSITIVE, and it is responsible
						// for dismissing.
						if(positiveButtonClickListener != null){
							positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}else {	
							dialog.cancel();
						}
					}
				});
			} else {
				btn_post.setVisibility(View.GONE);

				dialogView.findViewById(R.id.tv_spacing).setVisibility(View.GONE);
			}
			final Button btn_negative = (Button)dialogView.findViewById(R.id.negativeButton);
			if (negativeButtonText != null) {
				btn_negative.setText(negativeButtonText);
				btn_negative.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(negativeButtonClickListener != null){
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}else {
							dialog.cancel();
						}
					}
				});
			} else {
				btn_negative.setVisibility(View.GONE);

				dialogView.findViewById(R.id.tv_spacing).setVisibility(View.GONE);
			}
			// A null message leaves the layout's own text in place.
			if (message != null) {
				((TextView) dialogView.findViewById(R.id.message)).setText(message);
			} 
			if(contentView != null) {

				LinearLayout l = (LinearLayout) dialogView.findViewById(R.id.content);

				// Clears whatever the layout put in the content area before adding the caller's
				// view at full width.
				l.removeAllViews();

				l.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			
			if(bottomView != null) {
				// The bottom area is replaced the same way, so the caller's view takes the place
				// of everything there.
				LinearLayout l = (LinearLayout) dialogView.findViewById(R.id.ll_bottom_btn);
				
				l.removeAllViews();

				l.addView(bottomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// Installs the filled dialogView as the window content.
			dialog.setContentView(dialogView);

			return dialog;
		}

	}

	public static class DialogUtil {
		/**
		 * Marks that no layout should be inflated for the content or bottom area.
		 */
		private static final int NO_LAYOUT = -1;
		
		/**
		 * @param sum 认购资金
		 * @param fundName 基金名称
		 * @param showEditText 是否设置密码输入框
		 */
		public static Dialog createFundSubscribeDialog(Context context, String sum, String fundName, String poundage, boolean showEditText, DialogInterface.OnClickListener btnListener){
			String title;
			if(showEditText){
				title = "请输入交易密码";
			} else {
				title = "请确认以下信息";
			}
			// The cast holds because createDialog returns the CustomDialog from Builder.create().
			// A null cancel text means there is no negative button, so the positive button is the
			// only bottom action.
			CustomDialog dialog = (CustomDialog) createDialog(context, R.layout.dialog_fund_subscribe_content, NO_LAYOUT, title,
					null, "确认付款", null, btnListener);
			dialog.setCanceledOnTouchOutside(false);
			
			((TextView)dialog.findViewById(R.id.tv_sum)).setText(sum);
			((TextView)dialog.findViewById(R.id.tv_fund_name)).setText(fundName);
			((TextView)dialog.findViewById(R.id.tv_poundage)).setText(poundage);
			// The password field is shown only when showEditText is true; the title chosen above
			// matches that choice.
			dialog.findViewById(R.id.et_password).setVisibility(showEditText?View.VISIBLE:View.GONE);
		
			// The null listener makes the left title button cancel the dialog. Since the dialog is
			// non-cancelable and ignores outside touches, this button and the positive button are
			// the only ways to close it.
			dialog.showTitleLeftIcon(null);

			
			return dialog;
		}
		
		public static Dialog createGeneralDialog(Context context, String title, String message, String ok, String cancel, DialogInterface.OnClickListener btnListener){
			return createDialog(context,NO_LAYOUT,NO_LAYOUT,title,message,ok,cancel,btnListener);
		}
		
		public static Dialog showTipDialog(Context context, String title, String message, String ok) {
			// The button simply closes the dialog. The dialog is shown before it is returned.
			Dialog dialog = createDialog(context, NO_LAYOUT, NO_LAYOUT, title, message, ok, null, new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			dialog.show();
			return dialog;
		}
		
		/**
		 * 
		 * @param context 上下文对象
		 */
		public static Dialog createDialog(Context context, int contentViewLayoutId, int bottomBtnLayoutId, String title, String message, String ok, String cancel,
				DialogInterface.OnClickListener btnListener){
			// The positive button is always configured; a null ok text leaves it hidden in
			// create().
			Builder alertBuilder = new Builder(context);
			alertBuilder.setTitle(title)
			.setMessage(message)
			.setPositiveButton(ok, btnListener);
			// A null or empty cancel text omits the negative button. When it is present, both
			// buttons share btnListener and are told apart by BUTTON_POSITIVE or BUTTON_NEGATIVE.
			if(!TextUtils.isEmpty(cancel)) {
				alertBuilder.setNegativeButton(cancel, btnListener);
			}
			if(contentViewLayoutId != NO_LAYOUT){
				alertBuilder.setContentView(View.inflate(context, contentViewLayoutId, null));
			}
			if(bottomBtnLayoutId != NO_LAYOUT){
				alertBuilder.setBottomView(View.inflate(context, bottomBtnLayoutId, null));
			}
			CustomDialog dialog = alertBuilder.create();
			// Back presses do not close dialogs made here, so callers must close them through a
			// button or a listener.
			dialog.setCancelable(false);
			return dialog;
		}
	}
}
