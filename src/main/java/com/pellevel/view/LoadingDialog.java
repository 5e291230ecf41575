/*
 * A translucent, centered loading dialog whose frame animation starts in the constructor, so the
 * spinner is already moving when the dialog is shown. The message and the optional tip are set on
 * views found in the same inflated layout, and either can be changed after construction.
 */
package com.pellevel.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevel.R;

/**
 * 加载动画
 */
public class LoadingDialog extends Dialog {

	private AnimationDrawable adShaking;
	private ImageView iv_load;
	private View layout;
	public LoadingDialog(Context context) {
		super(context, R.style.TranslucentDialog);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (View) inflater.inflate(R.layout.loading_dialog, null);
		setContentView(layout);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.gravity=Gravity.CENTER;
		getWindow().setAttributes(params);
		iv_load = (ImageView)layout.findViewById(R.id.iv_loading_dialog);
		// The ImageView's drawable must be an AnimationDrawable, or this cast throws.
		adShaking = (AnimationDrawable) iv_load.getDrawable();
		adShaking.start();
	}
	public void setMessage(String message){
		((TextView)layout.findViewById(R.id.loading_message)).setText(message);

	}
	
	/**
	 * 显示一句人生箴言
	 * @param tip
	 */
	public void showLifeTips(String tip){
		// A null or empty tip leaves the tip area as it already is; it is never hidden here.
		if(tip!=null && tip.length()>0 ){
			((LinearLayout)layout.findViewById(R.id.life_tip_layout)).setVisibility(View.VISIBLE);
			((TextView)layout.findViewById(R.id.life_tip_content)).setText(tip);
		}
	}

}
