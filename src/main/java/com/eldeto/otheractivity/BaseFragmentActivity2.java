/*
 * An abstract host activity that inflates a shared layout holding a back button, a title view and
 * a fragment container, and adds the fragment from createFragment only when the container is
 * empty. It also gives its fragments a non-cancelable loading dialog, a server-busy toast and
 * keyboard hiding, and reports pause and resume to the statistics service. UpdatePhoneFragment,
 * for example, reaches it through getActivity() and uses app, titleView and these helpers
 * directly.
 */
package com.eldeto.otheractivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.tools.FundUtils;

/**
 * 抽象基类FragmentActivity 定义了一个算法的骨架，而将一些步骤延迟到子类中
 * 
 */
public abstract class BaseFragmentActivity2 extends FragmentActivity {
	/**
	 * Holds the most recent loading dialog; it stays null until showLoading first runs.
	 */
	protected ProgressDialog progressDialog;
	/**
	 * Supplies the page's fragment; onCreate calls it only when the container has no fragment yet.
	 */
	protected abstract Fragment createFragment();
    protected IcbcAppcation app;
    public Button backButton;
    public TextView titleView;

    public void showLoading() {
        // Each call dismisses any previous dialog before replacing the field with a new one.
        FundUtils.dismissDialogSafely(progressDialog);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据正在加载中,请稍后...");
        // Non-cancelable, so Back cannot close it; it stays until hideLoading runs.
        progressDialog.setCancelable(false);
        FundUtils.showDialogSafely(progressDialog);
    }

    public void hideLoading() {
        FundUtils.dismissDialogSafely(progressDialog);
    }

    protected void showServerBusy() {
        FundUtils.showToast(BaseFragmentActivity2.this, "服务器忙，请稍后再试_");
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		app = (IcbcAppcation) getApplication();
		setContentView(R.layout.activity_base2);
        backButton = (Button) findViewById(R.id.backbutton);
        titleView = (TextView) findViewById(R.id.trade_title);
		FragmentManager fragmentManager = getSupportFragmentManager();
		// After a configuration change the fragment manager restores the earlier fragment, so a
		// non-null result skips creation and avoids stacking a second copy.
		Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
		backButton.setOnClickListener(new BackClickListener(this));
		if(fragment==null){
			fragment=createFragment();
			fragmentManager.beginTransaction()
			.add(R.id.fragmentContainer, fragment)
			.commit();
		}
	}

    // 百度统计的代码

    @Override
    public void onPause() {
        StatService.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        StatService.onResume(this);
        super.onResume();
    }

    /**
     * 直接执行FragmentActivity的返回处理，不经过子类的重写
     */
    void superOnBackPressed() {
        // BackClickListener uses this after hiding the keyboard.
        super.onBackPressed();
    }

}
