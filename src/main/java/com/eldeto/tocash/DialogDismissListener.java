/*
 * Click handler that hides the activity's date popup; it checks isShowing first, so a click while
 * the popup is already closed does nothing.
 */
package com.eldeto.tocash;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	 final FinanceProductsTocashActivity activity;
	DialogDismissListener(FinanceProductsTocashActivity activity) {
		this.activity = activity;
	}
	
        @Override
        public void onClick(View v) {
            if (activity.datePopup.isShowing()) {
                activity.datePopup.dismiss();
            }
        }
    }
