package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * Tags lists every field name of this class. Keep the list in step with the fields when adding,
 * removing or renaming one.
 */
@Tags(values={"identity_type", "identityno", "customerappellation",
    "bankacco", "mobile", "bankserial",
    "identitytype", "sex", "bankname"})
public class ValidateSignatureBean
{
	//验签字段
	private String	identity_type;	//证件类型
	// identity_type and identitytype are two separate fields, and both appear in Tags, so each
	// must be set on its own.
	private String	identityno; //证件号码
	private String	customerappellation; //客户姓名
	private String	bankacco;//转出卡号
	private String	mobile;//绑定的手机号
	private String	bankserial;//客户银行编号
	
	// Unlike the fields above, these three start as empty text rather than null, so an unset value
	// reads as "".
	private String	identitytype = ""; //证件类型
	private String	sex = ""; //客户性别
	private String	bankname = ""; //转出卡描述信息
	/**
	 * @return the identity_type
	 */
	public String getIdentity_type()
	{
		return identity_type;
	}
	/**
	 * @param identity_type the identity_type to set
	 */
	public void setIdentity_type(String identity_type)
	{
		this.identity_type = identity_type;
	}
	/**
	 * @return the identityno
	 */
	public String getIdentityno()
	{
		return identityno;
	}
	/**
	 * @param identityno the identityno to set
	 */
	public void setIdentityno(String identityno)
	{
		this.identityno = identityno;
	}
	/**
	 * @return the customerappellation
	 */
	public String getCustomerappellation()
	{
		return customerappellation;
	}
	/**
	 * @param customerappellation the customerappellation to set
	 */
	public void setCustomerappellation(String customerappellation)
	{
		this.customerappellation = customerappellation;
	}
	/**
	 * @return the bankacco
	 */
	public String getBankacco()
	{
		return bankacco;
	}
	/**
	 * @param bankacco the bankacco to set
	 */
	public void setBankacco(String bankacco)
	{
		this.bankacco = bankacco;
	}
	/**
	 * @return the mobile
	 */
	public String getMobile()
	{
		return mobile;
	}
	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	/**
	 * @return the bankserial
	 */
	public String getBankserial()
	{
		return bankserial;
	}
	/**
	 * @param bankserial the bankserial to set
	 */
	public void setBankserial(String bankserial)
	{
		this.bankserial = bankserial;
	}
	/**
	 * @return the identitytype
	 */
	public String getIdentitytype()
	{
		return identitytype;
	}
	/**
	 * @param identitytype the identitytype to set
	 */
	public void setIdentitytype(String identitytype)
	{
		this.identitytype = identitytype;
	}
	/**
	 * @return the sex
	 */
	public String getSex()
	{
		return sex;
	}
	/**
	 * @param sex the sex to set
	 */
	public void setSex(String sex)
	{
		this.sex = sex;
	}
	/**
	 * @return the bankname
	 */
	public String getBankname()
	{
		return bankname;
	}
	/**
	 * @param bankname the bankname to set
	 */
	public void setBankname(String bankname)
	{
		this.bankname = bankname;
	}
	
}
