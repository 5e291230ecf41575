/*
 * Click listener that cancels the held FeatureDialog whenever its view is clicked.
 */
package com.eldeto.tools;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final FeatureDialog dialog;

    CancelClickListener(FeatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
