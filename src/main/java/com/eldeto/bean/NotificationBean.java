/*
 * Holds a list of announcements, each with an id, title, content, creation time and read flag, and
 * orders them newest first by their creation time.
 */
package com.eldeto.bean;

import android.text.TextUtils;

import com.eldeto.tools.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公告通知类
 */
public class NotificationBean extends BaseBean {

    private static final long serialVersionUID = 6672715251878557628L;

    public Body body;

    public static class Body {
        public int total_records;
        public ArrayList<MsgInfo> announcement;
    }

    public static class MsgInfo implements Serializable, Comparable<MsgInfo> {

        private static final long serialVersionUID = -7594049934298487434L;

        public String announcementId;
        public String title;
        public String content;
        public String createtime;
        /**
         * Not included in toString and not set anywhere in this class.
         */
        public boolean isRead;

        @Override
        public String toString() {
            return "MsgInfo [announcementId=" + announcementId + ", title="
                    + title + ", content=" + content + ", createtime="
                    + createtime + "]";
        }

        /**
         * 按日期倒序排列
         */
        @Override
        public int compareTo(MsgInfo another) {
            // Hyphens are stripped and the rest parsed as an int, e.g. "1-2-3" becomes 123, and
            // the larger value sorts first. An empty or null time on either side, or text that
            // does not parse as an int, such as a value with a time part or one too large for an
            // int, makes the pair compare equal with 0.
            int result = 0;
            if (!TextUtils.isEmpty(createtime)
                    && !TextUtils.isEmpty(another.createtime)) {
                try {
                    int a = Integer.parseInt(createtime.replace("-", ""));
                    int b = Integer.parseInt(another.createtime.replace("-", ""));
                    result = a > b ? -1 : (a < b ? 1 : 0);
                } catch (Exception e) {
                    if (another != null) {
                        LogUtil.error("NotificationBean", "通知中的日期有误："
                                + this.createtime + ", " + another.createtime, e);
                    }
                }
            }
            return result;
        }

    }

}
