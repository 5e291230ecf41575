/*
 * Click handler that hides the activity's fund popup; it checks isShowing first, so a click while
 * the popup is already closed does nothing.
 */
package com.eldeto.tocash;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
	 final FinanceProductsTocashActivity activity;
	
	DialogCloseListener(FinanceProductsTocashActivity activity) {
		this.activity = activity;
	}
	
        @Override
        public void onClick(View v) {
            if (activity.fundPopup.isShowing()) {
                activity.fundPopup.dismiss();
            }
        }
    }
