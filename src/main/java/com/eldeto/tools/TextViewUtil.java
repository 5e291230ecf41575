package com.eldeto.tools;

import android.app.Activity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.eldeto.R;

public class TextViewUtil {

    /**
     * 为TextView设置浦发银行提示文本
     *
     * @param activity
     * @param textId TextView的Id
     * @param tipId 提示文本中的序号
     * @param firstBool 是否为绑卡流程
     */
    public static void setSPDBBankTipTextView(Activity activity, int textId, int tipId, boolean firstBool) {
        // 得到TextView
        TextView tv_tip = (TextView) activity.findViewById(textId);

        // 描述部分文本
        String text1 = activity.getString(R.string.spdb_bank_tip_1, tipId, getActionName(firstBool));
        // 链接地址
        String text2 = activity.getString(R.string.spdb_bank_tip_2);
        // 链接显示文本
        String text3 = activity.getString(R.string.spdb_bank_tip_3);
        // 剩余的一部分文本
        String text4 = activity.getString(R.string.spdb_bank_tip_4);

        // The action name goes into the first segment here but into the last segment for the Ping
        // An/Bank of Communications tip, so each string resource must hold its placeholders in the
        // matching place.
        setLinkForTextView(tv_tip, text1, text2, text3, text4);
    }

    /**
     * 为TextView设置平安银行/交通银行提示文本
     *
     * @param activity
     * @param textId TextView的Id
     * @param tipId 提示文本中的序号
     * @param firstBool 是否为绑卡流程
     */
    public static void setPinganAndBankcommBankTipTextView(Activity activity, int textId, int tipId,
            boolean firstBool) {
        // 得到TextView
        TextView tv_tip = (TextView) activity.findViewById(textId);

        // 描述部分文本
        String text1 = activity.getString(R.string.pingan_bankcomm_bank_tip_1, tipId);
        // 链接地址
        String text2 = activity.getString(R.string.pingan_bankcomm_bank_tip_2);
        // 链接显示文本
        String text3 = activity.getString(R.string.pingan_bankcomm_bank_tip_3);
        // 剩余的一部分文本
        String text4 = activity.getString(R.string.pingan_bankcomm_bank_tip_4, getActionName(firstBool));

        setLinkForTextView(tv_tip, text1, text2, text3, text4);
    }

    /**
     * 根据是否为绑卡流程，获取提示语中的绑卡或者开户
     *
     * @param firstBool
     */
    public static String getActionName(boolean firstBool) {
        // These literal words go into the tip text as they are, whatever the device language.
        return firstBool ? "绑卡" : "开户";
    }

    /**
     * 设置链接
     *
     * @param textView
     * @param text1 链接前的文本
     * @param text2 链接地址
     * @param text3 链接显示文本
     * @param text4 链接后的文本
     */
    public static void setLinkForTextView(TextView textView, String text1, String text2, String text3, String text4) {
        // ＝设置部分url显示文本
        StringBuilder sb = new StringBuilder();
        // The pieces are joined as HTML without escaping, so tags or '&' in any of the four
        // strings are interpreted by Html.fromHtml, and a double quote in text2 would end the href
        // attribute.
        sb.append(text1).append("<a href=\"").append(text2).append("\">").append(text3).append("</a>").append(text4);
        Spanned styledText = Html.fromHtml(sb.toString());
        textView.setText(styledText);
        // Without LinkMovementMethod the link is drawn but taps do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    /**
     * 设置局部字体颜色
     * @param tv 设置字体颜色的text
     * @param color 使用的颜色 （如 Color.RED ）
     * @param start 开始位置
     * @param end 结束位置
     */
    public static void setPartTextColor(TextView tv,int color,int start,int end){
        //设置字体颜色
        SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText().toString());
        // Only the plain text is kept, so earlier spans, including another colour range, are
        // dropped. start and end must lie within 0..length with start <= end, or setSpan throws.
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }
}
