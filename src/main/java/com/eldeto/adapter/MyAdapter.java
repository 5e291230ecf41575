/*
 * Adapts a list holding FundShare.FundInfo or QuerySuperMoneyBean.SuperFund items to rows of
 * tocash_listview_item, showing a bank name, income and share per row. getView reads the three
 * values from whichever type the item is. Non-empty amounts are formatted through
 * MoneyUtil.commasSeparated and then CommonUtils.handleAmount. The row and its item are then
 * handed to an optional ListenerSetter, which lets the caller attach click handling.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.QuerySuperMoneyBean;
import com.eldeto.tools.CommonUtils;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

/**
 * 提现银行卡列表
 */

public class MyAdapter extends BaseAdapter {

    /**
     * Raw list whose elements must each be a FundInfo or a SuperFund, since any other type fails
     * the cast in getView. It stays null with the no-argument constructor, and getCount needs it
     * set.
     */
    ArrayList dataList;
    Context context;
    public MyAdapter() {

    }

    /**
     * 初始化数据
     *
     * @param dataList 数据
     * @param context  上下文
     */
    public MyAdapter(ArrayList dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * 获取ListView数量
     */
    public int getCount() {
        return dataList.size();
    }

    /**
     * 获取集合对象
     */
    public Object getItem(int position) {
        return dataList.get(position);
    }

    /**
     * 获取索引
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {
            // No holder is kept, so each bind looks up the three TextViews again.
            v = View.inflate(context, R.layout.tocash_listview_item, null);
        } else {
            v = convertView;
        }
        Object item = dataList.get(position);
        String bankName = null, income = null, share = null;
        final boolean isFundInfo = item instanceof FundShare.FundInfo;
        FundShare.FundInfo info = null;
        QuerySuperMoneyBean.SuperFund superFund = null;

        if (isFundInfo) {
            info = (FundShare.FundInfo) item;
            bankName = info.bankname;
            income = info.unpaid_income;
            share = info.usable_remainshare;
        } else {
            superFund = (QuerySuperMoneyBean.SuperFund) item;
            // A super fund with no original trade account returns the row cleared and without a
            // listener.
            if (superFund == null || superFund.orignalTradeAccoList == null || superFund.orignalTradeAccoList.isEmpty()) {
                ((TextView) v.findViewById(R.id.bank_name)).setText("");
                ((TextView) v.findViewById(R.id.income)).setText("");
                ((TextView) v.findViewById(R.id.share)).setText("");
                // Clearing the listener stops a recycled row from keeping the click handler of the
                // item it showed before.
                v.setOnClickListener(null);
                return v;
            }
            // Only the first entry of orignalTradeAccoList supplies the bank name. The list is
            // known to be non-empty here because of the check above.
            bankName = superFund.orignalTradeAccoList.get(0).bankname;
            income = superFund.unpaid_income;
            share = superFund.usable_remainshare;
        }

        ((TextView) v.findViewById(R.id.bank_name)).setText(bankName);
        // An empty income or share clears that field.
        if (!TextUtils.isEmpty(income))
            ((TextView) v.findViewById(R.id.income)).setText(CommonUtils.handleAmount(MoneyUtil.commasSeparated(income)));
        else
            ((TextView) v.findViewById(R.id.income)).setText("");
        if (!TextUtils.isEmpty(share))
            ((TextView) v.findViewById(R.id.share)).setText(CommonUtils.handleAmount(MoneyUtil.commasSeparated(share)));
        else
            ((TextView) v.findViewById(R.id.share)).setText("");

        // The setter gets the row and the bean as its own type. With no setter set, the row gets
        // no new listener from this bind.
        if (lSetter != null) lSetter.setListener(v, isFundInfo ? info : superFund);
        return v;
    }

    private ListenerSetter lSetter;

    public static interface ListenerSetter {
        public void setListener(View v, Object o);
    }

    public void setListener(ListenerSetter ls) {
        lSetter = ls;
    }

}
