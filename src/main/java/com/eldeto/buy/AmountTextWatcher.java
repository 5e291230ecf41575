package com.eldeto.buy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the money fund amount a plain number: it starts with a digit and has at most two decimals.
 */
class AmountTextWatcher implements TextWatcher {
    final BuyMoneyFundActivity activity;

    AmountTextWatcher(BuyMoneyFundActivity activity) {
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
        if (text.length() == 0) {
            return;
        }
        if (!activity.startsWithDigit(text)) {
            s.delete(0, 1);
        } else if (!activity.endsWithDot(text) && text.contains(".")
                && text.length() - text.indexOf('.') > 3) {
            s.delete(text.indexOf('.') + 3, text.length());
        }
    }
}
