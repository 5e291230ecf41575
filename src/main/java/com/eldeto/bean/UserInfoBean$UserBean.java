package com.eldeto.bean;

import java.io.Serializable;

/**
 * Must stay Serializable because UserInfoBean$Body is Serializable and holds a list of these. All
 * money and ratio fields are kept as received text, so parse them before arithmetic.
 */
public class UserInfoBean$UserBean implements Serializable {
	// 昨日总收益
	public String yesterday_revenue;
	// 昨日超级货币收益
	public String super_yesterday_revenue;
	// 手机委托标志
	public String mobiletrust;
	// 手机委托标志名称
	public String mobiletrustName;
	// 出生日期
	public String birthday;
	// 电子邮件地址
	public String email;
	// 客户性别
	public String sex;
	// 基金账号
	public String fundacco;
	// 基金名称
	public String fundname;
	// 客户代码
	public String workcode;
	// 手机号码
	public String handset;
	// 通用货币基金收益率.基金收益触发日期
	public String incomeratio;
	// 分红方式
	public String melonmethod;
	// 分红方式名称
	public String melonmethodName;
	// 超级货币浮动盈亏
	public String super_incomeratio;
	// 客户姓名称谓
	public String customer_appellation;
	// 超级货币累计总收益
	public String superfund_totalrevenue;
	// 超级货币总市值
	public String superfund_totalcapital;
	// 货币型累计收益
	public String moneyfund_totalrevenue;
	// 货币型总市值
	public String moneyfund_totalcapital;
	// 非货基基金总收益
	public String elsefund_totalrevenue;
	// 非货基基金总市值
	public String elsefund_totalcapital;
	// 总市值
	public String totalmarket;
	// 客户所有资产的总收益
	public String totalrevenue;
	// 客户所有资产的总市值（账户总资产）
	public String totalcapital;
}
