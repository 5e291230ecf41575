package com.eldeto.adapter;

import android.widget.TextView;

/**
 * Keeps one row_value_item row's views, stored as that row's tag.
 */
class NetValueHolder {
    TextView title;
    TextView typeName;
    TextView state;
    TextView historyTitleTV;
    TextView history;
    TextView benchmarkTitle_tv;
    TextView benchmark;
    TextView officialWebsite;
    TextView favoriteButton;
    TextView indicateNumberTV;
    final NetValueAdapter adapter;

    NetValueHolder(NetValueAdapter adapter) {
        this.adapter = adapter;
    }
}
