/*
 * Holds a list of trade accounts, each bundling trade and fund account numbers, states, ID
 * details, bank fields and capitalmode fields. Display text comes from getNameAndNo, which builds
 * a label through FundUtils.appendLast4 from capitalmode_id, capitalmode, bankname and bankacco
 * instead of returning the stored nameAndNo. toString returns that built label unless bankname and
 * capitalmode are both null, and only then falls back to the stored nameAndNo.
 */
package com.eldeto.bean;

import com.eldeto.tools.FundUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 交易账户列表
 */
public class MoreTradeAcco extends BaseBean {

    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {

        /**
         * Reported count kept separately from trade_acco; the two are not reconciled here.
         */
        private int total_records;
        private ArrayList<TradeInfos> trade_acco;

        public int getTotal_records() {
            return total_records;
        }

        public ArrayList<TradeInfos> getTrade_acco() {
            return trade_acco;
        }

        public void setTotal_records(int total_records) {
            this.total_records = total_records;
        }

        public void setTrade_acco(ArrayList<TradeInfos> trade_acco) {
            this.trade_acco = trade_acco;
        }

        /**
         * Serializable on its own, so one account can be serialized without the enclosing Body,
         * which does not implement Serializable; every field is a string.
         */
        public static class TradeInfos implements Serializable {

            private String tradeacco;
            private String bankname;
            private String bankacco;
            private String state;
            private String capitalmode_id;
            private String capitalmode;
            private String idno;
            private String bankserial;
            private String idtype;
            private String fundacco;
            private String fundaccostate;
            private String subcapitalmode;
            private String nameAndNo;       // 显示名称，银行信息缺失时使用

            public String getBankacco() {
                return bankacco;
            }

            public String getBankname() {
                return bankname;
            }

            public String getBankserial() {
                return bankserial;
            }

            public String getCapitalmode() {
                return capitalmode;
            }

            public String getCapitalmode_id() {
                return capitalmode_id;
            }

            public String getFundacco() {
                return fundacco;
            }

            public String getFundaccostate() {
                return fundaccostate;
            }

            public String getIdno() {
                return idno;
            }

            public String getIdtype() {
                return idtype;
            }

            /**
             * Ignores the nameAndNo field and recomputes from capitalmode_id, capitalmode,
             * bankname and bankacco on each call, so a value given to setNameAndNo is never
             * returned here.
             */
            public String getNameAndNo() {
                return FundUtils.appendLast4(capitalmode_id, capitalmode, bankname, bankacco);
            }

            public String getState() {
                return state;
            }

            public String getSubcapitalmode() {
                return subcapitalmode;
            }

            public String getTradeacco() {
                return tradeacco;
            }

            public void setBankacco(String bankacco) {
                this.bankacco = bankacco;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public void setBankserial(String bankserial) {
                this.bankserial = bankserial;
            }

            public void setCapitalmode(String capitalmode) {
                this.capitalmode = capitalmode;
            }

            public void setCapitalmode_id(String capitalmode_id) {
                this.capitalmode_id = capitalmode_id;
            }

            public void setFundacco(String fundacco) {
                this.fundacco = fundacco;
            }

            public void setFundaccostate(String fundaccostate) {
                this.fundaccostate = fundaccostate;
            }

            public void setIdno(String idno) {
                this.idno = idno;
            }

            public void setIdtype(String idtype) {
                this.idtype = idtype;
            }

            /**
             * The stored value is read only by toString, and only when bankname and capitalmode
             * are both null.
             */
            public void setNameAndNo(String nameAndNo) {
                this.nameAndNo = nameAndNo;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setSubcapitalmode(String subcapitalmode) {
                this.subcapitalmode = subcapitalmode;
            }

            public void setTradeacco(String tradeacco) {
                this.tradeacco = tradeacco;
            }

            @Override
            public String toString() {
                // Either bankname or capitalmode being non-null is enough to use the computed
                // label; with both null the stored nameAndNo is returned, which may itself be
                // null.
                if (bankname == null && capitalmode == null) {
                    return nameAndNo;
                }
                return getNameAndNo();
            }
        }
    }
}
