/*
 * Binds each FundInfo to a row showing name and code, for example "Fund[000001]", with
 * MoneyUtil-formatted shares and income. Every row gets the same click listener, and a null list
 * shows no rows.
 */
package com.eldeto.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

/**
 * 待结转收益列表：each row shows a fund with its summed usable shares (totalUsableRemainshare) and
 * summed unpaid income, as OtherFundListActivity computes them. Row taps go to the given listener.
 */
class FundListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final View.OnClickListener listener;
    private final ArrayList<FundInfo> funds;

    FundListAdapter(Context context, View.OnClickListener listener, ArrayList<FundInfo> funds) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.funds = funds;
    }

    @Override
    public int getCount() {
        return funds == null ? 0 : funds.size();
    }

    @Override
    public Object getItem(int position) {
        return funds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated against parent without attaching, so it keeps its layout params.
            // The listener is set only here, which is enough because all rows share it.
            convertView = inflater.inflate(R.layout.other_fund_list_adapter, parent, false);
            convertView.setOnClickListener(listener);
        }
        // There is no view holder, so each bind looks up the three TextViews again. Every field is
        // rewritten, so a recycled row keeps nothing from its previous fund.
        FundInfo fund = funds.get(position);
        ((TextView) convertView.findViewById(R.id.fundName_textView))
                .setText(fund.fundname + "[" + fund.fundcode + "]");
        ((TextView) convertView.findViewById(R.id.usableShare_textView))
                .setText(MoneyUtil.formatThousands(fund.totalUsableRemainshare) + "份");
        ((TextView) convertView.findViewById(R.id.unpaidIncome_textView))
                .setText(MoneyUtil.formatThousands(fund.unpaid_income) + "元");
        return convertView;
    }
}
