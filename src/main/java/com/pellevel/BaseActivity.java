/*
 * Base screen: onCreate keeps the default SharedPreferences in sp, and addViewToRoot inflates the
 * layout named after the subclass into a given root. doInBackground by default downloads the URL
 * under "my_path". The other listener callbacks and onClick do nothing, so subclasses override
 * only what they use.
 */
package com.pellevel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pellevel.excption.HttpServiceErrorException;
import com.pellevel.excption.NoNetworkActivityException;
import com.pellevel.listener.PellevelLoadListener;

import java.io.IOException;

/**
 * 页面基类：点击与加载监听，默认的数据获取，以及按类名放入页面布局
 */
public class BaseActivity extends Activity implements View.OnClickListener, PellevelLoadListener {

    /**
     * Null until onCreate has run.
     */
    public SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Inflates the screen's own layout into root. The layout is named after the class:
     * LoginActivity gives "login", ToCashPre gives "to_cash_pre".
     */
    protected void addViewToRoot(ViewGroup root) {
        // Consecutive capitals are not split: "HTTPActivity" becomes "http", while
        // "FundDetailActivity" becomes "fund_detail"; only a trailing "Activity" is removed.
        String name = getClass().getSimpleName().replaceAll("Activity$", "")
                .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
        int layout = getResources().getIdentifier(name, "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the screen then adds nothing to
        // root.
        if (layout != 0) {
            View content = getLayoutInflater().inflate(layout, root, false);
            // Height 0 with weight 1 lets the content fill the space left in a vertical
            // LinearLayout root.
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /** Fetches "my_path" and puts the UTF-8 text under "responseData"; a failure leaves it out. */
    @Override
    public Bundle doInBackground(Bundle data) {
        try {
            // The helper reads the response body to its end and closes the stream.
            data.putString("responseData", new String(PellevelTools.inputStreamTobyte(
                    PellevelUrlConnection.getInputStream(this, data.getString("my_path"))), "UTF-8"));
        } catch (IOException e) {
            // Only these three checked failures are caught and logged; a runtime exception still
            // reaches the caller.
            PellevelTools.writeLog(e);
        } catch (NoNetworkActivityException e) {
            PellevelTools.writeLog(e);
        } catch (HttpServiceErrorException e) {
            PellevelTools.writeLog(e);
        }
        // The same bundle comes back either way, so a failed request shows only as a missing
        // "responseData" key.
        return data;
    }

    @Override
    public void doInUI(Bundle data) {
    }

    @Override
    @Deprecated
    public Object doInBackground(int tag) {
        return null;
    }

    @Override
    @Deprecated
    public void doInUI(Object result, int tag) {
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
