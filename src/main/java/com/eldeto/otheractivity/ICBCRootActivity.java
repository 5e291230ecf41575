/*
 * Base screen for the app's activities. onCreate loads the shared root layout, finds its title,
 * buttons, content areas and floating image, and registers with the application; subclasses then
 * show, hide and relabel those views through the protected helpers. Network loads go through
 * networkRequester: doInBackground fetches the URL in the bundle's my_path key into responseData,
 * and doInUI reads that text with load_code. doInUI handles only code 159 here, so subclasses
 * override it for their own codes. The class also offers a loading dialog, toasts, public key
 * encryption of strings and a call confirmation dialog.
 */
package com.eldeto.otheractivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.eldeto.IcbcAppcation;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.bean.BaseBean;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.PellevelLoader;
import com.eldeto.tools.RsaCrypto;
import com.pellevel.BaseActivity;
import com.pellevel.PellevelTools;
import com.pellevel.PellevelUrlConnection;

import java.io.IOException;
import java.io.InputStream;

public class ICBCRootActivity extends BaseActivity {
    /**
     * One listener serves both buttons of the call confirmation dialog and receives which button
     * was pressed.
     */
    private DialogInterface.OnClickListener dialogListener = new DialPhoneListener(this);
    private ViewGroup rootView;
    private Button cancelButton;
    protected Button confirmButton;
    private LinearLayout contentPanel;
    private FrameLayout contentFrame;
    public int screenWidth;
    public int screenHeight;
    public PellevelLoader networkRequester;
    public IcbcAppcation app;
    protected TextView titleView;
    /**
     * Must be set through setWarmPromptType before a load with code 159 completes, or doInUI
     * throws.
     */
    OperationType warmPromptType;
    protected ProgressDialog progressDialog;
    private ImageView imageView;

    protected void setConfirmButtonBackground(int resId) {
        confirmButton.setBackgroundResource(resId);
    }

