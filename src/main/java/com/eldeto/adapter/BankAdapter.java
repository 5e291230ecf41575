/*
 * Backs an expandable list of payment accounts grouped under labels, one group per label with its
 * accounts as children. groupDatas and childDatas are parallel lists: the group at index i owns
 * the child list at index i, and every lookup below relies on that pairing. Group rows show the
 * label and an icon chosen from the first account's capital mode code. Child rows show the
 * combined mode and bank name, the last four digits of the account and, for card-type modes, a
 * bank logo. Data arrives either as two prebuilt lists or as a map flattened into them.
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
import com.eldeto.bean.MoreTradeAcco;
import com.eldeto.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankAdapter extends BaseExpandableListAdapter {
    private ArrayList<String> groupDatas;
    private ArrayList<ArrayList<MoreTradeAcco.Body.TradeInfos>> childDatas;
    private Context mContext;

    /**
     * Both lists are kept by reference; they must have the same size and no child list may be
     * empty, because getGroupView reads each group's first child.
     */
    public BankAdapter(Context context,
                       ArrayList<String> group,
                       ArrayList<ArrayList<MoreTradeAcco.Body.TradeInfos>> child) {
        groupDatas = group;
        childDatas = child;
        mContext = context;
    }

    /**
     * Groups follow the HashMap's iteration order, not insertion order. A key whose list is null
     * or empty adds neither a group nor a child list, so both lists stay aligned. An empty map
     * leaves both lists null, so getGroupCount returns 0.
     */
    public BankAdapter(Context context, HashMap<String, ArrayList<MoreTradeAcco.Body.TradeInfos>> dataSource) {
        if (!dataSource.isEmpty()) {
            groupDatas = new ArrayList<>();
            childDatas = new ArrayList<>();

            for (Map.Entry<String, ArrayList<MoreTradeAcco.Body.TradeInfos>> entry : dataSource.entrySet()) {

                if (entry.getValue() != null && entry.getValue().size() > 0) {
                    groupDatas.add(entry.getKey());
                    childDatas.add(entry.getValue());
                }
            }
        }

        mContext = context;
    }


    @Override
    public int getGroupCount() {
        // Zero when the group list is null or empty, which covers the map constructor given an
        // empty map.
        return (groupDatas != null && groupDatas.size() > 0) ? groupDatas.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The guard checks only groupDatas, since both constructors fill the two lists together
        // and keep them the same length.
        return (groupDatas != null && groupDatas.size() > 0)
                ? childDatas.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childDatas.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions while hasStableIds returns true, so ids match items only as long
        // as the lists are not reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the child position alone, so children at the same index in different
        // groups share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View v = convertView;
        if(v == null) {

            // Group views are recycled, and every branch below sets or clears the icon so a reused
            // view never keeps an earlier group's icon.
            v = LayoutInflater.from(mContext).inflate(R.layout.bank_group, parent, false);
        }

        // The icon depends only on the first child's capital mode code, so a group is shown as if
        // all its accounts share one mode.
        String capitalmode_id = childDatas.get(groupPosition).get(0).getCapitalmode_id();
        // Codes "4", "A", "B" and "J" share one card icon, the same set that gets a bank logo in
        // getChildView; any code not listed clears the icon.
        if(capitalmode_id.equals("E")) {
            ( (ImageView) v.findViewById(R.id.group_icon) ).setBackgroundResource(R.drawable.icon_zhifubao); // E
        } else if(capitalmode_id.equals("M")) {
            ( (ImageView) v.findViewById(R.id.group_icon) ).setBackgroundResource(R.drawable.icon_tonglian); // M
        } else if(capitalmode_id.equals("P")) {
            ( (ImageView) v.findViewById(R.id.group_icon) ).setBackgroundResource(R.drawable.icon_yibao); // P
        } else if(capitalmode_id.equals("Q")) {
            ( (ImageView) v.findViewById(R.id.group_icon) ).setBackgroundResource(R.drawable.icon_caifutong); // Q
        } else if(capitalmode_id.equals("6")) {
            ( (ImageView) v.findViewById(R.id.group_icon) ).setBackgroundResource(R.drawable.icon_tiantianying); // 6
        } else if(capitalmode_id.equals("4") || capitalmode_id.equals("A") ||
                capitalmode_id.equals("B") || capitalmode_id.equals("J")) {
            ( (ImageView) v.findViewById(R.id.group_icon) ).setBackgroundResource(R.drawable.icon_bankred); // 4 A B J
        } else if(capitalmode_id.equals("3")) {
            ((ImageView) v.findViewById(R.id.group_icon)).setBackgroundResource(R.drawable.icon_union_pay); // 3
        } else {

            ((ImageView) v.findViewById(R.id.group_icon)).setBackgroundDrawable(null);
        }

        TextView tv = (TextView) v.findViewById(R.id.group);
        tv.setText(groupDatas.get(groupPosition));
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        MoreTradeAcco.Body.TradeInfos bean = (MoreTradeAcco.Body.TradeInfos) getChild(groupPosition, childPosition);
        // A new child view is inflated on every call and convertView is ignored, so nothing
        // carries over from a previous row.
        View v = LayoutInflater.from(mContext).inflate(R.layout.bank_child, parent, false);


        // The display name is built from the capital mode code, the mode name, the bank name and
        // the account number together.
        String capitalMode_BankName = Utils.spellCapitalMode_BankName(bean.getCapitalmode_id(), bean.getCapitalmode(), bean.getBankname(), bean.getBankacco());
        TextView bankName = (TextView) v.findViewById(R.id.bank_name);
        bankName.setText(capitalMode_BankName);


        // The suffix is labeled only when present; a null or empty result leaves the text blank
        // instead of showing the label alone.
        String last4BitBankNo = Utils.gatLast4BitBankNo(bean.getBankacco());
        TextView bankNo = (TextView) v.findViewById(R.id.bank_no);
        bankNo.setText(TextUtils.isEmpty(last4BitBankNo) ? "" : "尾号"+last4BitBankNo);


        ImageView bankLogo = (ImageView) v.findViewById(R.id.bank_flag);

        // Only card-type codes get a logo, and for them bankserial must parse as an integer,
        // otherwise parseInt throws NumberFormatException and the row cannot be bound.
        if(bean.getCapitalmode_id().equals("4") || bean.getCapitalmode_id().equals("A") ||
                bean.getCapitalmode_id().equals("B") || bean.getCapitalmode_id().equals("J") ) {
            // 银行卡的
            int mBankid = Integer.parseInt(bean.getBankserial());
            // Each listed serial maps to one logo drawable; any other serial, for example 10,
            // clears the background so no logo is shown.
            switch (mBankid) {
                case 2:

                    bankLogo.setBackgroundResource(R.drawable.icon_icbc_logo);
                    break;
                case 3:

                    bankLogo.setBackgroundResource(R.drawable.icon_nong);
                    break;
                case 4:

                    bankLogo.setBackgroundResource(R.drawable.icon_china_bank);
                    break;
                case 5:

                    bankLogo.setBackgroundResource(R.drawable.icon_jianshe);
                    break;
                case 6:

                    bankLogo.setBackgroundResource(R.drawable.icon_jiaotong);
                    break;
                case 7:

                    bankLogo.setBackgroundResource(R.drawable.icon_zhao);
                    break;
                case 8:

                    bankLogo.setBackgroundResource(R.drawable.icon_beijing);
                    break;
                case 9:

                    bankLogo.setBackgroundResource(R.drawable.icon_guangda);
                    break;
                case 11:

                    bankLogo.setBackgroundResource(R.drawable.icon_pufa);
                    break;
                case 12:

                    bankLogo.setBackgroundResource(R.drawable.icon_huaxia);
                    break;
                case 14:

                    bankLogo.setBackgroundResource(R.drawable.icon_mingsheng);
                    break;
                case 15:

                    bankLogo.setBackgroundResource(R.drawable.icon_zhongxin);
                    break;
                case 16:

                    bankLogo.setBackgroundResource(R.drawable.icon_guang);
                    break;
                case 20:

                    bankLogo.setBackgroundResource(R.drawable.icon_xingye);
                    break;
                case 920:

                    bankLogo.setBackgroundResource(R.drawable.icon_pingan);
                    break;
                default:
                    bankLogo.setBackgroundDrawable(null);
                    break;
            }
        }  else {

            bankLogo.setBackgroundDrawable(null);
        }

        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's click listener.
        return true;
    }
}
