/*
 * Fragment activity base that drops the title bar, hands its support FragmentManager to the
 * application object and creates a PellevelLoader with itself as listener. doInBackground(Bundle)
 * fetches the URL under "my_path" and stores the UTF-8 body under "responseData". doInUI(Bundle)
 * is an empty hook for subclasses. The int-tag callbacks are deprecated no-ops.
 */
package com.eldeto.otheractivity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.eldeto.IcbcAppcation;
import com.eldeto.tools.PellevelLoader;
import com.pellevel.PellevelTools;
import com.pellevel.PellevelUrlConnection;
import com.pellevel.excption.HttpServiceErrorException;
import com.pellevel.excption.NoNetworkActivityException;
import com.pellevel.listener.PellevelLoadListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

/**
 * Base for fragment activities that load through PellevelLoader. It hands the application this
 * activity's FragmentManager on every create.
 */
public class BaseFragmentActivity extends FragmentActivity implements
        PellevelLoadListener {

    /**
     * Hides the soft keyboard for the window that owns the given token, for example a view's
     * getWindowToken().
     */
    public void hideKeyboard(IBinder token) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }

    protected PellevelLoader helper;

    public IcbcAppcation app;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.app = (IcbcAppcation) getApplication();
        // Every create overwrites the manager the application holds, so it ends up pointing at the
        // most recently created of these activities.
        this.app.setFragmentManager(this.getSupportFragmentManager());

        this.helper = PellevelLoader.create(this);
    }

    @Override
    @Deprecated
    public Object doInBackground(int tag) {
        return null;
    }

    @Override
    public Bundle doInBackground(Bundle data) {
        String url = data.getString("my_path");
        // SocketTimeoutException must be caught before IOException because it is a subclass of it;
        // the reverse order would not compile. Each caught failure is only logged, so the Bundle
        // is returned without "responseData".
        try {
            InputStream in = PellevelUrlConnection.getInputStream(this, url);
            String responseStr = new String(PellevelTools.inputStreamTobyte(in),
                    "UTF-8");
            data.putString("responseData", responseStr);
        } catch (SocketTimeoutException e) {
            PellevelTools.writeLog(e);
        } catch (NoNetworkActivityException e) {
            PellevelTools.writeLog(e);
        } catch (HttpServiceErrorException e) {
            PellevelTools.writeLog(e);
        } catch (IOException e) {
            PellevelTools.writeLog(e);
        }
        return data;
    }

    @Override
    public void doInUI(Bundle data) {

    }

    @Override
    @Deprecated
    public void doInUI(Object result, int tag) {
    }
}
