/*
 * Holds an advertisement list in which each ad carries image, link and content URLs, a title,
 * type, id and time, plus a list of content entries holding contentTitle and contentro strings.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.List;

public class QueryAdListBean extends BaseBean {

    private static final long serialVersionUID = 9133470877944930271L;

    public Body body;

    public static class Body {
        /**
         * Unlike the int counts in the other beans, total_records here is a String.
         */
        public String total_records;
        public List<Ad> ad_list;
    }

    public static class Ad implements Serializable {
        private static final long serialVersionUID = 1780580086265249831L;

        public String adImageUrl;
        public List<AdContent> adContent;
        public String adId;
        public String contentUrl;
        public String adTitle;
        public String adUrl;
        public String adType;
        public String adTime;
    }

    public static class AdContent implements Serializable {
        private static final long serialVersionUID = 1L;

        public String contentro;
        public String contentTitle;
    }

}
