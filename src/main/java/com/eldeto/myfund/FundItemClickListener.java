/*
 * Opens the details screen for the tapped fund row, passing every holding that shares its fund
 * code together with the current fund type.
 */
package com.eldeto.myfund;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldeto.bean.FundShare;

import java.io.Serializable;

class FundItemClickListener implements AdapterView.OnItemClickListener {
    final MyFundActivity activity;

    FundItemClickListener(MyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, MyFundDetailsActivity.class);
        // The row's fundcode is looked up in fundsByCode, and the list found there is passed as a
        // Serializable extra.
        intent.putExtra("sameFundList", (Serializable)this.activity.fundsByCode.get(((FundShare.FundInfo)this.activity.fundList.get(position)).fundcode));
        intent.putExtra("fundType", this.activity.fundType);
        // Started for a result under request code 2000.
        this.activity.startActivityForResult(intent, 2000);
    }
}
