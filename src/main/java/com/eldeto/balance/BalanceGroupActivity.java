/*
 * Hosts the smart-finance screen: a tab row of add, manage and history buttons that swap fragments
 * into one container through the application object. On creation it requests the user's permission
 * flags with load code 1. The reply arrives in doInUI, which stores the flags and opens the add
 * tab when adding is allowed, or the manage tab otherwise. Taps go through onClick, which refuses
 * add when the first flag is 0. A static loading view and a static Handler let other classes
 * toggle the button container's visibility.
 */
package com.eldeto.balance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.balance.add.BalanceAddActivity;
import com.eldeto.balance.balancequery.BalanceQueryActivity;
import com.eldeto.balance.manage.BalanceManage;
import com.eldeto.bean.PermissionBean;
import com.eldeto.otheractivity.BaseFragmentActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.JsonUtil;

import java.util.ArrayList;

/**
 * 智能理财
 * 
 */
public class BalanceGroupActivity extends BaseFragmentActivity implements View.OnClickListener {
	/** 设置遮盖View可见性的Handler */
	public static Handler				visibilityHandler	= new VisibilityHandler();
	/** 遮盖View VisibilityHandler使用 */
	public static View					loadingView;
	/** 标题文本 */
	private TextView					titleView;
	/** 新增按钮 */
	private Button						addButton;
	/** 智能理财管理按钮 */
	public Button						manageButton;
	/** 智能理财查询按钮 */
	private Button						historyButton;
	/** 返回按钮 */
	private Button						closeButton;
	/** 客户信息按钮 */
	private Button						customerButton;
	/** 智能理财权限 */
	private ArrayList<PermissionBean.Body.PerBean>	permissions;

	/**
	 * 画面初始化
	 * 
	 * @param bundle
	 *            参数
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		// 去标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before content is set, so removing the title comes
		// before the super call and setContentView.
		super.onCreate(bundle);
		// 获取Application
		app = (IcbcAppcation) getApplication();
		// 设置切换Fragment时的FragmentManager
		app.setFragmentManager(this.getSupportFragmentManager());
		setContentView(R.layout.balance_main);
		// 遮盖View
		loadingView = findViewById(R.id.balance_btn_container);
		// 初始化画面
		initViews();
		// 智能理财权限
		String url = (TradeUrls.valuFlagUrl + app.buildCommonParams("?"));
		// Load code 1 is the only case doInUI handles; it reads the permission flags from this
		// reply.
		helper.load(this, AppConfig.createArgsBundle(url, 1, null));
	}

	/**
	 * 画面初始化
	 * 
	 */
	private void initViews() {
		// 标题文本
		titleView = (TextView) findViewById(R.id.title_text);
		// 客户按钮
		customerButton = (Button) findViewById(R.id.customer_btn);
		// 跳转到登录
		customerButton.setOnClickListener(new ProtocolClickListener(this));

		// 添加按钮
		addButton = (Button) findViewById(R.id.add_toggle_btn);
		// Add, manage and history all share this activity's onClick, which tells them apart by
		// view id.
		addButton.setOnClickListener(this);

		// 智能理财管理
		manageButton = (Button) findViewById(R.id.manage_toggle_btn);
		manageButton.setOnClickListener(this);

		// 智能理财历史
		historyButton = (Button) findViewById(R.id.history_toggle_btn);
		historyButton.setOnClickListener(this);

		// 关闭按钮
		closeButton = (Button) findViewById(R.id.close_btn);
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * 修改选中页面 选中页面的按钮背景图换一下
	 * 
	 * @param view
	 *            选中的按钮
	 */
	private void selectTab(View view) {
		// 父容器
		LinearLayout container = (LinearLayout) findViewById(R.id.balance_btn_container);
		// Every child of the container is cast to Button, so the container must hold only buttons;
		// the pressed one gets the selected background and all others the normal one.
		int size = container.getChildCount();
		for (int i = 0; i < size; i++) {
			// 当前按钮
			Button buttonView = (Button) container.getChildAt(i);
			if (view == container.getChildAt(i)) {
				buttonView.setBackgroundResource(R.drawable.bg_group_selected);
			} else {
				buttonView.setBackgroundResource(R.drawable.bg_group_normal);
			}
		}
	}

	/**
	 * 按钮点击事件
	 * 
	 * @param view
	 *            事件源
	 */
	@Override
	public void onClick(View view) {
		// When permissions are loaded and the first flag is 0, add is refused with a dialog
		// before the tab highlight and title change.
		if (permissions != null && permissions.get(0).getFlag() == 0 && view.getId() == R.id.add_toggle_btn) {
			DialogUtils.showMessageDialog(this, "", "您的智能理财协议已经存在，不能继续新增");
			return;
		}
		// Fragment
		Class<?> target = null;
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		titleView.setText("智能理财申请");
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Ids other than the three tabs leave target null, so no fragment is switched and only the
		// title changes.
		switch (view.getId()) {
		case R.id.add_toggle_btn:
			titleView.setText("智能理财申请");
			selectTab(view);
			target = BalanceAddActivity.class;
			break;
		case R.id.manage_toggle_btn:
			titleView.setText("智能理财管理");
			selectTab(view);
			target = BalanceManage.class;
			break;
		case R.id.history_toggle_btn:
			titleView.setText("智能理财历史");
			selectTab(view);
			target = BalanceQueryActivity.class;
			break;
		}
		
		if (target != null) {
			// The view id, as a string, serves as the fragment tag, and the id is also stored as
			// the application's current container id.
			app.switchFragment(target, R.id.balance_fragment_container, String.valueOf(view.getId()));
			app.setContainerId(view.getId());
		}
	}

	/**
	 * 
	 * 处理后台处理
	 * 
	 * @param bundle
	 *            返回值 Bundle
	 * 
	 */
	@Override
	public void doInUI(Bundle bundle) {
		String responseData = bundle.getString("responseData");
		// json to bean
		PermissionBean bean = JsonUtil.fromJson(responseData, PermissionBean.class);
		// check bean exists & have no error
		if (AppUtils.checkResponse(this, bean, responseData)) {
			// 获取loadid
			int loadCode = bundle.getInt("load_code");
			// 按loadcode分别处理
			switch (loadCode) {
			// A non-null permission list must have at least one entry, since only its first flag
			// is read here and in onClick.
			case 1:
				// 判断能否购买。
				permissions = bean.getBody().getValu_flag();
				//flag 0:不能新增     1：能 
				if (permissions != null && permissions.get(0).getFlag() == 1) {
					// Example: a first flag of 1 opens the add tab through the same path as a tap;
					// 0 or a null list go to manage below, which avoids the add refusal dialog.
					onClick(addButton);
				} else {
					onClick(manageButton);
				}
				break;
			default:
				break;
			}

		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// The customer button shows the user's form of address only once user info exists; until
		// then it keeps its layout text.
		if (app.userInfo != null) {
			// 设置客户称谓
			((Button) findViewById(R.id.customer_btn)).setText(app.userInfo.customerappellation);
		}
	}

	@Override
	protected void onDestroy() {
		// The static loadingView is cleared only when it belongs to this instance, so destroying
		// an older activity does not drop a newer one's view.
		if (loadingView != null && loadingView.getContext() == this) {
			loadingView = null;
		}
		super.onDestroy();
	}

}
