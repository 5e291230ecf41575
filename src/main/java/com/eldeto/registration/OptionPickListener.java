/*
 * One listener class serves the shared picker window for three fields. Each instance is bound to
 * the id of the button that opened it and to that button's option list. On click it closes the
 * window and writes the wheel's current item into the matching activity field.
 */
package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.R;
import com.eldeto.bean.QueryDictionaryBean;
import com.eldeto.tools.LogUtil;

import java.util.ArrayList;

/**
 * Type is the id of the button that opened the picker, which says which field the shared wheelView selection fills.
 * options must hold QueryDictionaryBean.Identity items in wheel order.
 */
class OptionPickListener implements OnClickListener {
    private final RegisteredActivity activity;
    private final int type;
    private final ArrayList options;

    OptionPickListener(RegisteredActivity activity, int type, ArrayList options) {
        this.activity = activity;
        this.type = type;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        if (activity.pickerWindow.isShowing()) {
            activity.pickerWindow.dismiss();
        }
        // 按打开选择框的按钮区分选项类型
        switch (type) {
            case R.id.sex_button:// 性别
                // The wheel position must lie within options; if the window was filled from
                // another list, the index or the cast can fail.
                activity.selectedSex = (QueryDictionaryBean.Identity) options.get(activity.wheelView.getCurrentItem());
                activity.sexButton.setText(activity.selectedSex.name);
                break;
            case R.id.bank_button:// 开户行
                activity.selectedBank = (QueryDictionaryBean.Identity) options.get(activity.wheelView.getCurrentItem());
                activity.bankButton.setText(activity.selectedBank.name);
                // Bank id "002" hides sexLayout, and any other bank shows it again, so switching
                // banks turns it back on.
                if ("002".equals(activity.selectedBank.id)) {
                    activity.sexLayout.setVisibility(View.GONE);
                } else {
                    activity.sexLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.certificate_button:
                QueryDictionaryBean.Identity certificateItem = (QueryDictionaryBean.Identity)options.get(activity.wheelView.getCurrentItem());
                // 证件类型id
                activity.certificateType = certificateItem.id;
                LogUtil.info("RegisteredActivity", "身份证类型id = "+activity.certificateType);
                // 证件类型名称
                activity.certificateTypeName = certificateItem.name;
                activity.certificateButton.setText(activity.certificateTypeName);
                // This call comes only after certificateType and certificateTypeName hold the new
                // choice.
                activity.updateCommitmentVisibility();
                break;
        }
    }
}
