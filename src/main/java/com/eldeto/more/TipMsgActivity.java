/*
 * Detail screen for one notice. It reads the MsgInfo passed under the notification extra and fills
 * the title, time and content views from it. initViews must run before those fields are used,
 * since the three TextViews are looked up only there.
 */
package com.eldeto.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.NotificationBean.MsgInfo;
import com.eldeto.otheractivity.ICBCRootActivity;

public class TipMsgActivity extends ICBCRootActivity {
    private TextView titleText;
    private TextView timeText;
    private TextView contentText;

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tip_title_text);
        timeText = (TextView) findViewById(R.id.tip_time_text);
        contentText = (TextView) findViewById(R.id.content_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideConfirmButton();
        setTitle2("公告详情");
        initViews();
        Intent intent = getIntent();
        // The starter must supply the notice under the 'notification' key, as
        // NotificationClickListener does.
        MsgInfo msgInfo = (MsgInfo) intent.getSerializableExtra("notification");

        titleText.setText(msgInfo.title);
        timeText.setText(msgInfo.createtime);
        contentText.setText(msgInfo.content);
        showImageView();
    }
}