    public void hideKeyboard(IBinder token) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
    }

    /**
     * 设置温馨提示的类型
     */
    public void setWarmPromptType(OperationType type) {
        warmPromptType = type;
    }

    /**
     * 设置标题栏的文字
     */
    protected void setTitle2(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    public boolean checkResponseStatus(final BaseBean baseBean, String errorMessage) {
        return AppUtils.checkResponse(this, baseBean, errorMessage);
    }

    public void hideProgressDialog() {
        FundUtils.dismissDialogSafely(progressDialog);
    }

    protected void setCancelButtonBackground(int resId) {
        cancelButton.setBackgroundResource(resId);
    }

    protected void setCancelButtonText(String text) {
        cancelButton.setText(text);
    }

    protected void setConfirmButtonText(String text) {
        // Setting the text also makes the confirm button visible.
        showConfirmButton();
        confirmButton.setText(text);
    }

    public void clickServiceTel(View v) {
        // The dialog is not cancelable, so the user must press one of its two buttons to close it.
        FundUtils.showDialogSafely(new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定拨打400-000-0000")
                .setCancelable(false)
                .setPositiveButton("确定", dialogListener)
                .setNegativeButton("取消", dialogListener)
                .create());
    }

    /**
     * Reads the public key from the pubkey.pem asset on every call. If opening or encrypting
     * throws IOException, the empty string set first is returned.
     */
    public String encryptWithPublicKey(String data) {
        String encryptedData = "";
        try {
            InputStream stream = getAssets().open("pubkey.pem");
            encryptedData = RsaCrypto.encrypt(data, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encryptedData;
    }

    @Override
    public Bundle doInBackground(Bundle data) {
        byte[] dataBytes;
        String path;
        InputStream dataStream;
        // A null bundle is logged, and null is returned.
        if (data == null) {
            LogUtil.error("ICBCRootActivity", "doInBackground方法中data参数为null", new Exception());
            data = null;
        } else {
            path = data.getString("my_path");
            // Any failure while fetching or decoding is only printed. The bundle is still returned
            // without responseData, which doInUI then reads as null.
            try {
                dataStream = PellevelUrlConnection.getInputStream(this, path);
                dataBytes = PellevelTools.inputStreamTobyte(dataStream);
                data.putString("responseData", new String(dataBytes, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @Override
    public void doInUI(Bundle data) {
        String responseText = (String) data.get("responseData");
        switch (data.getInt("load_code")) {
            case 159:
                // This check comes before the response check, so a missing prompt type throws even
                // when the load failed.
                if (warmPromptType == null) {
                    throw new RuntimeException("必须为温馨提示调用setCurrentWarmPromptType(WarmPromptType warmPromptType) 方法来指定温馨提示的类型");
                }
                // A failed load closes the progress dialog and shows the server busy toast. On
                // success, the text is passed to FundUtils.startWarmPrompt with the chosen type.
                if (responseText == null) {
                    hideProgressDialog();
                    showServerBusyToast();
                    break;
                }
                FundUtils.startWarmPrompt(this, warmPromptType, responseText);
                break;
            default:
                break;
        }
    }

    protected void showServerBusyToast() {
        FundUtils.showToast(this, "服务器忙，请稍后再试_");
    }

    protected View getRootView() {
        return rootView;
    }

    protected void hideContentFrame() {
        contentFrame.setVisibility(View.GONE);
    }

    protected void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    protected void hideConfirmButton() {
        confirmButton.setVisibility(View.GONE);
    }

    protected void showCancelButton() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    protected void showConfirmButton() {
        confirmButton.setVisibility(View.VISIBLE);
    }

    protected Button getCancelButton() {
        return cancelButton;
    }

    protected Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * Subclasses pass the ids they do not handle to this method, which keeps the cancel and
     * confirm buttons working.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The soft keyboard is hidden with the button's window token before the activity
                // finishes, so it does not stay open.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.confirm_button:
                // The confirm button's default action is to go to login.
                AppUtils.navigateToLogin(this, app);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(1);
        PellevelTools.initData(this);
        networkRequester = PellevelLoader.create(this);
        app = (IcbcAppcation) this.getApplication();
        app.addActivity(this);
        setContentView(R.layout.root_layout);
        rootView = (ViewGroup) findViewById(R.id.root_layout);
        // Called after the root layout is set and before the button and panel lookups below.
        addViewToRoot(rootView);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        // The screen size in pixels is kept in public fields for subclasses.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        cancelButton = (Button) findViewById(R.id.cancel_button);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        // The activity itself handles both buttons through onClick.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.txtv_title);
        contentPanel = (LinearLayout) findViewById(R.id.content_panel);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        imageView = (ImageView) findViewById(R.id.img_float);
        View reminderLink = findViewById(R.id.txmm);
        // The txmm view is optional in the layout, so the link listener is attached only when that
        // view exists.
        if (reminderLink != null) {
            reminderLink.setOnClickListener(new ReminderLinkClickListener(this));
        }
    }

    @Override
    protected void onPause() {
        // Both analytics services are told of each pause and resume before the platform call.
        StatService.onPause(this);
        com.tencent.stat.StatService.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        StatService.onResume(this);
        com.tencent.stat.StatService.onResume(this);
        super.onResume();
    }

    protected void showImageView() {
        imageView.setVisibility(View.VISIBLE);
    }

    public void showLoadingDialog() {
        // Each call dismisses any previous dialog before making a new one into progressDialog.
        FundUtils.dismissDialogSafely(progressDialog);
        // The dialog is not cancelable, so it stays open until hideProgressDialog or the next
        // showLoadingDialog closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据正在加载中,请稍后...");
        progressDialog.setCancelable(false);
        FundUtils.showDialogSafely(progressDialog);
    }

    public void showEncryptError() {
        DialogUtils.showMessageDialog(this, "提示", "加密失败");
    }

    @Override
    public void showToast(String hintText) {
        // Short toast placed at the screen center instead of the default position.
        Toast toast = Toast.makeText(this, hintText, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
