/*
 * Body of an AllInMsgBean: a record count next to the list of AllInMsgBean$Body$Bank_send entries.
 */
package com.eldeto.bean;

import java.util.List;

public class AllInMsgBean$Body {
    /**
     * A separate int, so nothing here keeps it equal to the list size; it is 0 until set.
     */
    private int total_records;
    private List<AllInMsgBean$Body$Bank_send> bank_send;

    public List<AllInMsgBean$Body$Bank_send> getBank_send() {
        return bank_send;
    }

    public int getTotal_records() {
        return total_records;
    }

    public void setBank_send(List<AllInMsgBean$Body$Bank_send> bank_send) {
        this.bank_send = bank_send;
    }

    public void setTotal_records(int total_records) {
        this.total_records = total_records;
    }
}
