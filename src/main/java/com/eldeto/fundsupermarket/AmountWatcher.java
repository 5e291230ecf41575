package com.eldeto.fundsupermarket;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the transfer amount a plain number: no leading dot and at most two decimals.
 */
class AmountWatcher implements TextWatcher {
    final ChangeIntoActivity activity;

    AmountWatcher(ChangeIntoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot == 0) {
            s.delete(0, 1);
        } else if (dot > 0 && text.length() - dot > 3) {
            s.delete(dot + 3, text.length());
        }
    }
}
