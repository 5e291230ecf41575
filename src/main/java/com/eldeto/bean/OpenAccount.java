/*
 * Gathers the fields of an account-opening request: identity, contact details, bank and
 * capitalmode settings, trade password, recommender and interface type, each held as a string.
 * Every field is named in the Tags annotation on the class. Most fields are private with a getter
 * and setter; yinliancdcard, detailcapitalmode and interfacetype are also public, so they can be
 * read or written without the accessors, with the same effect since the accessors only get and
 * set.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * 开户
 */
@Tags(values = {"identity_type", "identityno", "customerappellation", "cpflag", "custstat", "bankserial", "custcardstat",
        "yinliancdcard", "capitalmode", "tradepassword", "bankname", "sex", "workcode", "communicationaddr",
        "email", "zipcode", "handset", "invalidate", "cpflag", "custstat", "custcardstat", "bankacco",
        "detailcapitalmode", "recommender", "interfacetype"})
public class OpenAccount {

    // Type and number are stored independently; nothing here checks that the number fits the type.
    private String identity_type; // 证件类型
    private String identityno; // 证件号码
    private String customerappellation;//客户称呼
    /**
     * 性别
     */
    private String sex;
    private String cpflag;//额外权限
    private String custstat;//主客户注销标志
    // bankserial, bankname and bankacco are set independently; nothing here keeps them consistent
    // with one another.
    private String bankserial;//开户银行编号
    private String custcardstat;//银联卡认证标志
    // Public as well as wrapped by getYinliancdcard and setYinliancdcard; direct field writes and
    // setter calls are interchangeable.
    public String yinliancdcard;//银联卡卡号
    // capitalmode and detailcapitalmode are separate strings; setting one leaves the other
    // unchanged.
    private String capitalmode;//支付方式
    public String detailcapitalmode;//支付方式明细
    // Stored and returned exactly as given; this class neither masks nor encodes it, so whatever
    // reads the bean sees the plain value.
    private String tradepassword;//交易密码
    private String bankname;//银行名称
    private String workcode;//职业代码
    private String communicationaddr;//通讯地址
    private String email;//电子邮箱
    private String zipcode;//邮政编码
    private String handset;//手机
    // Kept as a string in whatever format it is given; no date parsing happens here.
    private String invalidate;//证件有效截止日
    private String bankacco;// 银行账号
    private String recommender;// 推荐人
    /**
     * 开户接口类型
     */
    public String interfacetype;

    // Each getter returns the stored value, or null when it was never set; this class applies no
    // defaults.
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

    public String getCommunicationaddr() {
        return communicationaddr;
    }

    public String getCpflag() {
        return cpflag;
    }

    public String getCustcardstat() {
        return custcardstat;
    }

    public String getCustomerappellation() {
        return customerappellation;
    }

    public String getCuststat() {
        return custstat;
    }

    public String getDetailcapitalmode() {
        return detailcapitalmode;
    }

    public String getEmail() {
        return email;
    }

    public String getHandset() {
        return handset;
    }

    public String getIdentity_type() {
        return identity_type;
    }

    public String getIdentityno() {
        return identityno;
    }

    public String getInterfacetype() {
        return interfacetype;
    }

    public String getInvalidate() {
        return invalidate;
    }

    public String getRecommender() {
        return recommender;
    }

    public String getSex() {
        return sex;
    }

    public String getTradepassword() {
        return tradepassword;
    }

    public String getWorkcode() {
        return workcode;
    }

    public String getYinliancdcard() {
        return yinliancdcard;
    }

    public String getZipcode() {
        return zipcode;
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

    public void setCommunicationaddr(String communicationaddr) {
        this.communicationaddr = communicationaddr;
    }

    public void setCpflag(String cpflag) {
        this.cpflag = cpflag;
    }

    public void setCustcardstat(String custcardstat) {
        this.custcardstat = custcardstat;
    }

    public void setCustomerappellation(String customerappellation) {
        this.customerappellation = customerappellation;
    }

    public void setCuststat(String custstat) {
        this.custstat = custstat;
    }

    public void setDetailcapitalmode(String detailcapitalmode) {
        this.detailcapitalmode = detailcapitalmode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHandset(String handset) {
        this.handset = handset;
    }

    public void setIdentity_type(String identity_type) {
        this.identity_type = identity_type;
    }

    public void setIdentityno(String identityno) {
        this.identityno = identityno;
    }

    public void setInterfacetype(String interfacetype) {
        this.interfacetype = interfacetype;
    }

    public void setInvalidate(String invalidate) {
        this.invalidate = invalidate;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTradepassword(String tradepassword) {
        this.tradepassword = tradepassword;
    }

    public void setWorkcode(String workcode) {
        this.workcode = workcode;
    }

    public void setYinliancdcard(String yinliancdcard) {
        this.yinliancdcard = yinliancdcard;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
