/*
 * Lists trade result records, one result_market_item row each, and reuses recycled rows through a
 * ResultViewHolder kept in the row's tag. Each row shows the trade type, accept time, fund name
 * and code, the applied amount with a unit picked by trade type, and the confirm status text in a
 * colour picked by status id.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryResultBean.Body.MarketResult;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

public class MarketResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<MarketResult> results;

    public MarketResultAdapter(Context context, ArrayList<MarketResult> results) {
        inflater = LayoutInflater.from(context);
        this.results = results;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return (results != null && results.size() > 0) ? results.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.result_market_item, null);
            holder = new ResultViewHolder();
            holder.tradeType = (TextView) convertView
                    .findViewById(R.id.tradeType);
            holder.acceptTime = (TextView) convertView
                    .findViewById(R.id.accept_time);
            holder.fundName = (TextView) convertView.findViewById(R.id.fund_name);
            holder.fundCode = (TextView) convertView.findViewById(R.id.fund_code);
            holder.amount = (TextView) convertView.findViewById(R.id.amount);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        MarketResult info = results.get(i);
        // Status ids map to colours: "9" to #FF8000, "1" and "3" to #009944, "4" to #7F7F7F and
        // "0" to #FF0000. Any other id, null included, keeps #000000, so for example id "3"
        // colours the status #009944.
        String color = "#000000";
        if ("9".equals(info.getConfirmstatId())) {
            color = "#FF8000";
        } else if ("1".equals(info.getConfirmstatId()) || "3".equals(info.getConfirmstatId())) {
            color = "#009944";
        } else if ("4".equals(info.getConfirmstatId())) {
            color = "#7F7F7F";
        } else if ("0".equals(info.getConfirmstatId())) {
            color = "#FF0000";
        }
        holder.tradeType.setText(info.getTrade_type_name());
        holder.acceptTime.setText(info.getAccept_time());
        holder.fundName.setText(info.getFundname());
        holder.fundCode.setText("[" + info.getFundcode() + "]");
        holder.status.setText(info.getConfirmstat());
        // Only trade type "022" shows the amount with 元; every other type shows it with 份. In both
        // cases the amount is first formatted by MoneyUtil.formatThousands.
        if (info.getTrade_type().equals("022")) {
            holder.amount.setText(MoneyUtil.formatThousands(info.getApplysum()) + "元");
        } else {
            holder.amount.setText(MoneyUtil.formatThousands(info.getApplysum()) + "份");
        }
        // The colour is set on every bind, so a recycled row never keeps an earlier status colour.
        holder.status.setTextColor(Color.parseColor(color));
        return convertView;
    }

}
