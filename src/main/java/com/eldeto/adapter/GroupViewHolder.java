/*
 * Caches the arrow image and the category title of one group row built by FundGroupAdapter.
 */
package com.eldeto.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
    TextView title;
    public ImageView arrow;
    final FundGroupAdapter adapter;

    GroupViewHolder(FundGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
