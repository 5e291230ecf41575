/*
 * Confirm-button handler of the password dialog. It reads the typed trade password and prompts
 * when it is empty. When FundUtils.isAccountValid accepts it, the handler closes the dialog and
 * hands the password to the activity's submitRedemption.
 */
package com.eldeto.tocash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;

class PasswordConfirmListener implements View.OnClickListener {
	 final FinanceProductsTocashActivity activity;
    private final FeatureDialog dialog;

     PasswordConfirmListener(FinanceProductsTocashActivity activity, FeatureDialog dialog) {
         this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String password = dialog.getInputText();

        // On empty input a message is shown and the dialog stays open so the user can type again.
        if (TextUtils.isEmpty(password)) {
            DialogUtils.showMessageDialog(activity, "", "请输入交易密码");
             return;
         }

        // If the check fails nothing more happens here, and the dialog stays open.
        if (FundUtils.isAccountValid((Context) activity, password)) {
            dialog.cancel();
            activity.submitRedemption(password);
        }
    }
}
