package com.eldeto;

public enum WarmPromptType{
    LOGIN(1),//登陆
    OPEN_ACCOUNT(2),//开户注册
    BIND_CARD(3),//绑卡
    FUND_INCOME_CALCULATOR(4),//基金收益计算器
	CURRENCY_REDEMPTION(5),//余额宝赎回
	SHORT_TERM_REDEMPTION(6),//中短期赎回
	FUND_REDEMPTION(7),//基金赎回
	CURRENCY_T_ADD_ZERO_EDEMPTION(8),//货币T+0赎回
	SHORT_TERM_APPOINTMENT_EDEMPTION(9),//中短期预约赎回
	CURRENCY_BUY(10),//余额宝购买
	NON_CURRENCY_BUY(11),//非货币基金购买
	INTO(12),//转入
	ROLL_OUT(13),//转出
	SUBSCRIPTION(14),//认购
	SUPER_BUY(15),//超级货币购买
	SUPER_EDEMPTION(16),//超级货币赎回
	SUPER_T_ADD_ZERO(17),//超级货币T+0赎回
	SET_BONUS(18),//设置分红方式
	REVOCATION(19),//撤单

	;
    /**
     * 温馨提示类型  1：登陆，2：开户注册，3：绑卡, 4基金收益计算器
     */
    public int type;
    private WarmPromptType(int type) {
        this.type = type;
    }
}
