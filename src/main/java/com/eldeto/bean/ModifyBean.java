/*
 * Holds a trade account's agreement settings (agreement number, state, trade and end dates,
 * balance limits, delay days and cycle with its unit) as strings behind plain getters and setters,
 * with no checks or conversion between fields.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * Tags names six of the ten fields; zzrq, delayday, jyzq and cycleunit are not in the list, though
 * they have the same accessors as the others.
 */
@Tags(values = {"tradeacco", "xyh", "state", "jyrq", "minbalance", "maxcharge"})
public class ModifyBean {

    /**
     * 交易账号
     */
    private String tradeacco;
    /**
     * 协议号
     */
    private String xyh;
    /**
     * 状态
     */
    private String state;
    /**
     * 交易日期
     */
    private String jyrq;
    /**
     * 账户最低保留金额
     */
    private String minbalance;
    /**
     * 账户最高金额
     */
    private String maxcharge;
    /**
     * 终止日期
     */
    private String zzrq;
    /**
     * 顺延天数
     */
    private String delayday;
    /**
     * 交易周期
     */
    private String jyzq;
    /**
     * 周期单位
     */
    private String cycleunit;

    public String getCycleunit() {
        return cycleunit;
    }

    public String getDelayday() {
        return delayday;
    }

    public String getJyrq() {
        return jyrq;
    }

    public String getJyzq() {
        return jyzq;
    }

    // Both balance limits are plain strings; nothing here parses them or checks that the minimum
    // stays below the maximum.
    public String getMaxcharge() {
        return maxcharge;
    }

    public String getMinbalance() {
        return minbalance;
    }

    public String getState() {
        return state;
    }

    public String getTradeacco() {
        return tradeacco;
    }

    public String getXyh() {
        return xyh;
    }

    public String getZzrq() {
        return zzrq;
    }

    public void setCycleunit(String cycleunit) {
        this.cycleunit = cycleunit;
    }

    public void setDelayday(String delayday) {
        this.delayday = delayday;
    }

    public void setJyrq(String jyrq) {
        this.jyrq = jyrq;
    }

    public void setJyzq(String jyzq) {
        this.jyzq = jyzq;
    }

    public void setMaxcharge(String maxcharge) {
        this.maxcharge = maxcharge;
    }

    public void setMinbalance(String minbalance) {
        this.minbalance = minbalance;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTradeacco(String tradeacco) {
        this.tradeacco = tradeacco;
    }

    public void setXyh(String xyh) {
        this.xyh = xyh;
    }

    public void setZzrq(String zzrq) {
        this.zzrq = zzrq;
    }
}
