/*
 * Holds login result data as a status plus a body whose list of user entries each pair a session
 * key with the user's profile fields. getSession_key reaches through the body to the first entry's
 * key, so the body has to be set before it is called. The nested UserInfo keeps profile values as
 * strings and adds three rules on top of them: an empty risk level becomes "2" on read or write, a
 * comma-separated fund account list is narrowed to one account, and the user's risk level is
 * compared numerically with a fund's.
 */
package com.eldeto.bean;

import android.text.TextUtils;

import com.eldeto.tools.LogUtil;

import java.util.List;

public class LoginInfoBean {

    private Body body;
    private Status status;

    public Body getBody() {
        return body;
    }

    /**
     * Returns the session key of the first user entry only, or an empty string when the list is
     * null or empty; body itself is not null-checked, so it must have been set first.
     */
    public String getSession_key() {
        String sessionkey = "";
        if (body.getUser_agent() != null && body.getUser_agent().size() > 0) {
            sessionkey = body.getUser_agent().get(0).sessionkey;
        }
        return sessionkey;
    }

    public Status getStatus() {
        return status;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public static class Body {

        /**
         * Record count kept alongside the list; nothing here checks it against the size of
         * user_agent.
         */
        private int total_records;
        private List<User_agent> user_agent;

        public int getTotal_records() {
            return total_records;
        }

        public List<User_agent> getUser_agent() {
            return user_agent;
        }

        public void setTotal_records(int total_records) {
            this.total_records = total_records;
        }

        public void setUser_agent(List<User_agent> user_agent) {
            this.user_agent = user_agent;
        }

        public static class User_agent {

            public String sessionkey;
            public UserInfo user_info;

            public UserInfo getUser_info() {
                return user_info;
            }

            public void setSessionkey(String sessionkey) {
                this.sessionkey = sessionkey;
            }

            public void setUser_info(UserInfo user_info) {
                this.user_info = user_info;
            }

            public static class UserInfo {
                public static final String TAG = "UserInfo";

                public String birthday;
                public String communicationaddr;
                public String email;
                public String handset;
                public String id_type;
                public String id_typeName;
                public String idno;
                public String mobiletrust;
                public String moneyfund_totalcapital;
                public String customerappellation;
                public String sex;
                public String riskability;
                public String riskabilityName;
                public String workcode;
                public String zipcode;
                public String custno;
                public String login_type;
                public String hisflag;
                public String fundacco;
                public String sexid;

                /**
                 * 多个基金账号以逗号分隔时，取以48开头的那个
                 */
                public String get48StartFundacco() {
                    // Starts from the raw value, so null, empty, or any value lacking either "48"
                    // or a comma comes back unchanged, e.g. "48001" is returned as it is.
                    String newFundacco = fundacco;
                    if (!TextUtils.isEmpty(fundacco)) {
                        if (fundacco.contains("48") && fundacco.contains(",")) {
                            // split drops trailing empty strings, so "48001," yields a single
                            // element and the default index below falls back to 0.
                            String[] funds = fundacco.split(",");
                            if (fundacco.length() > 1) {
                                // The first entry starting with "48" wins, e.g. "12345,48001"
                                // gives "48001"; if none does, the second (or only) entry is taken.
                                int index = funds.length > 1 ? 1 : 0;
                                // Walking from the end down means the last assignment is the
                                // lowest matching index, e.g. "4801,4802" gives "4801".
                                for (int i = funds.length - 1; i >= 0; i--) {
                                    if (funds[i].startsWith("48")) {
                                        index = i;
                                    }
                                }
                                newFundacco = funds[index];
                            }
                        }
                    }
                    return newFundacco;
                }

                /**
                 * 用户风险等级，为空时默认为 "2"
                 */
                public String getRiskability() {
                    // Writes the default back into the public field, so later direct reads of
                    // riskability also see "2".
                    if (TextUtils.isEmpty(riskability)) {
                        riskability = "2";
                    }
                    return riskability;
                }

                /**
                 * 用户风险等级是否高于基金风险等级
                 *
                 * @param fundRiskLevel 基金风险等级
                 */
                public boolean isAccordWithTheFundRisk(String fundRiskLevel) {
                    boolean isAccord = false;
                    try {
                        // Reads the field directly rather than through getRiskability, so a level
                        // that was never set or defaulted is null, fails to parse and yields
                        // false; both sides must be integer strings. The comparison is strict:
                        // user 4 against fund 3 gives true, 3 against 3 gives false.
                        int rik = Integer.parseInt(riskability);
                        int defultRik = Integer.parseInt(fundRiskLevel);
                        if (rik > defultRik) {
                            isAccord = true;
                        }
                    } catch (Exception e) {
                        LogUtil.error(TAG, "基金风险等级格式有误：" + fundRiskLevel);
                    }
                    return isAccord;
                }

                /**
                 * Applies the same "2" default as the getter, so both paths agree, then logs the
                 * stored level.
                 */
                public void setRiskability(String riskability) {
                    this.riskability = riskability;
                    if (TextUtils.isEmpty(this.riskability)) {
                        this.riskability = "2";
                    }
                    LogUtil.info(TAG, "用户风险等级为： " + this.riskability);
                }
            }
        }
    }
}
