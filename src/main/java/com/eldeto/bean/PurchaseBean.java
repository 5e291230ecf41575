/*
 * Holds one fund's purchase-related data: code, name, type and risk level with their display
 * names, net values and dates, several state flags, and minimum and maximum purchase amounts for
 * ordinary and money funds. Every value is a string returned exactly as stored, with no parsing,
 * defaults or cross-field checks. The class is Serializable without a declared serialVersionUID,
 * so the JVM derives one from the class shape, and adding or removing members changes it, after
 * which previously serialized instances fail to deserialize.
 */
package com.eldeto.bean;

import java.io.Serializable;

/**
 * 申购基金
 */
public class PurchaseBean implements Serializable {

    /**
     * declarestate and subscribestate are public and also have accessors; since the accessors only
     * read and write the field, both routes behave the same.
     */
    public String declarestate;
    /**
     * Public with no getter or setter, so it can only be reached as a field.
     */
    public String purchaseState;
    private String titleBar;
    public String subscribestate;
    // 货币基金 最小申购份额
    private String moneyFundMinshare;
    // 货币基金 最小申购
    private String moneyFundSaleminshare;
    // 货币基金 最大申购
    private String moneyFundSalemaxshare;
    /**
     * maxvalue and minvalue below are independent strings; nothing checks that they parse as
     * numbers or that the minimum does not exceed the maximum.
     */
    private String maxvalue;
    /**
     * dayinc and pernetvalue are both stored; the bean does not choose which of them applies to a
     * fund.
     */
    private String dayinc;// 万份收益
    private String pernetvalue;// 单位净值
    private String setbonustate;
    private String fundcode; // 基金代码
    /**
     * If handed to LoginInfoBean.UserInfo.isAccordWithTheFundRisk, this must be an integer string,
     * otherwise that check logs an error and returns false.
     */
    private String fundrisklevel; // 风险等级
    private String fundstate;// 基金状态
    private String fundstateid;// 基金状态ID
    private String incomeratio;
    private String hfincomeratio;
    /**
     * fundtype and fundtypeName, like fundrisklevel and fundrisklevelName, are set separately;
     * changing a code does not update its name.
     */
    private String fundtype;// 基金类型
    private String sharetype;
    /**
     * These general limits sit beside the money-fund limits above; the bean does not pick which
     * pair applies to a given fund.
     */
    private String saleminshare; // 最低申购
    private String salemaxshare; // 最高申购
    private String navdate; // 净值日期
    private String fundrisklevelName; // 风险等级名称
    private String fundtypeName; // 基金类型名称
    private String valuagrstate;
    private String sharetype_name;
    private String minvalue;
    private String fundname; // 基金名称
    private String tacode;
    // 累计净值
    private String totalnetvalue;
    private String productType;
    private String purchaseNumber;
    private String withdrawstate;
    // 最小申购份额
    private String minshare;

    /**
     * Each getter returns the field as stored, null if it was never set.
     */
    public String getDayinc() {
        return dayinc;
    }

