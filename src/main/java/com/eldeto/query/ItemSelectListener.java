/*
 * Applies the status wheel's choice: the wheel position indexes statusOptions, whose code goes
 * into confirmFlag and whose label goes onto the confirm-status text view.
 */
package com.eldeto.query;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.eldeto.R;

class ItemSelectListener implements OnClickListener {
    private final QueryMainActivity activity;

    ItemSelectListener (QueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.statusDialog.isShowing()) {
            activity.statusDialog.dismiss();
        }
        // The wheel position must lie within statusOptions, so the wheel has to be built from that
        // same array in the same order.
        activity.confirmFlag = activity.statusOptions[activity.statusWheel.getCurrentItem()].getCode();
        TextView statusButton = (TextView) activity.findViewById(R.id.query_main_text_confirmstatus);
        statusButton.setText(activity.statusOptions[activity.statusWheel.getCurrentItem()].getLabel());
    }
}
