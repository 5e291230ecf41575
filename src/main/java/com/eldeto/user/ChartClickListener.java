package com.eldeto.user;

import android.view.View;

/**
 * Taps on the asset pie chart. The screen offers no detail page for a slice, so a tap only
 * redraws the chart.
 */
class ChartClickListener implements View.OnClickListener {
    final OtherProductsActivity activity;

    ChartClickListener(OtherProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chartView.repaint();
    }
}
