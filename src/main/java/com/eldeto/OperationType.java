package com.eldeto;

/**
 * code runs 1–19 in declaration order, equal to ordinal() + 1. Keep them aligned if entries are
 * reordered or inserted.
 */
public enum  OperationType {

	LOGIN(1),//登录
	OPEN_ACCOUNT(2),//开户
	BIND_CARD(3),//绑卡
	FUND_INCOME_CALCULATOR(4),//基金理财计算器
	CURRENCY_REDEMPTION(5),//货币快赎
	SHORT_TERM_REDEMPTION(6),//短期理财快速赎回
	FUND_REDEMPTION(7),//基金赎回
	CURRENCY_T_ADD_ZERO_EDEMPTION(8),//货币T+0赎回
	SHORT_TERM_APPOINTMENT_EDEMPTION(9),//短期理财预约赎回
	CURRENCY_BUY(10),//货币基金购买
	NON_CURRENCY_BUY(11),//非货币购买
	INTO(12),//转入
	ROLL_OUT(13),//转出
	SUBSCRIPTION(14),//基金认购
	SUPER_BUY(15),//超级钱包买入
	SUPER_EDEMPTION(16),//超级钱包赎回
	SUPER_T_ADD_ZERO(17),//超级钱包T+0赎回
	SET_BONUS(18),//设置分红方式设置
	REVOCATION(19);//交易撤单

	public int code;

	private OperationType(int code){
		this.code = code;
	}

}
