/*
 * Body of an AllInMsgCheckBean: a record count next to a list of AllInMsgCheckBean$Body$Check_send
 * entries.
 */
package com.eldeto.bean;

import java.util.List;

public class AllInMsgCheckBean$Body {
    private int total_records;
    /**
     * Named bank_send as in AllInMsgBean$Body but holding Check_send entries, so the two body
     * types are not interchangeable.
     */
    private List<AllInMsgCheckBean$Body$Check_send> bank_send;

    public List<AllInMsgCheckBean$Body$Check_send> getBank_send() {
        return bank_send;
    }

    public int getTotal_records() {
        return total_records;
    }

    public void setBank_send(List<AllInMsgCheckBean$Body$Check_send> bank_send) {
        this.bank_send = bank_send;
    }

    public void setTotal_records(int total_records) {
        this.total_records = total_records;
    }
}
