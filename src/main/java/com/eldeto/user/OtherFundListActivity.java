/*
 * Shows pending income per fund. onCreate requests fund shares with query_type=1 under load code
 * 1, and doInUI parses the reply into FundShare. Entries are grouped by fund code in first-seen
 * order, and each group's shares and unpaid income are summed onto its first qualifying entry.
 * Those head entries feed a FundListAdapter. A failed status check, an empty share list or no
 * surviving entries shows the empty text instead of the list.
 */
package com.eldeto.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 待结收益
 */
public class OtherFundListActivity extends ICBCRootActivity {
    private ListView listView;
    private TextView emptyView;
    /**
     * Holds one head entry per fund code for the adapter; it is rebuilt on each load-code-1 reply
     * that has shares.
     */
    private ArrayList<FundInfo> fundList;

    /**
     * Maps a fund code to every reply entry with that code, head first. A LinkedHashMap keeps the
     * list in the order in which codes first qualify.
     */
    private Map<String, ArrayList<FundInfo>> fundsByCode;

    /**
     * 请求待结收益
     */
    private void requestUnpaidIncome() {
        String url = TradeUrls.fundShareUrl + app.buildCommonParams("?") + "&query_type=1";
        LogUtil.info("OtherFundListActivity", "未付收益请求：" + url);
        networkRequester.load(this, AppConfig.createArgsBundle(url, 1, null));
    }

    @Override
    public void doInUI(Bundle response) {
        FundShare shares = null;
        String jsonString = response.getString("responseData");
        shares = JsonUtil.fromJson(jsonString, FundShare.class);

        if (!checkResponseStatus(shares, jsonString)) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        switch (response.getInt("load_code")) {
            case 1:
                fundsByCode = new LinkedHashMap<String, ArrayList<FundInfo>>();
                // This local shadows the field: it holds the raw reply list, while this.fundList
                // receives the grouped heads.
                ArrayList<FundShare.FundInfo> fundList = shares.body.fund_share;
                if (fundList != null && fundList.size() > 0) {
                    this.fundList = new ArrayList<FundShare.FundInfo>();
                    for (FundShare.FundInfo fundShare : fundList) {
                        if (fundShare.fundcode.equals("482002")) {
                            continue;
                        }
                        if (fundShare.melonmethod.equals("1")) {
                            continue;
                        }
                        String lastFundCode = fundShare.fundcode;
                        // Only the first qualifying entry of a code builds its group. The inner
                        // scan sums over every reply entry with that code, including the ones
                        // skipped above. For example, two entries with shares 100 and 50 and
                        // income 2 and 0.5 give the head "150.0" and "2.5". A null or non-numeric
                        // value makes parseDouble throw.
                        if (fundsByCode.get(lastFundCode) == null) {
                            double currentUsableShare = 0;
                            double currentUnpaidIncome = 0;
                            ArrayList<FundShare.FundInfo> currentList = new ArrayList<FundShare.FundInfo>();
                            for (FundShare.FundInfo fundInfo : fundList) {
                                if (lastFundCode.equals(fundInfo.fundcode)) {
                                    currentUsableShare += Double.parseDouble(fundInfo.usable_remainshare);
                                    currentUnpaidIncome += Double.parseDouble(fundInfo.unpaid_income);
                                    currentList.add(fundInfo);
                                }
                            }

                            // Moves the qualifying entry to the front, so the totals are written
                            // onto the entry the list displays.
                            currentList.remove(fundShare);
                            currentList.add(0, fundShare);
                            // 用于列表显示
                            currentList.get(0).totalUsableRemainshare = currentUsableShare + "";
                            // Overwrites the head's own unpaid_income with the group total. Later
                            // entries with the same code skip this block because the key is
                            // already present, so the total is not summed again.
                            currentList.get(0).unpaid_income = currentUnpaidIncome + "";
                            fundsByCode.put(lastFundCode, currentList);
                        }
                    }

                    if (fundsByCode != null && !fundsByCode.isEmpty()) {
                        for (String key : fundsByCode.keySet()) {
                            this.fundList.add(fundsByCode.get(key).get(0));
                        }
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                // Also covers a reply in which every entry was filtered out, which leaves
                // this.fundList empty.
                if (this.fundList != null && this.fundList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    FundListAdapter adapter = new FundListAdapter(this, this,
                            this.fundList);
                    listView.setAdapter(adapter);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2("待结转收益");

        listView = (ListView) findViewById(R.id.fundList_listView);
        emptyView = (TextView) findViewById(R.id.common_empty_textView);

        emptyView.setVisibility(View.GONE);

        requestUnpaidIncome();
    }

}
