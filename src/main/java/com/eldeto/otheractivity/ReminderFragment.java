/*
 * Fragment that shows a list of reminders read from a JSON string passed in its "result" argument.
 * onCreateView inflates the page and lets ViewUtils.inject fill the container and the line
 * spacing. It then sets the title, wires a back button that finishes the activity, and parses the
 * JSON into a QueryReminderBean. Each reminder becomes an optional red title view plus an HTML
 * content view, added to the container in list order. Empty input, an empty list, or any reminder
 * without content shows only the busy toast.
 */
package com.eldeto.otheractivity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryReminderBean;
import com.eldeto.bean.QueryReminderBean.Reminder;
import com.eldeto.tools.JsonUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.ResType;
import com.lidroid.xutils.view.annotation.ResInject;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ReminderFragment extends ToastFragment {

    /**
     * Filled by ViewUtils.inject in onCreateView, so it is 0 until then; createContentView uses it
     * as extra line spacing in pixels.
     */
    @ResInject(type = ResType.DimensionPixelSize, id = R.dimen.title_tip_text_line_space)
    private int lineSpacing;
    private View rootView;

    @ViewInject(R.id.reminder_container)
    private LinearLayout reminderContainer;

    public ReminderFragment() {
    }

    /**
     * A null or empty title yields null, and addReminder then adds only the content view. The
     * first title gets no top padding, so the list starts flush with the container.
     */
    private TextView createTitleView(String title, boolean isFirst) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        TextView titleView = new TextView(this.getActivity());
        Resources res = this.getActivity().getResources();

        int paddingTop = res.getDimensionPixelSize(R.dimen.title_tip_text_padding_top);
        int paddingBottom = res
                .getDimensionPixelSize(R.dimen.title_tip_text_padding_bottom);
        titleView.setPadding(0, isFirst ? 0 : paddingTop, 0, paddingBottom);

        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.RED);

        return titleView;
    }

    private void addReminder(Reminder reminder, boolean isFirst) {
        TextView titleView = createTitleView(reminder.reminderTitle, isFirst);
        TextView contentView = createContentView(reminder.reminderContent);

        if (titleView != null) {
            reminderContainer.addView(titleView);
        }
        reminderContainer.addView(contentView);
    }

    private void showReminders(String result) {

        QueryReminderBean bean = JsonUtil.fromJson(result, QueryReminderBean.class);
        if (bean == null || bean.body == null
                || bean.body.reminder == null || bean.body.reminder.isEmpty()) {
            showBusyToast();
            return;
        }
        // Every reminder is checked before any view is added, so one null content leaves the page
        // empty instead of showing a partial list.
        for (Reminder reminder : bean.body.reminder) {
            if (reminder.reminderContent == null) {
                showBusyToast();
                return;
            }
        }

        for (int i = 0; i < bean.body.reminder.size(); i++) {
            // Example: with three reminders, i runs 0, 1, 2 and only the first call gets isFirst
            // true, so only that title has no top padding.
            addReminder(bean.body.reminder.get(i), i == 0);
        }
    }

    private TextView createContentView(String content) {
        // Only \r\n pairs become <br>; a lone \n stays plain whitespace to Html.fromHtml. content
        // is never null here, because showReminders rejects any list holding a null content.
        content = content.replace("\r\n", "<br>");
        int blanksCount = 0;

        // Leading spaces are turned into non-breaking spaces so the HTML keeps them
        while (content.startsWith(" ")) {
            content = content.substring(1, content.length());
            blanksCount++;
        }

        // Example: "  hi" gives blanksCount 2 and becomes "&nbsp;&nbsp;hi". Only leading spaces
        // are kept this way, not tabs or inner runs of spaces.
        for (int i = 0; i < blanksCount; i++) {
            content = "&nbsp;" + content;
        }
        TextView contentView = new TextView(this.getActivity());
        contentView.setLineSpacing(lineSpacing, 1);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.parseColor("#1C1C1C"));
        contentView.setText(Html.fromHtml(content));
        // LinkMovementMethod makes the links in the HTML clickable.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        return contentView;
    }

    private void loadResult() {
        // Arguments must have been set; a missing or empty "result" falls back to the busy toast.
        String result = getArguments().getString("result", "");
        if (!TextUtils.isEmpty(result)) {
            showReminders(result);
        } else {
            showBusyToast();
        }
    }

    private void initViews() {
        TextView titleView = (TextView) rootView.findViewById(R.id.title_text);
        titleView.setText("温馨提示");
        rootView.findViewById(R.id.back_btn).setOnClickListener(
                new FinishOnClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_reminder_page,
                container, false);
        ViewUtils.inject(this, rootView);
        initViews();
        loadResult();

        return rootView;
    }

}
