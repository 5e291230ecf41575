/*
 * Click listener that cancels the FeatureDialog passed to its constructor, so it can serve as a
 * dismiss-only button action.
 */
package com.eldeto.tools;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	private final FeatureDialog dialog;

    DialogCancelListener(FeatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
