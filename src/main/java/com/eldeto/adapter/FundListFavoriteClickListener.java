/*
 * Handles a tap on a fund row's favourite view in FundListAdapter. It adds the fund to or removes
 * it from the local collection store, shows a confirmation dialog and redraws the list so the icon
 * follows the stored state.
 */
package com.eldeto.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.bean.QueryMarketBean;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.tools.DialogUtils;

class FundListFavoriteClickListener implements OnClickListener {
    final FundListAdapter adapter;
    private final QueryMarketBean.Body.Funds.FundInfos fundInfo;

    FundListFavoriteClickListener(FundListAdapter adapter, QueryMarketBean.Body.Funds.FundInfos fundInfo) {
        this.adapter = adapter;
        this.fundInfo = fundInfo;
    }

    @Override
    public void onClick(View v) {
        FundCollectionDao dao = new FundCollectionDao(adapter.context);
        // Tag "1" marks a fund that is not yet collected, which is saved with the adapter's
        // current type as text. Any other tag removes the fund by its code.
        if ("1".equals(v.getTag())) {
            dao.addMarketFund(fundInfo, adapter.type+"");
            DialogUtils.showMessageDialog(adapter.context, "提示", "收藏成功");
            adapter.notifyDataSetChanged();
        } else {
            dao.removeFund(fundInfo.getFundcode());
            DialogUtils.showMessageDialog(adapter.context, "提示", "取消收藏成功");
            adapter.notifyDataSetChanged();
        }

    }

}
