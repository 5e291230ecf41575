/*
 * Shows the installed version and checks the server for an update. A tap on the check button
 * builds a query URL from the project id, platform and current version name and hands it to
 * networkRequester. doInBackground fetches the URL in its bundle's my_path entry and stores the
 * decoded body as responseData. doInUI parses that entry into UpdateInfo and either offers an
 * upgrade dialog or reports that the version is current. The two hooks pass data only through the
 * bundle.
 */
package com.eldeto.more;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.AppConfig;
import com.eldeto.AppInfo;
import com.eldeto.R;
import com.eldeto.bean.UpdateInfo;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.pellevel.PellevelTools;
import com.pellevel.PellevelUrlConnection;
import com.pellevel.excption.HttpServiceErrorException;
import com.pellevel.excption.NoNetworkActivityException;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends ICBCRootActivity {
    /**
     * Stays null if the package lookup fails, and the label then reads 'null', because string
     * concatenation prints null that way.
     */
    private String appVersion;

    @Override
    public Bundle doInBackground(Bundle params) {
        String path = params.getString("my_path");

        try {
            InputStream inputStream = PellevelUrlConnection.getInputStream(this, path, "GET");
            // The response body is decoded with the GBK charset before it is stored.
            params.putString("responseData", new String(PellevelTools.inputStreamTobyte(inputStream), "GBK"));
        } catch (SocketTimeoutException e) {
            PellevelTools.writeLog(e);
        } catch (NoNetworkActivityException e) {
            PellevelTools.writeLog(e);
        } catch (HttpServiceErrorException e) {
            PellevelTools.writeLog(e);
        } catch (IOException e) {
            PellevelTools.writeLog(e);
        }

        // Returns the bundle it received, with responseData added only when the request succeeded.
        return params;
    }

    @Override
    public void doInUI(Bundle params) {
        String temp = params.getString("responseData");
        // A missing body ends here silently, with no message to the user.
        if (temp != null) {
            UpdateInfo result = JsonUtil.fromJson(temp, UpdateInfo.class);
            // A body that does not parse into UpdateInfo gives a short 'server busy' toast instead
            // of a dialog.
            if (result == null) {
                Toast.makeText(this, "服务器忙，请稍后再试_", Toast.LENGTH_SHORT).show();
            } else {
                if (result.getUpgrade()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("发现最新版本,是否去升级？");

                    builder.setTitle("提示");

                    // Confirming opens the upgrade URL carried in the parsed result.
                    builder.setPositiveButton("确认", new UpgradeClickListener(this, result));
                    builder.setNegativeButton("取消",
                            new DismissClickListener(this));
                    FundUtils.showDialogSafely(builder.create());
                } else {
                    DialogUtils.showMessageDialog(this, "提示", "当前版本已经是最新版本");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and the update check runs after it.
        super.onClick(v);
        int res_id = v.getId();
        if (res_id == R.id.checkupdate_button) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("project_id", "GYRX");
            params.put("os", "android");
            params.put("ver", AppInfo.getVersionName(this));
            // The query parameters are appended to the update endpoint, whose base address comes
            // from AppConfig.serverUrl.
            String temp = FundUtils.buildUrl(this, AppConfig.serverUrl("http://update.example/appum/upgrade_info?"),
                    params);
            LogUtil.info("AboutActivity", "检查更新地址：" + temp);
            networkRequester.load(this, AppConfig.createArgsBundle(temp, 1, null));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideConfirmButton();
        setTitle2("关于我们");
        showCancelButton();
        findViewById(R.id.checkupdate_button).setOnClickListener(this);
        try {
            // Flags 0 asks only for the basic package info, which is enough for versionName.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(),
                    0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) this.findViewById(R.id.version)).setText("当前版本号: " + appVersion);
    }
}
