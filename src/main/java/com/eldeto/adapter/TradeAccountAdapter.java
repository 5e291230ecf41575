/*
 * Feeds an expandable list of trade accounts grouped by the keys of a map, each group holding that
 * key's list of TradeInfos. Group rows show the key and an icon chosen from the first account's
 * capital mode id. Child rows show an account title built by FundUtils and the last four
 * characters of the bank account. For capital modes 4, A, B and J they also show an icon chosen
 * from the numeric bank serial. Group order follows the HashMap's iteration order, which is
 * unspecified.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.MoreTradeAcco.Body.TradeInfos;
import com.eldeto.tools.FundUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TradeAccountAdapter extends BaseExpandableListAdapter {
    private ArrayList<String> groups;
    private ArrayList<ArrayList<TradeInfos>> children;
    private Context context;

    /**
     * An empty map leaves groups and children null, and then both counts report zero. Only keys
     * with a non-empty list become groups, each with its list as children, so group i always
     * matches children i.
     */
    public TradeAccountAdapter(Context context, HashMap<String, ArrayList<TradeInfos>> map) {
        if (!map.isEmpty()) {
            groups = new ArrayList<String>();
            children = new ArrayList<ArrayList<TradeInfos>>();
            for (Map.Entry<String, ArrayList<TradeInfos>> entry : map.entrySet()) {
                if (entry.getValue() != null && entry.getValue().size() > 0) {
                    groups.add(entry.getKey());
                    children.add(entry.getValue());
                }
            }
        }
        // The context is kept for the LayoutInflater that both view methods create.
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(
            int groupPosition,
            int childPosition,
            boolean isLastChild,
            View convertView,
            ViewGroup parent) {
        TradeInfos item = (TradeInfos) getChild(groupPosition, childPosition);
        // A new child view is inflated on every call and convertView is not reused, so no state
        // carries over between children.
        View currentView =
                LayoutInflater.from(context).inflate(R.layout.trade_account_item_layout, parent,
                        false);
        // The title is built by FundUtils from the capital mode id, capital mode, bank name and
        // bank account.
        String accoText = FundUtils.buildKeyWithPrefix(
                item.getCapitalmode_id(), item.getCapitalmode(),
                item.getBankname(), item.getBankacco());
        ((TextView) currentView.findViewById(R.id.title_tv)).setText(accoText);
        // An empty last-four result leaves the name line blank; otherwise it reads 尾号 followed by
        // those characters.
        String last4 = FundUtils.getLast4Chars(item.getBankacco());
        ((TextView) currentView.findViewById(R.id.name_tv)).setText(
                TextUtils.isEmpty(last4) ? "" : "尾号" + last4);
        ImageView imageView = (ImageView) currentView.findViewById(R.id.bank_flag);
        // 银行卡类资金方式按银行编号显示图标
        if (item.getCapitalmode_id().equals("4")
                || item.getCapitalmode_id().equals("A")
                || item.getCapitalmode_id().equals("B")
                || item.getCapitalmode_id().equals("J")) {
            // For these four modes the bank serial must be integer text. Leading zeros don't
            // matter: "011" parses to 11 and takes the case-11 drawable.
            switch (Integer.parseInt(item.getBankserial())) {
                case 2:
                    imageView.setBackgroundResource(R.drawable.bcb);
                    break;
                case 3:
                    imageView.setBackgroundResource(R.drawable.bcm);
                    break;
                case 4:
                    imageView.setBackgroundResource(R.drawable.ccb);
                    break;
                case 5:
                    imageView.setBackgroundResource(R.drawable.sdb);
                    break;
                case 6:
                    imageView.setBackgroundResource(R.drawable.gdb);
                    break;
                case 7:
                    imageView.setBackgroundResource(R.drawable.spdb);
                    break;
                case 8:
                    imageView.setBackgroundResource(R.drawable.cmb);
                    break;
                case 9:
                    imageView.setBackgroundResource(R.drawable.ceb);
                    break;
                case 11:
                    imageView.setBackgroundResource(R.drawable.icbc);
                    break;
                case 12:
                    imageView.setBackgroundResource(R.drawable.zsb);
                    break;
                case 14:
                    imageView.setBackgroundResource(R.drawable.cib);
                    break;
                case 15:
                    imageView.setBackgroundResource(R.drawable.icon_zhongxin);
                    break;
                case 16:
                    imageView.setBackgroundResource(R.drawable.cmbc);
                    break;
                case 20:
                    imageView.setBackgroundResource(R.drawable.bcc);
                    break;
                case 920:
                    imageView.setBackgroundResource(R.drawable.prcb);
                    break;
                // A serial with no case here gets no icon.
                default:
                    imageView.setBackgroundDrawable(null);
                    break;
            }
        } else {
            // Any other capital mode gets no bank icon.
            imageView.setBackgroundDrawable(null);
        }
        return currentView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reports zero until groups exist. After that, the count is the size of that group's child
        // list, which the constructor kept only when non-empty.
        int count = 0;
        if (groups != null && groups.size() > 0) {
            count = children.get(groupPosition).size();
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        int count = 0;
        if (groups != null && groups.size() > 0) {
            count = groups.size();
        }
        return count;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(
            int groupPosition,
            boolean isExpanded,
            View convertView,
            ViewGroup parent) {
        View currentView = convertView;
        // Group views are recycled, so every branch below sets the icon, or clears it, to drop
        // whatever a previous group left.
        if (convertView == null) {
            currentView =
                    LayoutInflater.from(context).inflate(
                            R.layout.trade_account_item_group_layout, parent, false);
        }
        // The first child decides the group icon. It always exists because the constructor keeps
        // only non-empty lists.
        String primaryChannelId = children.get(groupPosition).get(0).getCapitalmode_id();
        // Mode ids 4, A, B and J share the generic bank icon here. This is the same set whose
        // children get per-bank icons.
        if (primaryChannelId.equals("E")) {
            ((ImageView) currentView.findViewById(R.id.icon_iv))
                    .setBackgroundResource(R.drawable.dv_rage);
        } else if (primaryChannelId.equals("M")) {
            ((ImageView) currentView.findViewById(R.id.icon_iv))
                    .setBackgroundResource(R.drawable.dv_ray);
        } else if (primaryChannelId.equals("P")) {
            ((ImageView) currentView.findViewById(R.id.icon_iv))
                    .setBackgroundResource(R.drawable.dv_rizhao);
        } else if (primaryChannelId.equals("Q")) {
            ((ImageView) currentView.findViewById(R.id.icon_iv))
                    .setBackgroundResource(R.drawable.dv_any);
        } else if (primaryChannelId.equals("6")) {
            ((ImageView) currentView.findViewById(R.id.icon_iv))
                    .setBackgroundResource(R.drawable.dv_sina);
        } else if (primaryChannelId.equals("4")
                || primaryChannelId.equals("A")
                || primaryChannelId.equals("B")
                || primaryChannelId.equals("J")) {
            ((ImageView) currentView.findViewById(R.id.icon_iv))
                    .setBackgroundResource(R.drawable.bank);
        } else if (primaryChannelId.equals("3")) {
            ((ImageView) currentView.findViewById(R.id.icon_iv))
                    .setBackgroundResource(R.drawable.dv_tencent);
        } else {
            ((ImageView) currentView.findViewById(R.id.icon_iv)).setBackgroundDrawable(null);
        }
        ((TextView) currentView.findViewById(R.id.group_name_tv))
                .setText(groups.get(groupPosition));
        return currentView;
    }

    /**
     * Ids are just positions. They hold steady because groups and children never change after
     * construction.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Every child row accepts selection, so child clicks reach the list's child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
