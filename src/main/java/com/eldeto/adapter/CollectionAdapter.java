/*
 * Shows a list of fund net value entries with code, name, state, a follow marker and figures that
 * depend on the fund's type. For each row it opens a CollectFundDB to check whether the fund code
 * is stored, which sets the follow marker and its tag, and to read the fund's type code, which is
 * also written back into the entry through setPurchaseState. Type 0 rows show latest and
 * cumulative net value with a colored daily change; types 2 and 9 show seven-day yield and
 * per-ten-thousand income and hide the third column. setList replaces the data and removeAll
 * empties it, both refreshing the list.
 */
package com.eldeto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.FundValueBean;
import com.eldeto.db.CollectFundDB;
import com.eldeto.tools.Logger;
import com.eldeto.tools.NumberFormatUtil;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class CollectionAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<FundValueBean.Body.Netvalue> dataList;
    private Context context;
    private int fundTypeId;

    public CollectionAdapter(Context context, ArrayList<FundValueBean.Body.Netvalue> list) {
        this.context = context;

        dataList = list;
        mInflater = LayoutInflater.from(context);
    }

    public CollectionAdapter(Context context, ArrayList<FundValueBean.Body.Netvalue> list, int fundTypeId) {
        this.context = context;

        dataList = list;
        mInflater = LayoutInflater.from(context);
        this.fundTypeId = fundTypeId;
    }

    /**
     * Clears the caller's own list object in place, so every holder of that list sees it emptied;
     * a null or already empty list skips the refresh.
     */
    public void removeAll() {
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();

            notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored and the current data stays; otherwise the new list is kept by
     * reference and the list redraws.
     */
    public void setList(ArrayList<FundValueBean.Body.Netvalue> list) {
        if (list == null) {
            return;
        }

        dataList = list;
        notifyDataSetChanged();
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //自定义视图
        ViewHolder holder;
        // The holder caches the row's views in the view tag so recycled rows skip the findViewById
        // lookups.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.children, parent, false);
            holder.f_acco = (TextView) convertView.findViewById(R.id.fund_acco);
            holder.f_name = (TextView) convertView.findViewById(R.id.fund_name);
            holder.f_state = (TextView) convertView.findViewById(R.id.fund_state);
            holder.sales = (TextView) convertView.findViewById(R.id.sales_volume);
            holder.rate = (TextView) convertView.findViewById(R.id.tv_recently_income);
            holder.increase = (TextView) convertView.findViewById(R.id.current_month_income);
            holder.image = (TextView) convertView.findViewById(R.id.enshrine);
            holder.tv_income = (TextView) convertView.findViewById(R.id.income);
            holder.tv_dayinc = (TextView) convertView.findViewById(R.id.dayinc);
            holder.tv_purchaseNumber = (TextView) convertView.findViewById(R.id.purchase_number);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        FundValueBean.Body.Netvalue temp = dataList.get(position);


        holder.f_acco.setText("【" + temp.getFundcode() + "】");
        holder.f_name.setText(temp.getFundname());
        holder.f_state.setText(temp.getFundstate());
        if (!TextUtils.isEmpty(temp.getFundstateid())) {
            if (temp.getFundstateid().equals("0")) {

                holder.f_state.setTextColor(R.color.green);
            } else {
                holder.f_state.setTextColor(R.color.red);
            }
        }


        // Type 0 rows later overwrite this with the cumulative net value, so the buyer count stays
        // visible only for other types.
        holder.sales.setText(temp.getPurchaseNumber() + "人");

        // A new database helper is made on every bind; it serves both the follow check and the
        // type lookup below.
        CollectFundDB database = new CollectFundDB(context);

        // The tag records the marker state for later reads: "1" means not stored and shows text,
        // "2" means stored and shows an icon with no text.
        if (!database.isExist(temp.getFundcode())) {

            holder.image.setBackgroundColor(0);
            holder.image.setText("关注");
            holder.image.setTag("1");
        } else {
            //已存在
            holder.image.setBackgroundResource(R.drawable.icon_ok_2x);
            holder.image.setText("");
            holder.image.setTag("2");
        }


        holder.f_state.setText(temp.getFundstate());

        // Color is set only when a state id exists: "0" is green and any other id red; a row
        // without an id keeps the color its recycled view had.
        if (!TextUtils.isEmpty(temp.getFundstateid())) {
            if (temp.getFundstateid().equals("0")) {
                holder.f_state.setTextColor(context.getResources().getColorStateList(R.color.green));
            } else {
                holder.f_state.setTextColor(context.getResources().getColorStateList(R.color.red));
            }
        }

        // The stored type must be an integer string: a null or non-numeric value makes parseInt
        // throw before the row is drawn.
        String currentFundType = database.queryFundTypeByFundCode(temp.getFundcode());// 基金类型
        temp.setPurchaseState(currentFundType);
        int fundType = Integer.parseInt(currentFundType);

        // Types other than 0, 2 and 9 change none of the type-dependent texts, so a recycled view
        // keeps the labels and visibility of its last row.
        switch (fundType) {
            case 0:
                holder.rate.setText(temp.getPernetvalue());// 最新净值
                holder.increase.setText(temp.getDayinc() + "%");
                holder.tv_income.setText("最新净值(元)");
                holder.tv_dayinc.setText("日涨幅");
                holder.tv_purchaseNumber.setText("累计净值(元)");
                convertView.findViewById(R.id.children_3).setVisibility(View.VISIBLE);
                // 累计净值
                holder.sales.setText(NumberFormatUtil.formatAsCurrency(temp.getTotalnetvalue(), 4));

                String increase = temp.getDayinc();

                // A negative daily change gets a green background and zero or above red, so
                // "-0.52" is green and "0.00" red; text that is not a float is logged and the text
                // turned white, leaving the background as it was.
                try {
                    if (Float.parseFloat(increase) < 0) {
                        holder.increase.setBackgroundColor(Color.parseColor("#009944"));
                    } else {

                        holder.increase.setBackgroundColor(Color.RED);
                    }
                } catch (Exception e) {

                    Logger.w("", "", new Exception("日涨幅格式有误，incre" + "" +
                            "ase = " + increase));
                    holder.increase.setTextColor(Color.WHITE);
                }


                break;

            //货币型
            case 2:
            // Both money-type codes share one layout: yield figures with the third column hidden
            // and a red background on the income cell.
            case 9:

                holder.rate.setText(temp.getIncomeratio());// 七日年化率 incomeratio
                holder.increase.setText(temp.getHfincomeratio());
                holder.tv_income.setText("七日年化收益率");
                holder.tv_dayinc.setText("万份收益(元)");
                convertView.findViewById(R.id.children_3).setVisibility(View.GONE);
                holder.increase.setBackgroundColor(Color.RED);
                break;

            default:
                break;

        }

        return convertView;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        // Null or empty data reports zero rows.
        if (dataList == null || dataList.size() <= 0) {
            return 0;
        }
        return dataList.size();
    }

    protected class ViewHolder {
        TextView f_acco;

        TextView f_name;

        TextView f_state;

        TextView sales;

        TextView rate;

        TextView increase;

        TextView image;

        public ImageView icon_right;

        TextView tv_income;// 七日年化收益率,最新净值

        TextView tv_dayinc; // 万份收益(元) 日涨幅

        TextView tv_purchaseNumber; //累计净值

    }
}
