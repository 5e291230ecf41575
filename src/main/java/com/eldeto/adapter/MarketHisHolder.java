/*
 * Caches the views of one market history row so recycled rows skip findViewById.
 */
package com.eldeto.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class MarketHisHolder {
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    TextView dateText;
    TextView netValueText;
    TextView ratioText;
    TextView hfRatioText;
}
