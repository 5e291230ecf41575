/*
 * Estimates income and purchase fee for an amount picked on a seek bar. The listener set in
 * onCreate turns each progress step into 1000 of amount, calls calculateIncome and calculateFee,
 * and writes the results into the three package-visible text fields. The final setProgress(1)
 * triggers that listener when the progress changes, so the labels then show the figures for 1000.
 */
package com.eldeto.more;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.MoneyUtil;

import java.math.BigDecimal;

public class FundCalculatorActivity extends ICBCRootActivity {
    TextView incomeText;
    TextView feeText;
    TextView amountText;
    private SeekBar seekBar;

    double calculateFee(double amount) {
        // The fee is 0.35% of the amount; for example 10000 gives 35.0.
        return 0.0035 * amount * 1.0;
    }

    // Each progress step stands for 1000 of invested amount.
    String calculateIncome(int i) {
        // Progress zero returns plain '0' without any formatting.
        if (i == 0) {
            return "0";
        }
        // Example: step 2 gives 2000 * 0.048672 = 97.344, rounded half-up to 97.34 before the two
        // formatting passes.
        return AppUtils.formatAmount(MoneyUtil.formatAmount(String.valueOf(new BigDecimal(i * 1000
                * 0.048672).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the type is already set when the base class's onCreate
        // runs.
        setWarmPromptType(OperationType.FUND_INCOME_CALCULATOR);
        super.onCreate(savedInstanceState);

        setTitle2("基金收益计算器");
        showCancelButton();
        this.incomeText = (TextView) findViewById(R.id.income_text);
        this.feeText = (TextView) findViewById(R.id.fee_text);
        TextView minText = (TextView) findViewById(R.id.min_text);
        this.amountText = (TextView) findViewById(R.id.amount_text);
        TextView maxText = (TextView) findViewById(R.id.max_text);
        minText.setText("1000元");
        this.amountText.setText("0元");
        maxText.setText("100000元");
        // Placeholders that the listener overwrites once progress is set.
        this.incomeText.setText("0.0元");
        this.feeText.setText("0.0元");
        this.seekBar = (SeekBar) findViewById(R.id.amount_bar);
        this.seekBar.setOnSeekBarChangeListener(new FundSeekBarListener(this));
        this.seekBar.setProgress(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideConfirmButton();
    }
}
