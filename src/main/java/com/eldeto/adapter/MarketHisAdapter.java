/*
 * Lists market history records with date, net value, income ratio and hf income ratio, keeping
 * their views in a MarketHisHolder stored as the row's tag. A flag fixed at construction hides one
 * of the row's two layouts, so one row layout serves both display variants.
 */
package com.eldeto.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryFundMarketHisBean.Body.MarketHis;

import java.util.ArrayList;

public class MarketHisAdapter extends BaseAdapter {
    private boolean showPrimary = true;
    private ArrayList<MarketHis> records;

    /**
     * Only the exact flag "0" turns showPrimary off; null or any other value leaves it on.
     */
    public MarketHisAdapter(ArrayList<MarketHis> records, String primary_flag) {
        if ("0".equals(primary_flag)) {
            this.showPrimary = false;
        }

        this.records = records;
    }

    /**
     * Returns the adapter's own list, so changes a caller makes to it are what the rows show on
     * the next rebind.
     */
    public ArrayList<MarketHis> getRecords() {
        return records;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MarketHisHolder holder;
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.market_his_item, null);
            holder = new MarketHisHolder();
            view.setTag(holder);
            holder.leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
            holder.rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
            holder.dateText = (TextView) view.findViewById(R.id.date);
            holder.netValueText = (TextView) view.findViewById(R.id.net_value);
            holder.ratioText = (TextView) view.findViewById(R.id.ratio);
            holder.hfRatioText = (TextView) view.findViewById(R.id.hf_ratio);

            // Visibility is set only at inflation. That is enough because showPrimary never
            // changes after construction, so a recycled view already has the right layout hidden.
            if (showPrimary) {
                holder.leftLayout.setVisibility(View.GONE);
            } else {
                holder.rightLayout.setVisibility(View.GONE);
            }
        } else {
            holder = (MarketHisHolder) view.getTag();
        }

        // All four fields are filled whichever layout is hidden.
        MarketHis market = records.get(position);
        holder.dateText.setText(market.navdate);
        holder.netValueText.setText(market.pernetvalue);
        holder.ratioText.setText(market.incomeratio);
        holder.hfRatioText.setText(market.hf_incomeratio);
        return view;
    }
}
