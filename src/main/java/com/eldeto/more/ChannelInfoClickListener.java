/*
 * Counts taps on the More screen's title in MoreActivity's shared clickCount field and reads two
 * values from the app's meta-data for the toast.
 */
package com.eldeto.more;

import android.view.View;
import android.widget.Toast;

import com.eldeto.tools.MetaDataUtil;

// Shows the install channel ids after the tenth tap on the title.
class ChannelInfoClickListener implements View.OnClickListener {
    final MoreActivity activity;

    ChannelInfoClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickCount++;
        // The check is for equality, so only the tenth tap shows the toast; the count is never
        // reset here, so later taps show nothing.
        if (activity.clickCount == 10) {
            String baiduChannel = MetaDataUtil.getMetaData(activity, "BaiduMobAd_CHANNEL");
            String tencentChannel = MetaDataUtil.getMetaData(activity, "InstallChannel");
            Toast.makeText(activity, "百度渠道号：" + baiduChannel + "\n腾讯渠道号：" + tencentChannel, Toast.LENGTH_SHORT).show();
        }
    }
}
