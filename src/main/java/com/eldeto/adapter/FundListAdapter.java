/*
 * Shows a flat list of funds in the same fund_list_item row layout as FundGroupAdapter, with
 * columns chosen by a type that setFunds can change. Each bind checks FundCollectionDao for the
 * fund's collected state, styles the favourite view and attaches a FundListFavoriteClickListener
 * that updates the store and refreshes this adapter. The funds list is held by reference, so clear
 * also empties the caller's list.
 */
package com.eldeto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.NumberFormatUtil;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class FundListAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private ArrayList<FundInfos> funds;

    public FundListAdapter(Context context, ArrayList<FundInfos> funds) {
        this.context = context;
        this.funds = funds;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Does nothing when the list is null or already empty; otherwise it empties the list and
     * redraws.
     */
    public void clear(){
        if(funds!=null&&funds.size()>0){
            funds.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored along with its type, and the previous data stays. Nothing is redrawn
     * here, so the caller must call notifyDataSetChanged to show the new funds.
     */
    public void setFunds(ArrayList<FundInfos> funds, int type) {
        if (funds != null) {
            this.funds = funds;
            this.type = type;
        }
    }

    @Override
    public int getCount() {
        return (funds != null && funds.size() > 0) ? funds.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return funds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Stays 0 until setFunds runs, so rows first render in the type 0 net-value layout.
     */
    int type;

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder(this);
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params, while the list view still adds the row itself.
            convertView = inflater
                    .inflate(R.layout.fund_list_item, parent, false);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.state = (TextView) convertView.findViewById(R.id.state);
            holder.purchaseNumber = (TextView) convertView
                    .findViewById(R.id.purchaseNumber);
            holder.netValue = (TextView) convertView
                    .findViewById(R.id.netValue);
            holder.increase = (TextView) convertView
                    .findViewById(R.id.increase);
            holder.favorite = (TextView) convertView
                    .findViewById(R.id.favorite);
            holder.valueLabel = (TextView) convertView
                    .findViewById(R.id.value_label);
            holder.changeLabel = (TextView) convertView
                    .findViewById(R.id.change_label);
            holder.totalLabel = (TextView) convertView
                    .findViewById(R.id.total_label);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        FundInfos info = funds.get(i);
        holder.code.setText("【" + info.getFundcode() + "】");
        holder.name.setText(info.getFundname());
        holder.state.setText(info.getFundstate());
        // State id "0" picks style_green for the state text; every other value picks style_red.
        if ("0".equals(info.getFundstateid())) {
            holder.state.setTextColor(context.getResources().getColorStateList(
                    R.color.style_green));
        } else {
            holder.state.setTextColor(context.getResources().getColorStateList(
                    R.color.style_red));
        }
        holder.purchaseNumber.setText(info.getPurchaseNumber()+"人");
        // Types 9 and 2 show income ratios and hide the period view. Type 0 shows net value and
        // daily change and makes the period view visible again, which matters because an earlier
        // bind may have hidden it on a recycled row.
        switch (type) {
            case 9:
            case 2:
                holder.netValue.setText(info.getIncomeratio());
                holder.increase.setText(info.getHfincomeratio());
                holder.valueLabel.setText("七日年化收益率");
                holder.changeLabel.setText("万份收益(元)");
                convertView.findViewById(R.id.period).setVisibility(View.GONE);
                break;
            case 0:
                holder.netValue.setText(info.getPernetvalue());
                String increase = info.getDayinc();
                // For example, "-1.2" parses below zero and gets #009944, while "0" or "2.5" gets
                // red. A null or unparsable value is logged and turns the text white rather than
                // stopping the bind.
                try {
                    if (Float.parseFloat(increase) < 0) {
                        holder.increase.setBackgroundColor(Color.parseColor("#009944"));
                    } else {
                        holder.increase.setBackgroundColor(Color.RED);
                    }
                } catch (Exception e) {
                    String error = "日涨幅格式有误，increase = " + increase;
                    LogUtil.warn("", "", new Exception(error));
                    holder.increase.setTextColor(Color.WHITE);
                }
                holder.increase.setText(increase + "%");
                holder.valueLabel.setText("最新净值(元)");
                holder.changeLabel.setText("日涨幅");
                holder.totalLabel.setText("累计净值(元)");
                convertView.findViewById(R.id.period).setVisibility(View.VISIBLE);
                // purchaseNumber, filled with the buyer count above, is replaced here by the
                // cumulative net value formatted through NumberFormatUtil.
                holder.purchaseNumber.setText(NumberFormatUtil.formatDecimal(info.getTotalnetvalue(), 4));
                break;
        }
        // The store is queried on each bind, so the icon follows changes the click listener makes
        // once it calls notifyDataSetChanged.
        FundCollectionDao dao = new FundCollectionDao(context);
        if (!dao.isCollected(info.getFundcode())) {
            holder.favorite.setText("关注");
            holder.favorite.setBackgroundDrawable(null);
            // Tag "1" tells FundListFavoriteClickListener to add the fund; "2" makes it remove the
            // fund.
            holder.favorite.setTag("1");
        } else {
            holder.favorite.setText("");
            holder.favorite.setBackgroundResource(R.drawable.favorite);
            holder.favorite.setTag("2");
        }
        // Replaced on each bind, so a recycled row's listener holds the fund the row now shows.
        OnClickListener onClickListener = new FundListFavoriteClickListener(this,info);
        holder.favorite.setOnClickListener(onClickListener);
        return convertView;
    }

}
