/*
 * Shows holdings in the share_item layout from a list that mixes two entity kinds,
 * FundShare.FundInfo and QuerySuperMoneyBean.SuperFund. getView reads the bank name, unpaid income
 * and usable remaining share from whichever kind the item is, then formats the two amounts. It
 * then hands the row and its entity to the registered ItemActionListener. No view holder is kept,
 * so each bind looks its views up again.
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
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

public class ShareAdapter extends BaseAdapter {
    Context context;
    /**
     * A raw list in which any element that is not a FundShare.FundInfo is cast to
     * QuerySuperMoneyBean.SuperFund in getView.
     */
    ArrayList items;
    private ItemActionListener listener;

    public ShareAdapter() {
    }

    public ShareAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * The listener is optional: without one, rows are still bound but nothing is told about them.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.share_item, null);
        }
        Object item = items.get(position);
        FundShare.FundInfo fundInfo = null;
        QuerySuperMoneyBean.SuperFund superFund = null;
        String bankname;
        String arrivalIncome;
        String usableRemainshare;
        if (item instanceof FundShare.FundInfo) {
            fundInfo = (FundShare.FundInfo) item;
            bankname = fundInfo.bankname;
            arrivalIncome = fundInfo.unpaid_income;
            usableRemainshare = fundInfo.usable_remainshare;
        } else {
            // For super funds the bank name comes from the first original trade account, while
            // income and share come from the fund itself.
            superFund = (QuerySuperMoneyBean.SuperFund) items.get(position);
            if (superFund != null && superFund.orignalTradeAccoList != null && !superFund.orignalTradeAccoList.isEmpty()) {
                bankname = superFund.orignalTradeAccoList.get(0).bankname;
                arrivalIncome = superFund.unpaid_income;
                usableRemainshare = superFund.usable_remainshare;
            } else {
                // A row without a trade account is cleared, its withdraw button disabled, and the
                // listener is not called.
                ((TextView) convertView.findViewById(R.id.bankname)).setText("");
                ((TextView) convertView.findViewById(R.id.value_label)).setText("");
                ((TextView) convertView.findViewById(R.id.usable_remainshare_add)).setText("");
                convertView.findViewById(R.id.tocash).setOnClickListener(null);
                convertView.findViewById(R.id.tocash).setClickable(false);
                return convertView;
            }
        }
        TextView tv = ((TextView) convertView.findViewById(R.id.bankname));
        tv.setText(bankname);
        // Empty or null amounts clear the text from the view's previous use.
        tv = (TextView) convertView.findViewById(R.id.value_label);
        if (!TextUtils.isEmpty(arrivalIncome)) {
            tv.setText(AppUtils.formatAmount(MoneyUtil.formatAmount(arrivalIncome)));
        } else {
            tv.setText("");
        }
        tv = (TextView) convertView.findViewById(R.id.usable_remainshare_add);
        if (!TextUtils.isEmpty(usableRemainshare)) {
            tv.setText(AppUtils.formatAmount(MoneyUtil.formatAmount(usableRemainshare)));
        } else {
            tv.setText("");
        }
        // Runs after all text is set, passing the FundInfo when the item is one and the SuperFund
        // otherwise, so the listener sees the finished row with its entity.
        if (listener != null) {
            listener.onItemAction(convertView, fundInfo == null ? superFund : fundInfo);
        }

        return convertView;
    }
}
