/*
 * Carries the parameters of a paged fund market query: a fund code, a start and end date, and a
 * page index and size, all held as strings behind plain accessors.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * The Tags list names all five fields of the class.
 */
@Tags(values = {"page_index", "fundcode", "startdate", "enddate", "page_size"})
public class MarketQuery {
    // Paging starts at page "1" with page_size "100"; both keep those values unless a setter
    // replaces them.
    private String page_index = "1";
    private String fundcode;
    private String startdate;
    private String enddate;
    private String page_size = "100";

    public String getEnddate() {
        return enddate;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getPage_index() {
        return page_index;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setPage_index(String page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
