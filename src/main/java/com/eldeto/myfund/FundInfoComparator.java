/*
 * Comparator for the activity's fund list. compare delegates to compareFunds, which reads the
 * activity's fundType on every call, so a sort follows whatever type is set at that moment.
 */
package com.eldeto.myfund;

import android.text.TextUtils;

import com.eldeto.bean.FundShare;
import com.eldeto.tools.LogUtil;

import java.util.Comparator;

class FundInfoComparator implements Comparator<FundShare.FundInfo> {
    final MyFundActivity activity;

    FundInfoComparator(MyFundActivity activity) {
        this.activity = activity;
    }

    // Orders by daily gain (descending) for fund type 0, then puts codes starting with "00" and "48" first
    public int compareFunds(FundShare.FundInfo fundInfo1, FundShare.FundInfo fundInfo2) {
        int compareResult = 1;
        if(this.activity.fundType == 0) {
            try {
                float float1 = Float.parseFloat(fundInfo1.dayinc);
                float float2 = Float.parseFloat(fundInfo2.dayinc);
                // Returning 1 when the first gain is smaller puts that entry later; for example,
                // "1.2" against "3.4" gives 1.
                if(float1 < float2) {
                    return compareResult;
                }

                if(float1 > float2) {
                    return -1;
                }
            } catch (Exception e) {
                LogUtil.error("", "", new Exception("日涨幅格式有误，dayinc1 = " + (fundInfo1 == null ? null : fundInfo1.dayinc) + "dayinc2 = " + (fundInfo2 == null ? null : fundInfo2.dayinc)));
            }
        }

        // Null entries or empty fund codes compare as equal.
        if(fundInfo1 != null && fundInfo2 != null && !TextUtils.isEmpty(fundInfo1.fundcode) && !TextUtils.isEmpty(fundInfo2.fundcode)) {
            // Example: "480001" against "000001" fails this test and the next one, so the result
            // stays 1 and the "48" code goes after the "00" code. "123456" against "480001" also
            // stays 1.
            if(fundInfo1.fundcode.startsWith("00") && !fundInfo2.fundcode.startsWith("00")
                    || fundInfo1.fundcode.startsWith("48") && !fundInfo2.fundcode.startsWith("00") && !fundInfo2.fundcode.startsWith("48")) {
                compareResult = -1;
            } else if(fundInfo1.fundcode.substring(0, 2).equals(fundInfo2.fundcode.substring(0, 2))
                    || !fundInfo2.fundcode.startsWith("00") && !fundInfo2.fundcode.startsWith("48")) {
                // With the same two-character prefix, or when neither code has a favored prefix,
                // plain string order decides, so "001" comes before "002".
                compareResult = fundInfo1.fundcode.compareTo(fundInfo2.fundcode);
            }
        } else {
            compareResult = 0;
        }
        return compareResult;
    }

    @Override
    public int compare(FundShare.FundInfo first, FundShare.FundInfo second) {
        return this.compareFunds(first, second);
    }
}
