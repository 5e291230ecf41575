/*
 * Click handler that hides the transverter activity's popup window.
 */
package com.eldeto.myfund;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final FundTransverterActivity activity;

    DismissDialogListener(FundTransverterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismisses only while the popup is showing, so a repeated click does nothing.
        if(this.activity.popupWindow.isShowing()) {
            this.activity.popupWindow.dismiss();
        }

    }
}
