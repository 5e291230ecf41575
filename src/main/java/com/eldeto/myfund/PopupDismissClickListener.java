/*
 * Click handler that dismisses FundToCashActivity's bankPopup if it is currently showing, and does
 * nothing else.
 */
package com.eldeto.myfund;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final FundToCashActivity activity;

    PopupDismissClickListener(FundToCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bankPopup.isShowing()) {
            activity.bankPopup.dismiss();
        }
    }
}
