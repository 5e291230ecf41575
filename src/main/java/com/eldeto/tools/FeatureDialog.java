/*
 * A transparent-theme dialog built from one inflated form layout whose sections are shown or
 * hidden per constructor: trading-password entry, amount and product display, or icon message.
 * Every constructor first runs the base constructor to inflate mLayout, then setupContent or
 * setupIconContent. Those store the views that later code touches: title, content, confirm button,
 * icon and cancel text. Callers can add buttons and read the password input, and cancel and show
 * are guarded against dead windows.
 */
package com.eldeto.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;

/**
 * 自定义对话框
 * 
 */
public class FeatureDialog extends Dialog {
	/**
	 * Used by addStyledButton to inflate each extra button.
	 */
	private LayoutInflater layoutInflater;
	/**
	 * The root of the inflated form layout. Every view lookup in this class searches it.
	 */
	private View mLayout;
	Context context;
	/**
	 * Public so callers can change the title and message after construction.
	 */
	public TextView titleView;
	public TextView contentView;
	private ImageView iconView, bannerImageView;
	private Button confirmBtn;
	private FrameLayout msgLayout;
	private LinearLayout linearLayout;
	private TextView cancelIvText;

	/**
	 * Inflates the layout and sets it with full width and content height. Every other constructor
	 * runs this first, because everything after it needs mLayout.
	 */
	public FeatureDialog(Context context) {
		super(context, R.style.Theme_Dialog_Transparent);
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		mLayout = this.layoutInflater.inflate(R.layout.form_password_input, null);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
		        WindowManager.LayoutParams.WRAP_CONTENT);
		setContentView(mLayout, params);
	}

	/**
	 * Password-entry variant. The header, amount area and bank list are shown, and the input field
	 * depends on showKeyBoard. The right text is set only when non-empty, so otherwise the
	 * layout's own text stays.
	 */
	public FeatureDialog(Context context, String title, String leftText, String rightText, String amount,
	        String content, boolean showKeyBoard) {
		this(context);
		this.layoutInflater = LayoutInflater.from(context);
		setupContent(title, amount, content, true, showKeyBoard, false, true, true);
		TextView desc1Text = (TextView) mLayout.findViewById(R.id.tv_product_desc_text1);
		desc1Text.setText(leftText);
		TextView descText2 = (TextView) mLayout.findViewById(R.id.tv_product_desc_text2);
		if (!TextUtils.isEmpty(rightText)) {
			descText2.setText(rightText);
		}
	}

	public FeatureDialog(Context context, String title, String leftText, String rightText, String amount,
	        String content, String tip, boolean showKeyBoard) {
		// The orange tip container appears only when a non-empty tip is given.
		this(context, title, leftText, rightText, amount, content, showKeyBoard);
		if (!TextUtils.isEmpty(tip)) {
			mLayout.findViewById(R.id.ll_orange_container).setVisibility(View.VISIBLE);
			TextView descTextView = (TextView) mLayout.findViewById(R.id.tv_product_desc_text);
			descTextView.setText(tip);
		}
	}

	public FeatureDialog(Context context, String amount, String content, boolean showKeyBoard) {
		// A null title makes setupContent use its default password-prompt title.
		this(context);
		this.layoutInflater = LayoutInflater.from(context);
		setupContent(null, amount, content, true, showKeyBoard, false, true, true);
	}

	/**
	 * 默认显示icon
	 */
	public FeatureDialog(Context context, int resId, String title, String message) {
		// setupIconContent hides the header, so this constructor turns it back on with fixed text
		// "提示". It hides the banner and cancel text and puts resId on the icon view.
		this(context);
		this.layoutInflater = LayoutInflater.from(context);
		setupIconContent(resId, message);
		msgLayout.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setTextColor(context.getResources().getColor(R.color.dialog_title_color));
		titleView.setText("提示");
		cancelIvText.setVisibility(View.GONE);
		bannerImageView.setVisibility(View.GONE);
		iconView.setBackgroundResource(resId);
		iconView.setVisibility(View.VISIBLE);
	}

	/**
	 * 
	 * @param resId 图标资源
	 * @param message 图标旁的文本
	 * @param header 标题
	 */
	public FeatureDialog(Context context, int resId, String title, String message, String header) {
		// Same as the four-argument icon constructor, except the header text comes from header and
		// the confirm button is made visible.
		this(context);
		this.layoutInflater = LayoutInflater.from(context);
		setupIconContent(resId, message);
		msgLayout.setVisibility(View.VISIBLE);
		confirmBtn.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setTextColor(context.getResources().getColor(R.color.dialog_title_color));
		titleView.setText(header);
		cancelIvText.setVisibility(View.GONE);
		bannerImageView.setVisibility(View.GONE);
		iconView.setBackgroundResource(resId);
		iconView.setVisibility(View.VISIBLE);
	}

	/**
	 * 用于显示金额的对话框
	 */
	public FeatureDialog(Context context, String title, String productName, String productDesc, String leftText,
	        String rightText, String amount, String content) {
		// Amount-display variant. The start-pay section is shown with product name, description
		// and the left and right texts, and no password field.
		this(context);
		this.layoutInflater = LayoutInflater.from(context);

		setupContent(title, amount, content, true, false, false, true, true);
		mLayout.findViewById(R.id.ll_start_pay).setVisibility(View.VISIBLE);
		TextView productTextView = (TextView) mLayout.findViewById(R.id.tv_product_name);
		productTextView.setText(productName);
		TextView descTextView = (TextView) mLayout.findViewById(R.id.tv_product_desc);
		descTextView.setText(productDesc);
		TextView desc1Text = (TextView) mLayout.findViewById(R.id.tv_product_desc_text1);
		desc1Text.setText(leftText);
		TextView amountTextView = (TextView) mLayout.findViewById(R.id.tv_dialog_content);
		TextView descText2 = (TextView) mLayout.findViewById(R.id.tv_product_desc_text2);
		descText2.setText(rightText);
		TextView contentTextView = (TextView) mLayout.findViewById(R.id.dialog_tv_content);
	}

	/**
	 * Runs setupContent with the header, keyboard, amount area and bank list off and the icon
	 * layout on. It then fills the banner image and the icon message.
	 */
	private void setupIconContent(int resId, String message) {
		setupContent(null, null, null, false, false, true, false, false);
		bannerImageView = (ImageView) mLayout.findViewById(R.id.iv_banner);
		bannerImageView.setBackgroundResource(resId);
		TextView descTextView = (TextView) mLayout.findViewById(R.id.tv_icon_msg);
		descTextView.setText(message);
	}

	/**
	 * Each boolean switches one section between VISIBLE and GONE. This method must run before any
	 * constructor code uses msgLayout, titleView, confirmBtn, iconView or cancelIvText, because it
	 * is where those fields are assigned.
	 */
	private void setupContent(String title, String amount, String content, boolean showHeader,
	        boolean showKeyBoard, boolean showIconLayout, boolean showOrangeLayout, boolean isTransaction) {
		// 标题布局可否显示
		msgLayout = (FrameLayout) mLayout.findViewById(R.id.dialog_title_layout);
		if (showHeader)
			msgLayout.setVisibility(View.VISIBLE);
		else
			msgLayout.setVisibility(View.GONE);
		// 标题
		titleView = (TextView) mLayout.findViewById(R.id.dialog_tv_title);
		if (!TextUtils.isEmpty(title))
			titleView.setText(title);
		else
			titleView.setText("请输入交易密码");
		// 图标布局可否显示
		linearLayout = (LinearLayout) mLayout.findViewById(R.id.ll_icon_layout);
		if (showIconLayout)
			linearLayout.setVisibility(View.VISIBLE);
		else
			linearLayout.setVisibility(View.GONE);
		EditText et = (EditText) mLayout.findViewById(R.id.et_trading_pwd);
		if (showKeyBoard) {
			et.setVisibility(View.VISIBLE);
		} else {
			et.setVisibility(View.GONE);
		}
		LinearLayout llContainer = (LinearLayout) mLayout.findViewById(R.id.ll_dialog_content);
		TextView tvTitle = (TextView) mLayout.findViewById(R.id.tv_dialog_content);
		if (showOrangeLayout) {
			llContainer.setVisibility(View.VISIBLE);

		} else {
			llContainer.setVisibility(View.GONE);
		}
		// An empty amount shows "0.00元" in place of a blank.
		if (TextUtils.isEmpty(amount)) {
			tvTitle.setText("0.00元");
		} else {
			tvTitle.setText(amount);
		}
		// 支付方式
		LinearLayout linearLayout1 = (LinearLayout) mLayout.findViewById(R.id.layout_banklist);
		// 提示信息
		contentView = (TextView) mLayout.findViewById(R.id.dialog_tv_content);
		// 按钮
		confirmBtn = (Button) mLayout.findViewById(R.id.dialog_but_confirm);
		// The confirm button gets a CancelClickListener bound to this dialog.
		confirmBtn.setOnClickListener(new CancelClickListener(this));
		// icon
		iconView = (ImageView) mLayout.findViewById(R.id.dialog_iv_icon);

		contentView.setGravity(Gravity.CENTER_HORIZONTAL);
		contentView.setVisibility(View.VISIBLE);
		// The padding values are in pixels, not dp, so the actual spacing varies with screen
		// density.
		contentView.setPadding(0, 20, 0, 20);

		if (TextUtils.isEmpty(content)) {
			contentView.setText("示例基金");
		} else {
			contentView.setText(content);
		}

		if (isTransaction) {
			linearLayout1.setVisibility(View.VISIBLE);
		} else {
			linearLayout1.setVisibility(View.GONE);
		}
		// 取消按钮
		cancelIvText = (TextView) mLayout.findViewById(R.id.dialog_tv_cancel);
		cancelIvText.setOnClickListener(new HideKeyboardClickListener(this));
	}

	/**
	 * Returns the trimmed text of the password field, even if that field is hidden. An empty field
	 * gives "".
	 */
	public String getInputText() {
		EditText t = (EditText) mLayout.findViewById(R.id.et_trading_pwd);
		String inputText = t.getText().toString().trim();
		return inputText;
	}

	/**
	 * Adds a button with the default drawable and blue text.
	 */
	public void addButton(String text, View.OnClickListener listener) {
		this.addStyledButton(text, listener, R.drawable.btn_page_end, R.color.blue_main_color);
	}

	/**
	 * A null listener is replaced by a DismissClickListener. A bgRes of -1 means a transparent
	 * background, not a drawable.
	 */
	@SuppressLint("NewApi")
	public void addStyledButton(String text, View.OnClickListener listener, int bgRes, int textColorRes) {

		LinearLayout layout = (LinearLayout) mLayout.findViewById(R.id.dialog_button_layout);
		// With attachToRoot false, the button receives LinearLayout params from the container,
		// which the cast further down depends on.
		Button b = (Button) layoutInflater.inflate(R.layout.c_button, layout, false);
		if (listener == null)
			listener = new DismissClickListener(this);
		b.setVisibility(View.VISIBLE);
		b.setText(text);
		b.setTextColor(context.getResources().getColor(textColorRes));
		if (bgRes != -1) {
			b.setBackgroundResource(bgRes);
		} else {
			b.setBackgroundColor(Color.TRANSPARENT);
		}

		b.setOnClickListener(listener);
		// A 1-pixel grey divider is added only when the container holds exactly one child.
		// Starting from an empty container, the first call adds a button (count 1), the second
		// adds a divider and a button (count 3), and a third adds no divider.
		if (layout.getChildCount() == 1) {
			TextView t = new TextView(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);

			t.setBackgroundColor(context.getResources().getColor(R.color.d_item_line_grey));
			layout.addView(t, lp);
		}

		// Weight 1 makes all buttons share the row's leftover width equally.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) b.getLayoutParams();
		lp.weight = 1;
		layout.addView(b);

	}

	/**
	 * Cancels only while showing and logs any exception, so cancelling a dialog whose window is
	 * already gone does not throw to the caller.
	 */
	@Override
	public void cancel() {
		try {
			if (isShowing())
				super.cancel();
		} catch (Exception e) {
			Log.e("FeatureDialog", "取消Dialog时取现异常", e);
		}
	}

	@Override
	public void show() {
		Context context = getContext();
		// With a theme, the Dialog wraps its context in a ContextThemeWrapper, so the base context
		// is the one passed in. This dialog must therefore be constructed with an Activity.
		// Showing on a finishing activity can fail with a window-token error, so that case is only
		// logged.
		Activity activity = (Activity) ((ContextThemeWrapper) context).getBaseContext();
		if (!activity.isFinishing())
			super.show();
		else {
			LogUtil.error("FeatureDialog", "显示Dialog时发现Activity已经destroy", new Exception());
		}
	}
}
