/*
 * Menu screen linking to the fund calculator, about page, feedback form, service hotline, notice
 * list and logout. Notices come from the static HomeActivity.notificationList. refreshNotice
 * counts the unread ones in onCreate, on each resume, and after a notice row is tapped.
 * showNoticeDialog lists the notices in a dialog whose rows mark their notice read. The logout
 * button is shown and wired only while the application object holds a userInfo.
 */
package com.eldeto.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.bean.NotificationBean.MsgInfo;
import com.eldeto.home.HomeActivity;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.TextColorUtils;

public class MoreActivity extends ICBCRootActivity {
    private TextView noticeText;
    /**
     * Package-visible so ChannelInfoClickListener can increment it; it starts at 0 for each new
     * activity instance.
     */
    int clickCount;

    /**
     * The application object, cast in onCreate; onResume reads its userInfo, and logout passes it
     * on.
     */
    private IcbcAppcation app2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2("更多");
        showCancelButton();
        findViewById(R.id.fundcalluator_button).setOnClickListener(this);
        findViewById(R.id.about_button).setOnClickListener(this);
        findViewById(R.id.suggest_button).setOnClickListener(this);
        findViewById(R.id.hottel_button).setOnClickListener(this);
        findViewById(R.id.notice_button).setOnClickListener(this);
        noticeText = (TextView) findViewById(R.id.notice_text);
        // titleView comes from the base class; each tap on it counts toward the channel toast.
        titleView.setOnClickListener(new ChannelInfoClickListener(this));
        app2 = (IcbcAppcation) getApplication();
        refreshNotice();
    }

    final void refreshNotice() {
        // A null or empty list shows the bare label, with no count and no colour.
        if (HomeActivity.notificationList == null || HomeActivity.notificationList.isEmpty()) {
            noticeText.setText("公告信息");
        } else {
            int cnt = 0;
            for (MsgInfo msgInfo : HomeActivity.notificationList) {
                if (!msgInfo.isRead) {
                    cnt++;
                }
            }
            // Example: with three unread notices the label is the prefix, then 3, then the unread
            // suffix.
            noticeText.setText(new StringBuilder(String.valueOf("公告信息：")).append(cnt).append("条未读信息").toString());
            // The span starts right after the prefix, so only the count and suffix are coloured:
            // red when any notice is unread, black when none is.
            int start = "公告信息：".length();
            int end = noticeText.getText().length();
            int color = cnt > 0 ? Color.RED : Color.BLACK;
            TextColorUtils.setColorSpan(noticeText, color, start, end);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the button follows the login state whenever the screen comes
        // back to the front.
        if (app2.userInfo != null) {
            findViewById(R.id.loginout_button).setVisibility(View.VISIBLE);
            findViewById(R.id.loginout_button).setOnClickListener(this);
        } else {
            findViewById(R.id.loginout_button).setVisibility(View.GONE);
        }
        // Recounted because notices can be marked read while another screen is in front.
        refreshNotice();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fundcalluator_button:
                Intent intent = new Intent(this, FundCalculatorActivity.class);
                startActivity(intent);
                break;

            case R.id.about_button:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;

            case R.id.suggest_button:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;

            case R.id.hottel_button:
                DialogUtils.showCustomDialog(this, "提示", "您确定拨打该电话：400-555-0100", null, "拨打", "取消",
                        new DialClickListener(this), null);
                break;

            case R.id.notice_button:
                showNoticeDialog();
                break;

            case R.id.loginout_button:
                AppUtils.navigateToLogin(this, app2);
                break;
            default:
                // Ids not handled by this switch go to the base class.
                super.onClick(v);
                break;
        }
    }

    public void showNoticeDialog() {
        AlertDialog myDailog = new AlertDialog.Builder(this).create();
        // Shown before setContentView, so the custom layout replaces the AlertDialog content
        // instead of being overwritten when the dialog first creates its own.
        FundUtils.showDialogSafely(myDailog);
        myDailog.setCancelable(true);
        myDailog.setContentView(R.layout.notice_dialog_layout);
        ImageButton closeBtn = (ImageButton) myDailog.findViewById(R.id.button_close);
        closeBtn.setOnClickListener(new DialogDismissListener(this, myDailog));
        LinearLayout linearLayout = (LinearLayout) myDailog.findViewById(R.id.notice_list_linear);
        // A null or empty list leaves the dialog with no rows.
        if (HomeActivity.notificationList != null && HomeActivity.notificationList.isEmpty() == false) {
            for (MsgInfo info : HomeActivity.notificationList) {
                View view = View.inflate(this, R.layout.notice_dialog_item_linear, null);
                ((TextView) view.findViewById(R.id.title_text)).setText(info.title);
                ((TextView) view.findViewById(R.id.time_text)).setText(info.createtime);
                View pointerView = view.findViewById(R.id.pointer_view);
                // INVISIBLE keeps the dot's space in the row, so read and unread rows line up.
                pointerView.setVisibility(info.isRead ? View.INVISIBLE : View.VISIBLE);
                // Each row gets its own listener holding that row's notice object and the dialog.
                view.setOnClickListener(new NotificationClickListener(this, myDailog, info));
                linearLayout.addView(view);
            }
        }
    }
}
