/*
 * Opens the destination of a tapped ad. The ad bean is read from the clicked view's tag. Ads of
 * type "4" open their content URL through a generic view intent, and every other type opens the
 * questionnaire screen with the ad passed as an extra. The click is reported to the home activity
 * just before the new screen starts.
 */
package com.eldeto.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.eldeto.bean.QueryAdListBean;
import com.eldeto.otheractivity.QuestionnaireActivity;
import com.eldeto.tools.LogUtil;

/**
 * 广告点击监听器
 */
class AdClickListener implements View.OnClickListener {

    final HomeActivity activity;

    AdClickListener(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void onClick(View v) {
        QueryAdListBean.Ad ad = (QueryAdListBean.Ad) v.getTag();
        // The view's tag must hold the ad bean; when it is missing, the tap is logged and ignored.
        if (ad == null) {
            LogUtil.warn("HomActivity", "广告对象为null", new Exception());
            return;
        }
        Intent intent;
        if ("4".equals(ad.adType)) {
            String url = ad.contentUrl;
            // An empty URL returns before the report, so such taps are neither counted nor
            // followed.
            if (TextUtils.isEmpty(url)) {
                LogUtil.warn("HomActivity", "广告地址为空", new Exception());
                return;
            }
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
        } else {
            intent = new Intent(activity, QuestionnaireActivity.class);
            intent.putExtra("ad", ad);
        }
        activity.reportAdClick(ad);
        activity.startActivity(intent);
    }

}
