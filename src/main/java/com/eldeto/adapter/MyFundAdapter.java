/*
 * Lists trade records from QueryResultBean in rows of my_fund_adapter2, one record per row.
 * getView fills the trade type, accept time, fund name and code, and status. It colours the status
 * by the confirmation state id and labels the applied sum with 元 or 份 by trade type. Data comes
 * from the constructor or from setDatas, and getCount reports zero until a non-empty list is
 * present.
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
import com.eldeto.bean.QueryResultBean;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

public class MyFundAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Stays null with the context-only constructor until setDatas receives a non-empty list.
     */
    private ArrayList<QueryResultBean.Body.MarketResult> datas;

    public MyFundAdapter(Context context, ArrayList<QueryResultBean.Body.MarketResult> arrayList) {
        this.mInflater = LayoutInflater.from(context);
        this.datas = arrayList;
    }

    public MyFundAdapter(Context ctx) {
        this.mInflater = LayoutInflater.from(ctx);
    }

    public void setDatas(ArrayList<QueryResultBean.Body.MarketResult> data) {
        // A null or empty list is ignored, so the previous rows stay on screen rather than being
        // cleared.
        if (data != null && data.size() > 0) {
            this.datas = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return datas != null && datas.size() > 0 ? datas.size() : 0;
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

        // The holder is built only for a fresh row and kept in its tag, so each row view looks up
        // its TextViews once.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.my_fund_adapter2, null);
            holder = new ViewHolder();
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_fund_name = (TextView) convertView.findViewById(R.id.tv_fund_name);
            holder.tv_fund_code = (TextView) convertView.findViewById(R.id.tv_fund_code);
            holder.tv_fund_count = (TextView) convertView.findViewById(R.id.tv_fund_count);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QueryResultBean.Body.MarketResult bean = datas.get(position);

        // 按订单确认状态选择状态文字颜色
        String colorString = "#000000";
        // Worked case: id "9" gives #FF8000, "1" or "3" gives #009944, "4" gives #7F7F7F, and "0"
        // gives #FF0000. Any other id, including null, keeps #000000. equals is called on the
        // literals, so a null id is allowed.
        if ("9".equals(bean.getConfirmstatId())) {
            colorString = "#FF8000";
        } else if ("1".equals(bean.getConfirmstatId()) || "3".equals(bean.getConfirmstatId())) {
            colorString = "#009944";
        } else if ("4".equals(bean.getConfirmstatId())) {
            colorString = "#7F7F7F";
        } else if ("0".equals(bean.getConfirmstatId())) {
            colorString = "#FF0000";
        }

        holder.tv_type.setText(bean.getTrade_type_name());
        holder.tv_date.setText(bean.getAccept_time());
        holder.tv_fund_name.setText(bean.getFundname());
        holder.tv_fund_code.setText("[" + bean.getFundcode() + "]");
        holder.tv_state.setText(bean.getConfirmstat());

        // Trade type "022" labels the applied sum as an amount in 元, and every other type as a
        // count of 份. Both pass through MoneyUtil.getDecimalFormat first. equals is called on the
        // type itself, so it must be non-null.
        if (bean.getTrade_type().equals("022")) {
            holder.tv_fund_count.setText(MoneyUtil.getDecimalFormat(bean.getApplysum()) + "元");
        } else {
            holder.tv_fund_count.setText(MoneyUtil.getDecimalFormat(bean.getApplysum()) + "份");
        }
        // The colour is set on every bind, so a recycled row takes the colour of its current
        // record.
        holder.tv_state.setTextColor(Color.parseColor(colorString));
        return convertView;
    }

    private static class ViewHolder {

        TextView tv_type;
        TextView tv_date;
        TextView tv_fund_name;
        TextView tv_fund_code;
        TextView tv_fund_count;
        TextView tv_state;
    }
}