    public String getDeclarestate() {
        return declarestate;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public String getFundrisklevel() {
        return fundrisklevel;
    }

    public String getFundrisklevelName() {
        return fundrisklevelName;
    }

    public String getFundstate() {
        return fundstate;
    }

    public String getFundstateid() {
        return fundstateid;
    }

    public String getFundtype() {
        return fundtype;
    }

    public String getFundtypeName() {
        return fundtypeName;
    }

    public String getHfincomeratio() {
        return hfincomeratio;
    }

    public String getIncomeratio() {
        return incomeratio;
    }

    public String getMaxvalue() {
        return maxvalue;
    }

    public String getMinshare() {
        return minshare;
    }

    public String getMinvalue() {
        return minvalue;
    }

    public String getMoneyFundMinshare() {
        return moneyFundMinshare;
    }

    public String getMoneyFundSalemaxshare() {
        return moneyFundSalemaxshare;
    }

    public String getMoneyFundSaleminshare() {
        return moneyFundSaleminshare;
    }

    public String getNavdate() {
        return navdate;
    }

    public String getPernetvalue() {
        return pernetvalue;
    }

    public String getProductType() {
        return productType;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public String getSalemaxshare() {
        return salemaxshare;
    }

    public String getSaleminshare() {
        return saleminshare;
    }

    public String getSetbonustate() {
        return setbonustate;
    }

    public String getSharetype() {
        return sharetype;
    }

    public String getSharetype_name() {
        return sharetype_name;
    }

    public String getSubscribestate() {
        return subscribestate;
    }

    public String getTacode() {
        return tacode;
    }

    public String getTitleBar() {
        return titleBar;
    }

    public String getTotalnetvalue() {
        return totalnetvalue;
    }

    public String getValuagrstate() {
        return valuagrstate;
    }

    public String getWithdrawstate() {
        return withdrawstate;
    }

    public void setDayinc(String dayinc) {
        this.dayinc = dayinc;
    }

    public void setDeclarestate(String declarestate) {
        this.declarestate = declarestate;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setFundrisklevel(String fundrisklevel) {
        this.fundrisklevel = fundrisklevel;
    }

    public void setFundrisklevelName(String fundrisklevelName) {
        this.fundrisklevelName = fundrisklevelName;
    }

    public void setFundstate(String fundstate) {
        this.fundstate = fundstate;
    }

    public void setFundstateid(String fundstateid) {
        this.fundstateid = fundstateid;
    }

    public void setFundtype(String fundtype) {
        this.fundtype = fundtype;
    }

    public void setFundtypeName(String fundtypeName) {
        this.fundtypeName = fundtypeName;
    }

    public void setHfincomeratio(String hfincomeratio) {
        this.hfincomeratio = hfincomeratio;
    }

    public void setIncomeratio(String incomeratio) {
        this.incomeratio = incomeratio;
    }

    public void setMaxvalue(String maxvalue) {
        this.maxvalue = maxvalue;
    }

    public void setMinshare(String minshare) {
        this.minshare = minshare;
    }

    public void setMinvalue(String minvalue) {
        this.minvalue = minvalue;
    }

    public void setMoneyFundMinshare(String moneyFundMinshare) {
        this.moneyFundMinshare = moneyFundMinshare;
    }

    public void setMoneyFundSalemaxshare(String moneyFundSalemaxshare) {
        this.moneyFundSalemaxshare = moneyFundSalemaxshare;
    }

    public void setMoneyFundSaleminshare(String moneyFundSaleminshare) {
        this.moneyFundSaleminshare = moneyFundSaleminshare;
    }

    public void setNavdate(String navdate) {
        this.navdate = navdate;
    }

    public void setPernetvalue(String pernetvalue) {
        this.pernetvalue = pernetvalue;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setSalemaxshare(String salemaxshare) {
        this.salemaxshare = salemaxshare;
    }

    public void setSaleminshare(String saleminshare) {
        this.saleminshare = saleminshare;
    }

    public void setSetbonustate(String setbonustate) {
        this.setbonustate = setbonustate;
    }

    public void setSharetype(String sharetype) {
        this.sharetype = sharetype;
    }

    public void setSharetype_name(String sharetype_name) {
        this.sharetype_name = sharetype_name;
    }

    public void setSubscribestate(String subscribestate) {
        this.subscribestate = subscribestate;
    }

    public void setTacode(String tacode) {
        this.tacode = tacode;
    }

    public void setTitleBar(String titleBar) {
        this.titleBar = titleBar;
    }

    public void setTotalnetvalue(String totalnetvalue) {
        this.totalnetvalue = totalnetvalue;
    }

    public void setValuagrstate(String valuagrstate) {
        this.valuagrstate = valuagrstate;
    }

    public void setWithdrawstate(String withdrawstate) {
        this.withdrawstate = withdrawstate;
    }
}
