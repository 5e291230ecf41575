/*
 * Base fragment that passes loading-indicator calls to its host activity when the host is a
 * BaseFragmentActivity2, and shows a centered toast when the server is busy.
 */
package com.eldeto.otheractivity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;

public class BaseFragment2 extends Fragment {

	private BaseFragmentActivity2 mBaseFragmentActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// When the host is not a BaseFragmentActivity2, the reference stays null and showLoading
		// and hideLoading do nothing.
		if (activity instanceof BaseFragmentActivity2) {
			mBaseFragmentActivity = (BaseFragmentActivity2) activity;
		}
	}
	
	protected void showLoading() {
		if (mBaseFragmentActivity != null) {
			mBaseFragmentActivity.showLoading();
		}
	}

	protected void hideLoading() {
		if (mBaseFragmentActivity != null) {
			mBaseFragmentActivity.hideLoading();
		}
	}

	protected void showServerBusy() {
		// getActivity() supplies the context, so this should be called while the fragment is
		// attached.
		Toast toast = Toast.makeText(getActivity(), "服务器忙，请稍后再试_", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
