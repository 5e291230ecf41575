/*
 * Recomputes the calculator's amount, income and fee labels on every progress change, whether the
 * user or code caused it. The touch-tracking callbacks do nothing.
 */
package com.eldeto.more;

import android.widget.SeekBar;

import com.eldeto.tools.AppUtils;

class FundSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FundCalculatorActivity activity;

    FundSeekBarListener(FundCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Zero is treated as step 1, so the smallest amount shown is 1000 and calculateIncome's
        // zero case is never reached from here.
        if (progress == 0)
            progress = 1;
        int amount = progress * 1000;
        activity.amountText.setText(amount + "元");
        activity.incomeText
                .setText(activity.calculateIncome(progress) + "元");
        // The fee uses the full amount; for example progress 5 gives 5000 and a fee of 17.5.
        double fee = activity.calculateFee(amount);
        activity.feeText.setText(AppUtils.formatAmount(String.valueOf(fee))
                + "元");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
