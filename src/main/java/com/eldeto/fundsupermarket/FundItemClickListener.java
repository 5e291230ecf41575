/*
 * Handles a tap on a row of the flat, filtered fund list. The tapped position indexes the
 * activity's filteredInfos list, and the record found there is copied field by field into a new
 * PurchaseBean. FundDetailsActivity is then started with that bean under "Bean" and the activity's
 * sortType under "Type". The list's row positions must line up with filteredInfos.
 */
package com.eldeto.fundsupermarket;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldeto.bean.PurchaseBean;

class FundItemClickListener implements AdapterView.OnItemClickListener {
    final FundSupermarketActivity activity;

    FundItemClickListener(FundSupermarketActivity fundsupermarketactivity) {
        activity = fundsupermarketactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // Position is used directly as an index, so a filteredInfos list shorter than the
        // displayed rows throws IndexOutOfBoundsException.
        com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos fundinfos = (com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos)activity.filteredInfos.get(position);
        PurchaseBean purchasebean = new PurchaseBean();
        purchasebean.setDayinc(fundinfos.getDayinc());
        purchasebean.setDeclarestate(fundinfos.getDeclarestate());
        purchasebean.setFundcode(fundinfos.getFundcode());
        purchasebean.setFundname(fundinfos.getFundname());
        purchasebean.setFundrisklevel(fundinfos.getFundrisklevel());
        purchasebean.setFundrisklevelName(fundinfos.getFundrisklevelName());
        purchasebean.setFundstate(fundinfos.getFundstate());
        purchasebean.setFundstateid(fundinfos.getFundstateid());
        purchasebean.setFundtype(fundinfos.getFundtype());
        purchasebean.setHfincomeratio(fundinfos.getHfincomeratio());
        purchasebean.setIncomeratio(fundinfos.getIncomeratio());
        purchasebean.setMinshare(fundinfos.getMinshare());
        purchasebean.setMinvalue(fundinfos.getMinshare());
        purchasebean.setNavdate(fundinfos.getNavdate());
        purchasebean.setPernetvalue(fundinfos.getPernetvalue());
        // The product type is the sortType number written as a decimal string, so 0 becomes "0".
        purchasebean.setProductType((new StringBuilder()).append(activity.sortType).toString());
        purchasebean.setPurchaseNumber(fundinfos.getPurchaseNumber());
        // Declare state "1" takes priority and yields purchase state "022". Otherwise, subscribe
        // state "1" yields "020". With neither, the bean keeps its initial purchase state and
        // title.
        if(fundinfos.declarestate.equals("1")) {
            purchasebean.purchaseState = "022";
            purchasebean.setTitleBar("\u57FA\u91D1\u7533\u8D2D");
        } else
        if(fundinfos.subscribestate.equals("1")) {
            purchasebean.purchaseState = "020";
            purchasebean.setTitleBar("\u57FA\u91D1\u8BA4\u8D2D");
        }
        purchasebean.setSharetype(fundinfos.getSharetype());
        purchasebean.setSharetype_name(fundinfos.getSharetype_name());
        purchasebean.setSubscribestate(fundinfos.getSubscribestate());
        purchasebean.setTacode(fundinfos.getTacode());
        purchasebean.setTotalnetvalue(fundinfos.getTotalnetvalue());
        purchasebean.setValuagrstate(fundinfos.getValuagrstate());
        purchasebean.setWithdrawstate(fundinfos.getWithdrawstate());
        purchasebean.setMoneyFundMinshare(fundinfos.getMoneyFundMinshare());
        Intent intent = new Intent(activity, FundDetailsActivity.class);
        intent.putExtra("Bean", purchasebean);
        intent.putExtra("Type", activity.sortType);
        activity.startActivity(intent);
    }
}
