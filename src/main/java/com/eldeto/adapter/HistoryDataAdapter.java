/*
 * Lists historical fund values by date, showing the unit value for one fund type and the seven-day
 * and per-ten-thousand income for the rest. The constructor fixes that choice once: only type "0"
 * counts as not a money fund, and a null or any other type keeps the money fund layout. Each row
 * is inflated once and afterwards rebound through its cached holder.
 */
package com.eldeto.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryFundMarketHisBean;

import java.util.ArrayList;

/**
 * 历史净值List的adapter
 */
public class HistoryDataAdapter extends BaseAdapter {

    private ArrayList<QueryFundMarketHisBean.Body.MarketHis> datas;
    /**
     * Defaults to true, so any type but "0" hides the unit value section.
     */
    private boolean isMoneyFund = true;

    public HistoryDataAdapter(ArrayList<QueryFundMarketHisBean.Body.MarketHis> datas, String type) {
        if("0".equals(type)) {
            isMoneyFund = false;
        }
        this.datas=datas;
    }

    public ArrayList<QueryFundMarketHisBean.Body.MarketHis> getDatas() {
        return datas;
    }

    /**
     * Swaps the list by reference without calling notifyDataSetChanged, so the list shows the new
     * data only after the caller refreshes it.
     */
    public void setDatas(ArrayList<QueryFundMarketHisBean.Body.MarketHis> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Null data shows zero rows.
        return datas == null? 0:datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(),
                    R.layout.item_history_value, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.ll_unit_value = (LinearLayout) convertView.findViewById(R.id.ll_unit_value);
            holder.ll_line_2 = (LinearLayout) convertView.findViewById(R.id.ll_line_2);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_unit_value = (TextView) convertView.findViewById(R.id.tv_unit_value);
            holder.tv_7_day_income = (TextView) convertView.findViewById(R.id.tv_7_day_income);
            holder.tv_wan_income = (TextView) convertView.findViewById(R.id.tv_wan_income);
            // Visibility is set only when a row is first inflated, which is enough because
            // isMoneyFund never changes after construction, so every recycled row already has the
            // right section hidden.
            if(isMoneyFund) {// 货币基金
                holder.ll_unit_value.setVisibility(View.GONE);
            } else {
                holder.ll_line_2.setVisibility(View.GONE);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QueryFundMarketHisBean.Body.MarketHis mh = datas.get(position);
        // All four values are set on every row, including those in the hidden section, so one
        // holder layout serves either fund type.
        holder.tv_date.setText(mh.navdate);
        holder.tv_unit_value.setText(mh.pernetvalue);
        holder.tv_7_day_income.setText(mh.incomeratio);
        holder.tv_wan_income.setText(mh.hf_incomeratio);
        return convertView;
    }

    private static class ViewHolder {
        LinearLayout ll_unit_value;
        LinearLayout ll_line_2;
        TextView tv_date;
        TextView tv_unit_value;
        TextView tv_7_day_income;
        TextView tv_wan_income;
    }
}
