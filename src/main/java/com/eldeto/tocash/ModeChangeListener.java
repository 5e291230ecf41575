/*
 * Switches the ToCashPre screen between fast and normal redemption when the radio selection
 * changes. It sets pre.fastRedeem, which CashSubmitListener later reads, shows or hides the fast
 * tip, and picks the warm-prompt type for the cash-line or super-fund case.
 */
package com.eldeto.tocash;

import android.view.View;
import android.widget.RadioGroup;

import com.eldeto.OperationType;
import com.eldeto.R;

class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ToCashPre pre;

	ModeChangeListener(ToCashPre pre) {
		this.pre = pre;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rb_fast_redeem) {
			this.pre.fastRedeem = true;
			this.pre.findViewById(R.id.tip_fast).setVisibility(View.VISIBLE);
			this.pre.setWarmPromptType(this.pre.isCashLine ? OperationType.CURRENCY_T_ADD_ZERO_EDEMPTION : OperationType.SUPER_T_ADD_ZERO);
		} else {
			this.pre.fastRedeem = false;
			this.pre.findViewById(R.id.tip_fast).setVisibility(View.GONE);
			this.pre.setWarmPromptType(this.pre.isCashLine ? OperationType.CURRENCY_REDEMPTION : OperationType.SUPER_EDEMPTION);
		}
	}
}
