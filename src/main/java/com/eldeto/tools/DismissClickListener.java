/*
 * Click listener that cancels the held FeatureDialog on any click, ignoring which view was
 * clicked.
 */
package com.eldeto.tools;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final FeatureDialog dialog;

    DismissClickListener(FeatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
