/*
 * Feeds an expandable list whose groups are fund categories and whose children are the funds in
 * each category. Group rows show the category name with an arrow that follows the expanded state.
 * Child rows show one fund, with columns and labels chosen by the single type given at
 * construction. Each child bind asks FundCollectionDao whether the fund is collected, styles the
 * favourite view to match, and attaches a new ChildClickListener that writes to the store and
 * calls notifyDataSetChanged so the rows rebind. The Context is taken from the first parent view
 * and shared with that listener.
 */
package com.eldeto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryMarketBean;
import com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.NumberFormatUtil;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class FundGroupAdapter extends BaseExpandableListAdapter {

    private ArrayList<QueryMarketBean.Body.Funds> groups;
    /**
     * Null until the first group or child view is built, then set from the parent view.
     * ChildClickListener reads it, which works because a listener is only created after this has
     * been set.
     */
    Context context;
    /**
     * One type for every child row: it selects the column layout in getChildView and is saved with
     * each fund added to the collection.
     */
    int type;

    public FundGroupAdapter(ArrayList<QueryMarketBean.Body.Funds> groups, int type) {
        this.groups = groups;
        this.type = type;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the FundInfos element, which getChildView casts back to FundInfos.
        return ((QueryMarketBean.Body.Funds) getGroup(groupPosition)).getFundinfos().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder(this);
            // The constructor takes no Context, so the first inflated row supplies one from its
            // parent.
            if (context == null) {
                context = parent.getContext();
            }
            convertView = View.inflate(context, R.layout.fund_list_item, null);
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
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups on
            // its next bind.
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        FundInfos info = (FundInfos) getChild(groupPosition, childPosition);
        holder.code.setText("【" + info.getFundcode() + "】");
        holder.name.setText(info.getFundname());
        holder.state.setText(info.getFundstate());
        // State id "0" colours the state text with style_green; any other value, null included,
        // uses style_red.
        if ("0".equals(info.getFundstateid())) {
            holder.state.setTextColor(context.getResources().getColorStateList(
                    R.color.style_green));
        } else {
            holder.state.setTextColor(context.getResources().getColorStateList(
                    R.color.style_red));
        }
        holder.purchaseNumber.setText(info.getPurchaseNumber() + "人");
        // Types 9 and 2 show two income ratios with their labels and hide the period view. Type 0
        // shows the per-unit net value, the daily change and the cumulative net value. Any other
        // type leaves these columns as they were inflated or last bound.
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
                // The daily change is parsed only to pick a background: "-0.35" is below zero and
                // gets #009944, while "0.35" gets red. A null or non-numeric value throws, is
                // logged as a warning and turns the text white instead.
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
                // In this layout the purchaseNumber view is overwritten with the cumulative net
                // value, formatted by NumberFormatUtil with 4 as its argument, under the total
                // label set above.
                holder.purchaseNumber.setText(NumberFormatUtil.formatDecimal(info.getTotalnetvalue(), 4));
                break;
            default:
                break;
        }
        // Collection state is read from the store on every bind, so after a tap the
        // notifyDataSetChanged call redraws the icon from fresh data.
        FundCollectionDao dao = new FundCollectionDao(context);
        if (!dao.isCollected(info.getFundcode())) {
            holder.favorite.setText("关注");
            holder.favorite.setBackgroundDrawable(null);
            // The tag tells ChildClickListener what a tap means: "1" adds the fund and "2" removes
            // it.
            holder.favorite.setTag("1");
        } else {
            holder.favorite.setText("");
            holder.favorite.setBackgroundResource(R.drawable.favorite);
            holder.favorite.setTag("2");
        }
        // A new listener is attached on each bind, so a recycled view always acts on the fund it
        // now shows, not on the one it was first built for.
        OnClickListener onClickListener = new ChildClickListener(this, info);
        holder.favorite.setOnClickListener(onClickListener);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group counts as having no children.
        if (groups.get(groupPosition) == null || groups.get(groupPosition).getFundinfos().size() < 1) {
            return 0;
        }
        return ((QueryMarketBean.Body.Funds) getGroup(groupPosition)).getFundinfos().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Null or empty groups give a count of zero.
        return groups == null || groups.size() < 1 ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder(this);
            if (context == null) {
                context = parent.getContext();
            }
            convertView = View.inflate(context, R.layout.exlist_fund_item_group, null);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            holder.title = (TextView) convertView.findViewById(R.id.textView_des);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Collapsed groups show common_tips_before and expanded groups show common_tips_below.
        if (!isExpanded) {
            holder.arrow.setImageResource(R.drawable.common_tips_before);
        } else {
            holder.arrow.setImageResource(R.drawable.common_tips_below);
        }
        holder.title.setText(groups.get(groupPosition).getFundtypeName());
        return convertView;
    }

}
