/*
 * On a click, gets the input method service through the dialog's context and hides the soft
 * keyboard from the clicked view's window. It then cancels the dialog.
 */
package com.eldeto.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {
    final FeatureDialog dialog;

    HideKeyboardClickListener(FeatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        dialog.cancel();
    }
}
