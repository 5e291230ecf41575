package com.eldeto.user;

import android.view.View;

import com.eldeto.R;
import com.eldeto.bean.QueryDictionaryBean;

import java.util.ArrayList;

/**
 * Type is the id of the button that opened the picker; banks must be in wheel order. Picking a
 * bank with capital mode "M" shows the SMS code row, any other bank (ChinaPay path) hides it.
 */
class BankPickerConfirmListener implements View.OnClickListener {
    private final AddNewCardActivity activity;
    private final int type;
    private final ArrayList<QueryDictionaryBean.Identity> banks;

    BankPickerConfirmListener(AddNewCardActivity activity, int type, ArrayList<QueryDictionaryBean.Identity> banks) {
        this.activity = activity;
        this.type = type;
        this.banks = banks;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        switch (type) {
            case R.id.bank:// 银行
                activity.selectedBank = banks.get(activity.wheelView.getCurrentItem());
                activity.bankButton.setText(activity.selectedBank.name);
                activity.codeLayout.setVisibility("M".equals(activity.selectedBank.capitalMode) ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
