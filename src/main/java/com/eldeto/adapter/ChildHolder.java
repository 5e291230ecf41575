package com.eldeto.adapter;

import android.widget.TextView;

/**
 * Keeps one fund_list_item row's views, stored as that row's tag (grouped and flat fund lists).
 */
class ChildHolder {
    TextView code;
    TextView name;
    TextView state;
    TextView purchaseNumber;
    TextView netValue;
    TextView increase;
    TextView favorite;
    TextView valueLabel;
    TextView changeLabel;
    TextView totalLabel;

    ChildHolder(FundGroupAdapter adapter) {
    }

    ChildHolder(FundListAdapter adapter) {
    }
}
