/*
 * Handles a tap on a child row of the fund market's expandable list. It takes the tapped fund
 * record from the activity's market adapter, copies its fields into a new PurchaseBean, sets a
 * purchase state and title for the bean, and opens FundDetailsActivity with the bean and the
 * activity's current sortType as extras. It reads the activity's marketAdapter and sortType fields
 * directly, so the adapter must hold the displayed data when a click arrives.
 */
package com.eldeto.fundsupermarket;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.eldeto.bean.PurchaseBean;

class FundChildClickListener implements ExpandableListView.OnChildClickListener {
    final FundSupermarketActivity activity;

    FundChildClickListener(FundSupermarketActivity fundsupermarketactivity) {
        activity = fundsupermarketactivity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandablelistview, View view, int groupPosition, int childPosition, long id) {
        // The adapter's child at these positions is cast to the fund record type, so the adapter
        // must supply that type or the cast fails.
        com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos fundinfos = (com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos)activity.marketAdapter.getChild(groupPosition, childPosition);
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
        purchasebean.setProductType((new StringBuilder()).append(activity.sortType).toString());
        purchasebean.setPurchaseNumber(fundinfos.getPurchaseNumber());
        // A declare state of "1" is checked first and wins over a subscribe state of "1", giving
        // purchase state "022". Subscribe alone gives "020". If neither is "1", purchaseState and
        // the title bar keep whatever value the new bean starts with.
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
        purchasebean.setSetbonustate(fundinfos.getSetbonustate());
        purchasebean.setMoneyFundMinshare(fundinfos.getMoneyFundMinshare());
        Intent intent = new Intent(activity, FundDetailsActivity.class);
        intent.putExtra("Bean", purchasebean);
        intent.putExtra("Type", activity.sortType);
        activity.startActivity(intent);
        // Returning false tells the list view the click was not consumed.
        return false;
    }
}
