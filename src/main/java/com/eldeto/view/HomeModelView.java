/*
 * Inflates the home user-info row layout into this LinearLayout and keeps its name TextView in a
 * public field so the screen can set the user's name.
 */
package com.eldeto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;

/**
 * 首页用户信息栏
 */
public class HomeModelView extends LinearLayout {

    public TextView nameView;

    public HomeModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_home_modle, this);
        nameView = (TextView) findViewById(R.id.tv_home_user_name);
    }
}
