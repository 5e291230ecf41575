/*
 * Binds a flat list of fund records to rows of the children layout, each with a follow button
 * backed by CollectFundDB. getView reuses a ViewHolder kept in each row's tag and fills the shared
 * fields. It then picks the middle columns and labels by fundTypeId: 9 and 2 share one layout with
 * children_3 hidden, and 0 shows net values with it visible. Each bind asks the database whether
 * the fund code is stored and tags the button "1" or "2". A click adds or removes the fund and
 * calls notifyDataSetChanged, so the next bind redraws the button.
 */
package com.eldeto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryMarketBean;
import com.eldeto.db.CollectFundDB;
import com.eldeto.tools.AlertTools;
import com.eldeto.tools.NumberFormatUtil;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class MarketAdapter extends BaseAdapter {

    /**
     * Rows shown by getView. getCount treats null as empty, but getView and getItem index this
     * list directly.
     */
    private ArrayList<QueryMarketBean.Body.Funds.FundInfos> dataList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Selects the row layout in getView. It stays 0 when the two-argument constructor is used, so
     * rows then take the net-value layout.
     */
    private int fundTypeId;

    @SuppressLint("ResourceAsColor")
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder view;

        // Only a fresh row is inflated and has its views looked up. A recycled row brings its
        // holder back through getTag, so the lookup runs once per row view.
        if (convertView == null) {
            view = new ViewHolder();

            convertView = mInflater.inflate(R.layout.children, parent, false);
            view.f_acco = (TextView) convertView.findViewById(R.id.fund_acco);
            view.f_name = (TextView) convertView.findViewById(R.id.fund_name);
            view.f_state = (TextView) convertView.findViewById(R.id.fund_state);
            view.sales = (TextView) convertView.findViewById(R.id.sales_volume);
            view.rate = (TextView) convertView.findViewById(R.id.tv_recently_income);
            view.increase = (TextView) convertView.findViewById(R.id.current_month_income);
            view.image = (TextView) convertView.findViewById(R.id.enshrine);
            view.tv_income = (TextView) convertView.findViewById(R.id.income);
            view.tv_dayinc = (TextView) convertView.findViewById(R.id.dayinc);
            view.tv_purchaseNumber = (TextView) convertView.findViewById(R.id.purchase_number);
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }

        final QueryMarketBean.Body.Funds.FundInfos fund = dataList.get(position);

        view.f_acco.setText("【" + fund.getFundcode() + "】");
        view.f_name.setText(fund.getFundname());
        view.f_state.setText(fund.getFundstate());
        // State text is green when the state id is "0" and red for any other id. equals is called
        // on the id itself, so the id must be non-null.
        if (fund.getFundstateid().equals("0")) {
            view.f_state.setTextColor(context.getResources().getColorStateList(R.color.green));
        } else {
            view.f_state.setTextColor(context.getResources().getColorStateList(R.color.red));
        }
        view.sales.setText(fund.getPurchaseNumber() + "人");

        // Worked case: with fundTypeId 2, rate shows the income ratio, increase shows the hf
        // income ratio, and children_3 is hidden. With 0, the sales field is written a second
        // time, now with the total net value passed through formatAsCurrency with 4 instead of the
        // purchase count.
        switch (fundTypeId) {
            // 货币基金
            case 9:
            case 2:
                view.rate.setText(fund.getIncomeratio());
                view.increase.setText(fund.getHfincomeratio());
                view.tv_income.setText("七日年化收益率");
                view.tv_dayinc.setText("万份收益(元)");
                convertView.findViewById(R.id.children_3).setVisibility(View.GONE);
                break;
            // 其他基金
            case 0:
                view.rate.setText(fund.getPernetvalue());
                view.increase.setText(fund.getDayinc());
                view.tv_income.setText("最新净值(元)");
                view.tv_dayinc.setText("日涨幅");
                view.tv_purchaseNumber.setText("累计净值(元)");
                convertView.findViewById(R.id.children_3).setVisibility(View.VISIBLE);
                view.sales.setText(NumberFormatUtil.formatAsCurrency(fund.getTotalnetvalue(), 4));
                break;
            default:
                break;
        }

        final CollectFundDB database = new CollectFundDB(context);
        // The stored state is read on every bind, so the button follows the database even on a
        // recycled row. Tag "1" marks a fund not yet stored, shown with the "关注" label. Tag "2"
        // marks a stored fund, shown as the check icon.
        if (!database.isExist(fund.getFundcode())) {
            view.image.setText("关注");
            view.image.setBackgroundDrawable(null);
            view.image.setTag("1");
        } else {
            view.image.setText("");
            view.image.setBackgroundResource(R.drawable.icon_ok_2x);
            view.image.setTag("2");
        }

        // The listener decides by the tag on the clicked view at click time, not by the state at
        // bind time. After the insert or remove, notifyDataSetChanged rebinds the rows, and the
        // next database check swaps the tag. The fund type is stored as a string.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CollectFundDB db = new CollectFundDB(context);
                if ("1".equals(v.getTag())) {
                    db.insterData(fund, fundTypeId + "");
                    AlertTools.showConfirmAlert(context, "提示", "收藏成功");
                    notifyDataSetChanged();
                } else {
                    db.removeData(fund.getFundcode());
                    AlertTools.showConfirmAlert(context, "提示", "取消收藏成功");
                    notifyDataSetChanged();
                }
            }
        };
        view.image.setOnClickListener(listener);
        return convertView;

    }

    protected class ViewHolder {
        TextView f_acco;
        TextView f_name, sales, rate, increase, f_state;
        public ImageView icon_right;
        TextView image, tv_income, tv_dayinc, tv_purchaseNumber;
    }

    /**
     * fundTypeId is left at its default of 0.
     */
    public MarketAdapter(Context context, ArrayList<QueryMarketBean.Body.Funds.FundInfos> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(context);
    }

    public MarketAdapter(Context context, ArrayList<QueryMarketBean.Body.Funds.FundInfos> dataList, int fundTypeId) {
        this.context = context;
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(context);
        this.fundTypeId = fundTypeId;
    }

    /**
     * 清空数据
     */
    public void removeAll() {
        // Clears the held list in place, so the list the caller passed in is emptied too. A null
        // or already empty list causes no refresh.
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
            this.notifyDataSetChanged();
        }
    }

    //设置数据
    public void setList(ArrayList<QueryMarketBean.Body.Funds.FundInfos> list) {
        // A null list is ignored and the old rows stay.
        if (list != null) {
            this.dataList = list;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 设置数据和基金类型，不刷新列表
     *
     * @param list 数据
     * @param type 基金类型
     */
    public void setList(ArrayList<QueryMarketBean.Body.Funds.FundInfos> list, int type) {
        // Unlike the one-argument form, this does not call notifyDataSetChanged. Both the new rows
        // and the new type show only once the caller or something else triggers a refresh.
        if (list != null) {
            this.dataList = list;
            fundTypeId = type;
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    public int getCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

}
