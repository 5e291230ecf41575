/*
 * Orders fund records for the market list using the owning activity's sortType. With sortType 0,
 * funds are first ranked by daily change parsed as floats, and every other case falls back to
 * ranking by fund-code prefix and then by code text. The comparator is raw, so compare casts both
 * arguments to the fund record type.
 */
package com.eldeto.fundsupermarket;

import android.text.TextUtils;

import com.eldeto.tools.LogUtil;

import java.util.Comparator;

class FundInfoComparator implements Comparator {
    final FundSupermarketActivity activity;

    FundInfoComparator(FundSupermarketActivity fundsupermarketactivity) {
        activity = fundsupermarketactivity;
    }

    // With sortType 0 sorts by daily change, highest first; otherwise (or on ties) codes starting with "00", then "48", come first.
    public int compareInfos(com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos infos, com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos otherInfos) {
        // Starts at 1, so when the other fund's prefix has priority over this one, it sorts after
        // the other.
        int result = 1;
        if(activity.sortType == 0) {
            try {
                // A null record, or a dayinc that is null or not a number, throws here. The catch
                // logs both values and the comparison continues with the code rules below.
                // Example: "1.5" against "0.2" returns -1, so the 1.5 fund sorts first.
                float dayinc = Float.parseFloat(infos.dayinc);
                float otherDayinc = Float.parseFloat(otherInfos.dayinc);
                if(dayinc < otherDayinc) {
                    return result;
                }
                if(dayinc > otherDayinc) {
                    return -1;
                }
            }
            catch(Exception exception) {
                LogUtil.error("", "", new Exception((new StringBuilder("\u65E5\u6DA8\u5E45\u683C\u5F0F\u6709\u8BEF\uFF0Cdayinc1 = ")).append(infos == null ? null : infos.dayinc).append("dayinc2 = ").append(otherInfos == null ? null : otherInfos.dayinc).toString()));
            }
        }
        // A null record or an empty code on either side makes the pair count as equal.
        if(infos != null && otherInfos != null && !TextUtils.isEmpty(infos.fundcode) && !TextUtils.isEmpty(otherInfos.fundcode)) {
            if(infos.fundcode.startsWith("00") && !otherInfos.fundcode.startsWith("00") || infos.fundcode.startsWith("48")
                    && !otherInfos.fundcode.startsWith("00") && !otherInfos.fundcode.startsWith("48")) {
                result = -1;
            } else if(infos.fundcode.substring(0, 2).equals(otherInfos.fundcode.substring(0, 2))
                    || !otherInfos.fundcode.startsWith("00") && !otherInfos.fundcode.startsWith("48")) {
                result = infos.fundcode.compareTo(otherInfos.fundcode);
            }
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareInfos((com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos)first, (com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos)second);
    }
}
