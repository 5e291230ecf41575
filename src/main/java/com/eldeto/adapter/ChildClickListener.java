/*
 * Handles a tap on the favourite view of one fund row in FundGroupAdapter. It adds the fund to or
 * removes it from the local collection store, shows a message dialog and redraws the list.
 */
package com.eldeto.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.bean.QueryMarketBean;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.tools.DialogUtils;

class ChildClickListener implements OnClickListener {
    final FundGroupAdapter adapter;
    private final QueryMarketBean.Body.Funds.FundInfos fundInfo;

    ChildClickListener(FundGroupAdapter adapter, QueryMarketBean.Body.Funds.FundInfos fundInfo) {
        this.adapter = adapter;
        this.fundInfo = fundInfo;
    }

    @Override
    public void onClick(View v) {
        FundCollectionDao dao = new FundCollectionDao(adapter.context);
        // getChildView sets tag "1" on funds not yet collected, so a tap stores the fund with the
        // adapter's type as text, for example "0". Any other tag removes the fund by its code.
        if ("1".equals(v.getTag())) {
            dao.addMarketFund(fundInfo, adapter.type + "");
            DialogUtils.showMessageDialog(adapter.context, "提示", "收藏成功");
            adapter.notifyDataSetChanged();
        } else {
            dao.removeFund(fundInfo.getFundcode());
            DialogUtils.showMessageDialog(adapter.context, "提示", "取消收藏成功");
            adapter.notifyDataSetChanged();
        }
    }
}
