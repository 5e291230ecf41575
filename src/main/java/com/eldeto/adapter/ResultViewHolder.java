/*
 * Holds the six text views of a trade result row so MarketResultAdapter can reuse them.
 */
package com.eldeto.adapter;

import android.widget.TextView;

class ResultViewHolder {
    TextView tradeType, acceptTime, fundName, fundCode, amount, status;
}
