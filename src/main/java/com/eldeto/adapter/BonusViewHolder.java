/*
 * Caches the six text views of one bonus row, so BonusAdapter finds them only once per inflated
 * view.
 */
package com.eldeto.adapter;

import android.widget.TextView;

public class BonusViewHolder {
    final BonusAdapter adapter;
    TextView fundName, fundCode, amount, method, label, cutting;

    protected BonusViewHolder(BonusAdapter adapter) {
        this.adapter = adapter;
    }
}
