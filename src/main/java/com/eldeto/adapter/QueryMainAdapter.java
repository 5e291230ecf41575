/*
 * Binds MarketResult trade records into list view rows, sharing the query_main_adapter row layout
 * through a holder that also reaches the target-fund fields and an icon. The showIcon flag is
 * fixed at construction and picks which value of each pair a row shows. With it set, a row shows
 * the acceptance time and the applied sum; without it, the confirmation date and the confirmed
 * share or sum. getView colours the status by the confirm status id, then branches on the trade
 * type to decide whether the row also shows a target fund. Data is replaced by reference through
 * setData or the constructors.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryResultBean.Body.MarketResult;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

public class QueryMainAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<MarketResult> datas;
    /**
     * Stays true for the one- and two-argument constructors; only the three-argument constructor
     * can clear it.
     */
    private boolean showIcon = true;

    public QueryMainAdapter(Context ctx) {
        mInflater = LayoutInflater.from(ctx);
    }

    public QueryMainAdapter(Context ctx, ArrayList<MarketResult> data) {
        mInflater = LayoutInflater.from(ctx);
        this.datas = data;
    }

    public QueryMainAdapter(Context ctx, ArrayList<MarketResult> data, boolean isShow) {
        mInflater = LayoutInflater.from(ctx);
        this.datas = data;
        showIcon = isShow;
    }

    /**
     * Only swaps the reference, so call notifyDataSetChanged afterward for a showing list to
     * redraw.
     */
    public void setData(ArrayList<MarketResult> info) {
        this.datas = info;
    }

    @Override
    public int getCount() {
        if (datas != null && datas.size() > 0) {
            return datas.size();
        } else {
            return 0;
        }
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
        // The holder caches all nine views at inflation, so recycled rows reuse them without new
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.query_main_adapter, null);
            holder.fund_name = (TextView) convertView
                    .findViewById(R.id.fund_name);
            holder.fund_code = (TextView) convertView
                    .findViewById(R.id.fund_code);
            holder.fund_value = (TextView) convertView
                    .findViewById(R.id.fund_value);
            holder.fund_status = (TextView) convertView
                    .findViewById(R.id.fund_status);
            holder.trade_type = (TextView) convertView
                    .findViewById(R.id.trade_type);
            holder.trade_time = (TextView) convertView
                    .findViewById(R.id.trade_time);
            holder.target_fund_name = (TextView) convertView.findViewById(R.id.fund_name_target);
            holder.target_fund_code = (TextView) convertView.findViewById(R.id.fund_code_target);
            holder.tv_icon = (TextView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MarketResult bean;
        try {
            bean = datas.get(position);
        } catch (ClassCastException e) {
            Log.e("QueryMainAdapter", "JavaBean转换异常，原因未查明", e);
            return convertView;
        }
        // Black is the colour for any id not listed below, including null, since each check calls
        // equals on the literal.
        String colorString = "#000000";
        if ("9".equals(bean.getConfirmstatId())) {
            // 9 对应颜色为橙色
            colorString = "#FF8000";
        } else if ("1".equals(bean.getConfirmstatId())
                || "3".equals(bean.getConfirmstatId())) {
            // 1、3 对应颜色为绿色
            colorString = "#009944";
        } else if ("4".equals(bean.getConfirmstatId())) {
            // 4 对应颜色为灰色
            colorString = "#7F7F7F";
        } else if ("0".equals(bean.getConfirmstatId())) {
            // 0 对应颜色为红色
            colorString = "#FF0000";
        }
        // fund_name is reset here on every bind, before a conversion suffix may be appended below,
        // so a recycled row never gathers suffixes from earlier rows.
        holder.fund_name.setText(bean.getFundname());
        holder.fund_code.setText("【" + bean.getFundcode() + "】");

        holder.fund_status.setText(bean.getConfirmstat());
        // Color.parseColor turns the hex string into an ARGB int; every value chosen above is in
        // the valid six-digit form.
        holder.fund_status.setTextColor(Color.parseColor(colorString));
        holder.trade_type.setText(bean.getTrade_type_name());
        if (showIcon) {
            holder.trade_time.setText(bean.getAccept_time());
        } else {
            holder.trade_time.setText(bean.getConfirmdate());
        }
        String trade_type = bean.getTrade_type();
        String firstLine = "";
        String secondLine = "";
        String sum;
        // For example, trade type 137 gives the fund name the suffix (入) and the target fund name
        // (出), while 036 and 138 give the reverse; all three show the value in shares.
        if (trade_type.equals("036") || trade_type.equals("138") || trade_type.equals("137")) {
            // conversion trades also show the target fund
            if ("036".equals(trade_type) || "138".equals(trade_type)) {
                firstLine = "(出)";
                secondLine = "(入)";
            } else if ("137".equals(trade_type)) {
                firstLine = "(入)";
                secondLine = "(出)";
            }

            // Conversions take the applied sum or the confirmed share, never the confirmed sum,
            // and label it in shares.
            if (showIcon) {
                sum = bean.getApplysum();
            } else {
                sum = bean.getTradeconfirmshare();
            }
            holder.fund_value.setText(MoneyUtil.formatAmount(sum) + "份");

            holder.target_fund_name.setVisibility(View.VISIBLE);
            holder.target_fund_code.setVisibility(View.VISIBLE);
            holder.fund_name.setText(holder.fund_name.getText() + firstLine);
            holder.target_fund_name.setText(bean.getTargetfundname() + secondLine);
            holder.target_fund_code.setText("【" + bean.getTargetfundcode() + "】");
        } else {
            // Only type 022 is shown in yuan, using the applied or the confirmed sum; every other
            // non-conversion type falls to shares.
            if (trade_type.equals("022")) {
                if (showIcon) {
                    sum = bean.getApplysum();
                } else {
                    sum = bean.getTradeconfirmsum();
                }
                holder.fund_value.setText(MoneyUtil.formatAmount(sum) + "元");

            } else {
                if (showIcon) {
                    sum = bean.getApplysum();
                } else {
                    sum = bean.getTradeconfirmshare();
                }
                holder.fund_value.setText(MoneyUtil.formatAmount(sum) + "份");
            }

            // Hiding the target views here matters because a recycled row may come from a
            // conversion row that made them visible.
            holder.target_fund_name.setVisibility(View.GONE);
            holder.target_fund_code.setVisibility(View.GONE);
        }
        holder.tv_icon.setVisibility(View.VISIBLE);
        return convertView;
    }

    private String getTime(String day) {
        String set = "";
        if (TextUtils.isEmpty(day)) {
            return set;
        } else {
            String[] time = day.split(" ");
            if (time != null && time.length > 1) {
                set = time[1];
            }

            return set;
        }

    }

    protected class ViewHolder {
        TextView fund_name;
        TextView fund_code;
        TextView fund_value;
        TextView fund_status;
        TextView trade_type;
        TextView trade_time;
        TextView target_fund_name;
        TextView target_fund_code;
        TextView tv_icon;
    }
}
