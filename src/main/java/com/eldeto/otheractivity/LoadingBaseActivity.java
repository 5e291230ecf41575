/*
 * Activity base that hides the title bar and keeps the application object and a PellevelLoader for
 * itself. It also offers helpers for a single non-cancelable loading dialog, a busy toast and
 * response checking through AppUtils. showProgress and hideProgress share the progressDialog
 * field, so a second showProgress replaces the first dialog instead of stacking a new one on it.
 */
package com.eldeto.otheractivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;

import com.eldeto.IcbcAppcation;
import com.eldeto.bean.BaseBean;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.PellevelLoader;
import com.pellevel.BaseActivity;

public class LoadingBaseActivity extends BaseActivity {
    protected IcbcAppcation app;

    protected PellevelLoader helper;

    protected ProgressDialog progressDialog;

    /**
     * Delegates to AppUtils.checkResponse with this activity as the context; the boolean returned
     * is whatever that check decides.
     */
    public boolean checkResult(BaseBean bean, String responseData) {
        return AppUtils.checkResponse(this, bean, responseData);
    }

    public void showProgress() {
        // Each call dismisses any previous dialog before building a new one into the field.
        // Because it is not cancelable, Back cannot dismiss it.
        FundUtils.dismissDialogSafely(progressDialog);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据正在加载中,请稍后...");
        progressDialog.setCancelable(false);
        FundUtils.showDialogSafely(progressDialog);
    }


    /**
     * The field keeps pointing at the dismissed dialog, and a later showProgress passes it to
     * dismissDialogSafely again before replacing it.
     */
    public void hideProgress() {
        FundUtils.dismissDialogSafely(progressDialog);
    }

    protected void showBusyToast() {
        FundUtils.showToast(this, "服务器忙，请稍后再试_");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        app = (IcbcAppcation) getApplication();

        helper = PellevelLoader.create(this);
    }

}
