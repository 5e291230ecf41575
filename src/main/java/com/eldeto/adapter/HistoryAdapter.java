/*
 * Lists trade history records, showing each one's capital mode, its confirmed amount formatted as
 * money and its confirm date formatted by AppUtils.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryHisResultBean.Body.HisBean;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<HisBean> items;


    public HistoryAdapter(Context c, ArrayList<HisBean> list) {
        this.inflater = LayoutInflater.from(c);
        this.context = c;
        this.items = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give a count of zero, so the list shows no rows
        // rather than failing.
        if (null != this.items && 0 < this.items.size()) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // No holder is kept: a recycled view is reused, but its three text views are looked up
        // again on every bind.
        if (view == null) {
            view = this.inflater.inflate(R.layout.row_history, null);
        }
        HisBean item = this.items.get(position);
        TextView itemName = (TextView) view.findViewById(R.id.item_name);
        itemName.setText(item.getCapitalmode());
        TextView money = (TextView) view.findViewById(R.id.money);
        // The confirmed trade sum goes into the money field and the confirm date into the view
        // with id status.
        money.setText(MoneyUtil.formatAmount(item.getTradeconfirmsum()));
        TextView status = (TextView) view.findViewById(R.id.status);
        status.setText(AppUtils.formatDate(item.getConfirmdate()));
        return view;
    }


}
