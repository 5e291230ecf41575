/*
 * Shows funds grouped by type in an expandable list: each group is a QueryMarketBean.Body.Funds,
 * and its fundinfos become its children. Group rows show the type name with an arrow that follows
 * the expanded state. Child rows use the children layout and the follow-button logic keyed on
 * CollectFundDB, with one fundTypeId for every group. The context is not passed in; it is taken
 * from the parent view the first time a row is inflated, and the database and alerts use it
 * afterwards.
 */
package com.eldeto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryMarketBean;
import com.eldeto.db.CollectFundDB;
import com.eldeto.tools.AlertTools;
import com.eldeto.tools.Logger;
import com.eldeto.tools.NumberFormatUtil;

import java.util.ArrayList;

/**
 * 按基金类型分组的基金列表
 */
@SuppressLint("ResourceAsColor")
public class MyExpandAdapter extends BaseExpandableListAdapter {

    /**
     * One entry per group. A null or empty list gives zero groups.
     */
    private ArrayList<QueryMarketBean.Body.Funds> groupDatas;
    /**
     * Applies to every group alike. Values other than 9, 2 and 0 skip the switch, and this bind
     * then does not set the middle columns.
     */
    private int fundTypeId;
    /**
     * Filled lazily from the parent view's context. Later binds, the database and the alerts all
     * depend on the first inflate having set it.
     */
    private Context mContext;


    public MyExpandAdapter(ArrayList<QueryMarketBean.Body.Funds> littleCategary, int fundTypeId) {
        this.groupDatas = littleCategary;
        this.fundTypeId = fundTypeId;
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the group exists and has a fundinfos list. The child index comes from the list
        // view and stays below getChildrenCount.
        return ((QueryMarketBean.Body.Funds) getGroup(groupPosition)).getFundinfos().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("ResourceAsColor")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ViewHolder view;
        if (convertView == null) {
            view = new ViewHolder();
            // Only the first inflating call sets mContext. A recycled row skips this, but a
            // recycled row exists only after some inflate has already set it.
            if (mContext == null) {
                mContext = parent.getContext();
            }
            convertView = View.inflate(mContext, R.layout.children, null);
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

        final QueryMarketBean.Body.Funds.FundInfos fund = (QueryMarketBean.Body.Funds.FundInfos) getChild(groupPosition, childPosition);

        view.f_acco.setText("【" + fund.getFundcode() + "】");
        view.f_name.setText(fund.getFundname());
        view.f_state.setText(fund.getFundstate());
        // With "0".equals, a null state id is allowed and shows red.
        if ("0".equals(fund.getFundstateid())) {
            view.f_state.setTextColor(mContext.getResources().getColorStateList(R.color.green));
        } else {
            view.f_state.setTextColor(mContext.getResources().getColorStateList(R.color.red));
        }
        view.sales.setText(fund.getPurchaseNumber() + "人");

        switch (fundTypeId) {
            case 9:
            case 2:
                view.rate.setText(fund.getIncomeratio());
                view.increase.setText(fund.getHfincomeratio());
                view.tv_income.setText("七日年化收益率");
                view.tv_dayinc.setText("万份收益(元)");
                convertView.findViewById(R.id.children_3).setVisibility(View.GONE);
                break;
            case 0:
                view.rate.setText(fund.getPernetvalue());

                // Worked case: dayinc "-0.35" parses below zero, so the cell gets the #009944
                // background and shows "-0.35%", while "1.2" gets red. A value that does not
                // parse, null included, is logged as a warning and the text turns white. The raw
                // value is still shown with a percent sign.
                final String dayinc = fund.getDayinc();
                try {
                    if (Float.parseFloat(dayinc) < 0) {
                        view.increase.setBackgroundColor(Color.parseColor("#009944"));
                    } else {
                        view.increase.setBackgroundColor(Color.RED);
                    }
                } catch (Exception e) {
                    Logger.w("", "", new Exception("日涨幅格式有误，increase = " + dayinc));
                    view.increase.setTextColor(Color.WHITE);
                }
                view.increase.setText(dayinc + "%");
                view.tv_income.setText("最新净值(元)");
                view.tv_dayinc.setText("日涨幅");
                view.tv_purchaseNumber.setText("累计净值(元)");
                view.sales.setText(NumberFormatUtil.formatAsCurrency(fund.getTotalnetvalue(), 4));
                break;
        }

        final CollectFundDB database = new CollectFundDB(mContext);
        if (!database.isExist(fund.getFundcode())) {
            view.image.setText("关注");
            view.image.setBackgroundDrawable(null);
            view.image.setTag("1");
        } else {
            view.image.setText("");
            view.image.setBackgroundResource(R.drawable.icon_ok_2x);
            view.image.setTag("2");
        }

		// Reads the tag at click time: "1" inserts the fund with the type id as a string, and
		// anything else removes it by fund code. notifyDataSetChanged then rebinds, so the tag and
		// icon follow the database.
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CollectFundDB dataBase = new CollectFundDB(mContext);
				if ("1".equals(v.getTag())) {
					dataBase.insterData(fund, fundTypeId + "");
					AlertTools.showConfirmAlert(mContext, "提示", "收藏成功");
					notifyDataSetChanged();
				} else {
					dataBase.removeData(fund.getFundcode());
					AlertTools.showConfirmAlert(mContext, "提示", "取消收藏成功");
					notifyDataSetChanged();
				}
			}
		};

        view.image.setOnClickListener(listener);

        return convertView;
    }

    protected class ViewHolder {
        public TextView f_acco;
        public TextView f_name, rate, increase, f_state, sales;
        public TextView image, tv_income, tv_dayinc, tv_purchaseNumber;
    }

    public int getChildrenCount(int groupPosition) {
        // A null group counts as zero children. Otherwise the count is the size of its fundinfos
        // list.
        return groupDatas.get(groupPosition) != null && groupDatas.get(groupPosition).getFundinfos().size() >= 1 ? ((QueryMarketBean.Body.Funds) getGroup(groupPosition))
                .getFundinfos().size() : 0;
    }

    public Object getGroup(int groupPosition) {
        return groupDatas.get(groupPosition);
    }

    public int getGroupCount() {
        return groupDatas != null && groupDatas.size() >= 1 ? groupDatas.size() : 0;
    }

    public long getGroupId(int groupPosition) {
        // Group and child ids are just positions, and hasStableIds reports them as stable.
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder v;
        if (convertView == null) {
            v = new ViewGroupHolder();
            if (mContext == null) {
                mContext = parent.getContext();
            }
            convertView = View.inflate(mContext, R.layout.groups, null);
            v.image = (ImageView) convertView.findViewById(R.id.group_icon);
            v.groupText = (TextView) convertView.findViewById(R.id.groupTextView);
            convertView.setTag(v);
        } else {
            v = (ViewGroupHolder) convertView.getTag();
        }

        // The icon is set on every bind because one group view can be reused for both collapsed
        // and expanded groups.
        if (!isExpanded) {
            v.image.setImageResource(R.drawable.arrow_down);
        } else {
            v.image.setImageResource(R.drawable.icon_up);
        }
        v.groupText.setText(groupDatas.get(groupPosition).getFundtypeName());
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewGroupHolder {
        public ImageView image;
        private TextView groupText;
    }
}
