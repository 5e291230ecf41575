/*
 * Base for fragment activities that also serves as a load listener: onCreate hides the title bar,
 * hands the support fragment manager to the application object and fetches the PellevelLoad
 * instance for this activity. doInBackground reads the text at the path stored under "my_path" and
 * puts it back into the same bundle under "responseData", while the bundle form of doInUI is left
 * empty for subclasses to fill in. The int-tag callbacks are deprecated and do nothing.
 */
package com.eldeto.otheractivity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.eldeto.IcbcAppcation;
import com.eldeto.tools.PellevelLoad;
import com.pellevel.PellevelTools;
import com.pellevel.PellevelUrlConnection;
import com.pellevel.excption.HttpServiceErrorException;
import com.pellevel.excption.NoNetworkActivityException;
import com.pellevel.listener.PellevelLoadListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public class ICBCFragmentActivity extends FragmentActivity implements PellevelLoadListener {
	protected IcbcAppcation application;
	protected PellevelLoad pellevelLoad;
	
	protected static final String LOAD_CODE = "load_code";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		application = (IcbcAppcation) getApplication();
		application.setFragmentManager(getSupportFragmentManager());
		pellevelLoad = PellevelLoad.getAloneInstance(this);
	}

	/**
	 * token is the window token of a view whose window should lose the soft keyboard.
	 */
	public void collapseSoftInputMethod(IBinder token) { 
		InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		inputMethodManager.hideSoftInputFromWindow(token, 0); 
	}
	
	@Override
	public void doInUI(Bundle bundle) {}

	@Deprecated
	@Override
	public void doInUI(Object result, int tag) {}

	/**
	 * Network and read failures are only logged, and the bundle is returned without a
	 * "responseData" entry, so code reading the result must handle that key being absent.
	 */
	@Override
	public Bundle doInBackground(Bundle bundle) {
		String filePath = bundle.getString("my_path");
		try {
			InputStream is = PellevelUrlConnection.getInputStream(this, filePath);
			// 得到从网络获取的字符窜
			// 将获取到的字符串存入responseData
			String responseData = new String(PellevelTools.inputStreamTobyte(is), "UTF-8");
			bundle.putString("responseData", responseData);
		} catch (SocketTimeoutException e) {
			PellevelTools.writeLog(e);
		} catch (NoNetworkActivityException e) {
			PellevelTools.writeLog(e);
		} catch (HttpServiceErrorException e) {
			PellevelTools.writeLog(e);
		} catch (IOException e) {
			PellevelTools.writeLog(e);
		}
		return bundle;
	}

	@Deprecated
	@Override
	public Object doInBackground(int tag) {
		return null;
	}

}
