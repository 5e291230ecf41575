/*
 * Click handler for a fund row's favorite button. The clicked view's tag decides whether the fund
 * is added to the local collection table or removed from it by fund code. Either way it restyles
 * the button, shows a confirmation dialog and asks the adapter to rebind its rows.
 */
package com.eldeto.adapter;

import android.graphics.Color;
import android.view.View;

import com.eldeto.R;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.tools.DialogUtils;

class FavoriteClickListener implements View.OnClickListener {
    final FundShareAdapter adapter;
    private final FundHolder holder;
    private final FundInfo fund;

    FavoriteClickListener(FundShareAdapter adapter, FundHolder holder, FundInfo fund) {
        this.adapter = adapter;
        this.holder = holder;
        this.fund = fund;
    }

    @Override
    public void onClick(View v) {
        // 标签 "1" 表示未关注，点击后加入收藏；否则取消收藏
        String tag = (String) v.getTag();
        FundCollectionDao collectionDao = new FundCollectionDao(adapter.context);
        if (tag.equals("1")) {
            holder.favoriteButton.setBackgroundResource(R.drawable.ic_favorited);
            holder.favoriteButton.setText("");
            // Row values go in this order: the adapter's displayMode as text, then the fund's
            // code, type, name and state.
            collectionDao.addFundRow(new String[] {
                    adapter.displayMode + "",
                    fund.fundcode,
                    fund.fundtype,
                    fund.fundname,
                    fund.fundstate
            });
            DialogUtils.showMessageDialog(adapter.context, "提示", "收藏成功");
            adapter.notifyDataSetChanged();
        } else {
            holder.favoriteButton.setBackgroundColor(Color.TRANSPARENT);
            holder.favoriteButton.setText("关注");
            collectionDao.removeFund(fund.fundcode);
            DialogUtils.showMessageDialog(adapter.context, "提示", "取消收藏成功");
            adapter.notifyDataSetChanged();
        }
    }
}
