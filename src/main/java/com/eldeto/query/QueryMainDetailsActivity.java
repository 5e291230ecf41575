/*
 * Shows one trade record as a column of label/value rows and, for today's trades, offers to
 * withdraw it. onCreate reads the record and flags from the Intent and parses the numeric trade
 * type. It then picks the labelled fields from the type and from the screen that opened it, and
 * hands that ordered map to addDetailRows. For today's tab it also asks the server whether the
 * record can be withdrawn. doInUI shows the withdraw controls only when that reply allows it, and
 * it also shows the outcome message for load code 1.
 */
package com.eldeto.query;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.QueryResultBean;
import com.eldeto.bean.Undoable;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.MoneyUtil;
import com.pellevel.PellevelTools;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 交易明细，根据交易类型展示
 */
public class QueryMainDetailsActivity extends ICBCRootActivity {

	/**
	 * Both flags are set from Intent extras. Together with the trade type they decide which rows
	 * the switch in onCreate adds.
	 */
	private boolean fromMyFund;
	private boolean         fromQueryModule;
	private LinearLayout    container;
	/** 交易明细 class Bean */
	QueryResultBean.Body.MarketResult marketResult;
	/** 交易类型ID */
	private int             typeId;
	/**
	 * Stays -1 until the trade type parses; doInUI uses it to choose the success message.
	 */
	private int             tradeTypeId    = -1;
	/**
	 * The isCancel value in the check reply that enables withdrawing.
	 */
	private final String CANCEL = "1";
	/** 撤销按钮整体布局 */
	private View            view_withdraw;

	/**
	 * 跳转至此界面时，Intent应传入：
	 * <li>Bean : QueryResultBean.Body.MarketResult</li>
	 * <li>TypeId : 当日交易或是历史交易</li>
	 * <li>fromMyFund : 从我的基金跳转过来</li> <li>
	 * fromQueryModule : 从查询模块跳转过来</li>
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setWarmPromptType(OperationType.REVOCATION);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Without a bean nothing is drawn and no result is set, so the caller gets the default
		// RESULT_CANCELED.
		marketResult = (QueryResultBean.Body.MarketResult) intent
				.getSerializableExtra("Bean");
		if (marketResult == null) {
			return;
		}
		
		// Reports RESULT_OK to the list screen that started this one for a result.
		setResult(RESULT_OK);
		// Defaults to -1 when absent. That value matches neither tab id, so it picks the history
		// title and skips both button branches below.
		typeId = intent.getIntExtra("TypeId", -1);
		fromMyFund = intent.getBooleanExtra("fromMyFund", false);
		// 是否从查询模块跳转过来
		fromQueryModule = intent.getBooleanExtra("fromQueryModule", false);
		container = (LinearLayout) findViewById(R.id.container);
		setTitle2(
				(typeId == R.id.query_main_btn_lishi) ? "当日交易详情" : "历史交易详情");

		view_withdraw = findViewById(R.id.query_details_withdraw);
		// Hidden until the withdraw check reply allows it.
		view_withdraw.setVisibility(View.GONE);
		findViewById(R.id.query_details_revoke_confirm).setOnClickListener(this);
		if (typeId == R.id.query_main_btn_lishi) {
			// 设置“撤销”按钮
			getConfirmButton().setText("撤销操作");
			hideConfirmButton();
			// The URL is the check endpoint followed by applyserial=<serial>&<common params>. Its
			// reply is handled in doInUI as load code 515.
			StringBuilder sb = new StringBuilder();
			sb.append(TradeUrls.withdrawCheckUrl);
			sb.append("applyserial=");
			sb.append(marketResult.getApply_serial());
			sb.append("&");
			sb.append(app.buildCommonParams("?"));
			LogUtil.info("QueryMainDetailsActivity", "查询是否可撤销接口 " + sb.toString());
			networkRequester.load(this, AppConfig.createArgsBundle(sb.toString(), 515, null));
		} else if (typeId == R.id.query_main_btn_chenjiao) {
			// Records from the confirmation tab never get the button.
			hideConfirmButton();
		}
		int tradeId;
		try {
			// Leading zeros are dropped, so "036" parses to 36 and hits case 36. A non-numeric
			// type logs a warning and returns, leaving the screen without rows.
			tradeId = Integer.parseInt(marketResult.getTrade_type());
			tradeTypeId = tradeId;
			LogUtil.info("QueryMainDetailsActivity", "trade_id = " + tradeId + ", " + marketResult.getTrade_type_name());
		} catch (Exception e) {
			Exception ex = new Exception("解析交易类型出现异常，tradeTypde=" + marketResult.getTrade_type());
			LogUtil.warn("QueryMainDetailsActivity", "", ex);
			return;
		}
		
		String apply_serial = marketResult.getApply_serial();
		String taconfirmserial = marketResult.getTaconfirmserial();
		String trade_type_name = marketResult.getTrade_type_name();
		String fundname = marketResult.getFundname();
		String sharetype_name = marketResult.getSharetype_name();
		String targetfundname = marketResult.getTargetfundname();
		String targetsharetype_name = marketResult.getTargetsharetype_name();
		String bonusmethodName = marketResult.getBonusmethodName();
		String capital_mode = marketResult.getCapital_mode();
		String bankname = marketResult.getBankname();
		String bankacco = marketResult.getBankacco();
		// Only the last four characters of the account are shown, and only when it is longer than
		// four; account 12345678 with bank name B gives B-5678.
		if(!TextUtils.isEmpty(bankacco) && bankacco.length()>4){
			bankname = bankname +"-"+ bankacco.substring(bankacco.length()-4,bankacco.length());
		}
		// Every amount is formatted and given its unit suffix once here, for use by all branches.
		String poundage = MoneyUtil.formatAmount(marketResult.getPoundage())+ "元";
		String tradeconfirmsum = MoneyUtil.formatAmount(marketResult.getTradeconfirmsum())+ "元";
		String tradeconfirmshare =MoneyUtil.formatAmount(marketResult.getTradeconfirmshare()) + "份";
		String applysum = MoneyUtil.formatAmount(marketResult.getApplysum())+ "元";
		String applyshare = MoneyUtil.formatAmount(marketResult.getApplyshare())+ "份";
		String kkstatName = marketResult.getKkstatName();
		String accept_time = marketResult.getAccept_time();
		String apply_date = marketResult.getApply_date();
		String confirmdate = marketResult.getConfirmdate();
		String confirmstat = marketResult.getConfirmstat();
		String explain = marketResult.getExplain();
		String trade_type = marketResult.getTrade_type();
		String target_text = "";
		String source_text = "";
		// For these three codes the source fund gets (出) and the target (入), reversed for 137. For
		// every other type both tags stay empty, so appending them changes nothing.
		if (trade_type.equals("036")
				|| trade_type.equals("138")
				|| trade_type.equals("137")) {
			if ("036".equals(trade_type) || "138".equals(trade_type)) {
				target_text = "(入)";
				source_text = "(出)";
			} else if ("137".equals(trade_type)) {
				target_text = "(出)";
				source_text = "(入)";
			}
		}
		// LinkedHashMap keeps insertion order, so rows appear in the order they are put. A key put
		// twice keeps its first position but takes the later value.
		Map<String, String> m = new LinkedHashMap<String, String>();
		// Most cases add rows only under one source flag, so a record opened with neither flag
		// gets an empty map and shows no rows. Only the default branch fills rows whatever the
		// flags.
		switch (tradeId) {
			case 20:
			case 22:
			case 23:
				if (fromQueryModule) {
					m.put("申请编号:", apply_serial);
					m.put("业务名称:", trade_type_name);
					// 添加fundname
					m.put("基金名称:", fundname);
					// 添加sharetype_name
					m.put("收费方式:", sharetype_name);
					// 添加申请金额
					m.put("申请金额:", applysum);
					// 添加资金方式
					m.put("资金方式:", capital_mode);
					// 添加关联银行卡
					m.put("关联银行卡:", bankname);
					// 添加扣款状态
					m.put("扣款状态:", kkstatName);
					// 添加下单时间
					m.put("下单时间:", accept_time);
					// 添加申请日期
					m.put("申请日期:", apply_date);
					// 添加确认标志
					m.put("确认标志:", confirmstat);
					//添加备注
					m.put("备注:", explain);
				} else if (tradeId == 22 && fromMyFund) {// 当前持仓程序传值不太一样，需要判断
					fillRequestFields(apply_serial, taconfirmserial,
							trade_type_name, fundname, sharetype_name,
							capital_mode, bankname, poundage, tradeconfirmsum,
							tradeconfirmshare, apply_date, confirmdate,
							confirmstat, m);
				}
				break;
			case 36:
				if (fromQueryModule) {
					m.put("申请编号:", apply_serial);
					m.put("业务名称:", trade_type_name);
					// 添加fundname
					m.put("基金名称:", fundname + source_text);
					// 添加sharetype_name
					m.put("收费方式:", sharetype_name);
					// 添加申请份额
					m.put("申请份额:", applyshare);
					// 添加目标基金名称
					m.put("目标基金名称:", targetfundname + target_text);
					m.put("资金方式:", capital_mode);
					// 添加关联银行卡
					m.put("关联银行卡:", bankname);
					// 添加下单时间
					m.put("下单时间:", accept_time);
					// 添加申请日期
					m.put("申请日期:", apply_date);
					// 添加确认标志
					m.put("确认标志:", confirmstat);
					// 添加备注
					m.put("备注:", explain);
				}
				break;
			case 137:
			case 138:
				if (fromMyFund) {
					// 申请编号 确认编号 业务名称 基金名称 收费方式 目标基金 目标收费方式 资金方式 关联银行卡 申请日期 确认日期 确认份额 手续费
					// 确认标志
					m.put("申请编号:", apply_serial);
					m.put("确认编号:", taconfirmserial);
					m.put("业务名称:", trade_type_name);
					// 添加fundname
					m.put("基金名称:", fundname + source_text);
					// 添加sharetype_name
					m.put("收费方式:", sharetype_name);
					// 添加目标基金名称
					m.put("目标基金:", targetfundname + target_text);
					// The map needs a key distinct from 收费方式:, so the target fee type uses a
					// target prefix. addDetailRows strips that prefix before display.
					m.put("target收费方式:", targetsharetype_name);
					// 添加资金方式
					m.put("资金方式:", capital_mode);
					// 添加关联银行卡
					m.put("关联银行卡:", bankname);
					// 添加申请日期
					m.put("申请日期:", apply_date);
					// 添加确认时间
					m.put("确认日期:", confirmdate);
					// 添加确认份额
					m.put("确认份额:", tradeconfirmshare);
					m.put("手续费:", poundage);
					// 添加确认标志
					m.put("确认标志:", confirmstat);
				}
				break;
			case 24:
			case 98:
				if (fromQueryModule) {
					m.put("申请编号:", apply_serial);
					m.put("业务名称:", trade_type_name);
					// 添加fundname
					m.put("基金名称:", fundname);
					// 添加sharetype_name
					m.put("收费方式:", sharetype_name);
					// 添加申请份额
					m.put("申请份额:", applyshare);
					// 资金方式
					m.put("资金方式:", capital_mode);
					// 添加关联银行卡
					m.put("关联银行卡:", bankname);
					// 添加下单时间
					m.put("下单时间:", accept_time);
					// 添加申请日期
					m.put("申请日期:", apply_date);
					// 添加确认标志
					m.put("确认标志:", confirmstat);
					// 添加备注
					m.put("备注:", explain);
				} else if ((tradeId == 98 || tradeId == 24) && fromMyFund) {
					fillRequestFields(apply_serial, taconfirmserial,
							trade_type_name, fundname, sharetype_name,
							capital_mode, bankname, poundage,
							tradeconfirmsum, tradeconfirmshare, apply_date,
							confirmdate, confirmstat, m);
				}
				break;
			case 39:
			case 90:
			case 93:
			case 988:
				if (fromQueryModule) {
					m.put("申请编号:", apply_serial);

					m.put("业务名称:", trade_type_name);
					// //添加fundname
					m.put("基金名称:", fundname);
					// 添加sharetype_name
					m.put("收费方式:", sharetype_name);
					m.put("资金方式:", capital_mode);
					// 添加关联银行卡
					m.put("关联银行卡:", bankname);

					// 添加下单时间
					m.put("下单时间:", accept_time);
					// 添加申请日期
					m.put("申请日期:", apply_date);
					// 添加确认标志
					m.put("确认标志:", confirmstat);

				}
				break;
			case 25:
				if (fromQueryModule) {
					m.put("申请编号:", apply_serial);

					m.put("业务名称:", trade_type_name);
					// //添加fundname
					m.put("基金名称:", fundname);
					// 添加sharetype_name
					m.put("收费方式:", sharetype_name);
					// 添加申请份额
					m.put("申请份额:", applyshare);
					// 添加申请时间
					m.put("申请时间:", accept_time);
					m.put("资金方式:", capital_mode);
					// 添加关联银行卡
					m.put("关联银行卡:", bankname);

					// 添加约定日期
					m.put("约定日期:", apply_date);

					// 添加确认标志
					m.put("确认标志:", confirmstat);
					// 添加备注
					m.put("备注:", explain);

				}
				break;
			case 53:
				if (fromQueryModule) {
					m.put("申请编号:", apply_serial);
					m.put("业务名称:", trade_type_name);
					// 添加fundname
					m.put("基金名称:", fundname);
					// 添加sharetype_name
					m.put("收费方式:", sharetype_name);
					// 添加申请金/份额
					m.put("申请金/份额:", applyshare.replace("份", ""));
					// 添加关联银行卡
					m.put("关联银行卡:", bankname);

					// 添加下单时间
					m.put("下单时间:", accept_time);
					// 添加申请日期
					m.put("申请日期:", apply_date);
					// 添加确认标志
					m.put("确认标志:", confirmstat);
					// 添加备注
					m.put("备注:", explain);
				}
				break;
			case 29:
				if(fromQueryModule){
					m.put("申请编号:", apply_serial);
					
					m.put("业务名称:", trade_type_name);
					// //添加fundname
					m.put("基金名称:", fundname);
					m.put("目标分红方式:", bonusmethodName);
					m.put("关联银行卡:", bankname);
					// 添加下单时间
					m.put("下单时间:", accept_time);
					// 添加申请日期
					m.put("申请日期:", apply_date);
					// 添加确认标志
					m.put("确认标志:", confirmstat);
					// 添加备注
					m.put("备注:", explain);
					
				}
				break;
			case 122:
			case 124:
			case 130:
			case 235:
				if (fromMyFund) {
					// These types show rows only under fromMyFund, through the shared confirmation
					// layout.
					fillRequestFields(apply_serial, taconfirmserial,
							trade_type_name, fundname, sharetype_name,
							capital_mode, bankname, poundage,
							tradeconfirmsum, tradeconfirmshare, apply_date,
							confirmdate, confirmstat, m);
				}
				break;
			case 129:
				if (fromMyFund) {
					m.put("申请编号:", apply_serial);
					m.put("确认编号:", taconfirmserial);
					m.put("业务名称:", trade_type_name);
					m.put("基金名称:", fundname);
					m.put("收费方式:", sharetype_name);
					m.put("目标分红方式:", bonusmethodName);
					// 添加关联银行卡
					m.put("关联银行卡:", bankname);
					// 添加申请日期
					m.put("申请日期:", apply_date);
					// 添加确认时间
					m.put("确认日期:", confirmdate);
					// 添加确认标志
					m.put("确认标志:", confirmstat);
				}
				break;
				
			// Unlisted types fall here and always get rows; the confirmation number is added only
			// when opened from my fund.
			default:
				m.put("申请编号:", apply_serial);//--- apply_serial
				if (fromMyFund) {
					m.put("确认编号:", taconfirmserial); 
				}
				m.put("业务名称:", trade_type_name); //--- transaction_type
				m.put("基金名称:", fundname); //--- fundname
				m.put("收费方式:", sharetype_name); 
				m.put("资金方式:", capital_mode);
				// 添加关联银行卡
				m.put("关联银行卡:", bankname);
				// 添加申请日期
				m.put("申请日期:", apply_date);
				// 添加确认时间
				m.put("确认日期:", confirmdate);
				// 添加确认标志
				m.put("确认标志:", confirmstat);
		}
		addDetailRows(m);
	}

	/**
	 * 请求字段
	 * */
	public void fillRequestFields(String apply_serial,
			String taconfirmserial, String trade_type_name, String fundname,
			String sharetype_name, String capital_mode, String bankname,
			String poundage, String tradeconfirmsum, String tradeconfirmshare,
			String apply_date, String confirmdate, String confirmstat, Map<String, String> m) {
		// For the one fund code compared here, the share row is left out and the confirmed sum is
		// labelled as an application amount. Every other fund shows both share and sum under
		// confirmation labels.
		boolean goldFund = "000677".equals(marketResult.getFundcode());
		m.put("申请编号:", apply_serial);// apply_serial 申请编号-
		m.put("确认编号:", taconfirmserial);// taconfirmserial 确认编号-
		m.put("业务名称:", trade_type_name);// trade_type_name 业务名称-
		m.put("基金名称:", fundname);// fundname 基金名称-
		m.put("收费方式:", sharetype_name);// sharetype_name 收费方式-
		m.put("资金方式:", capital_mode);// capital_mode 资金方式-
		m.put("关联银行卡:", bankname);// bankname 关联银行卡-
		m.put("申请日期:", apply_date);// apply_date 申请日期-
		m.put("确认日期:", confirmdate);// confirmdate 确认日期
		if(!goldFund){
			m.put("确认份额:", tradeconfirmshare);// 确认份额-
		}
		m.put(goldFund ? "申请金额:" : "确认金额:", tradeconfirmsum);// 确认金额/申请金额-
		m.put("手续费:", poundage);// poundage 手续费-
		m.put("确认标志:", confirmstat);// confirmstat 确认标志
	}

	/**
	 * 输出一行交易明细
	 */
	private LinearLayout initDetailsLine(String name, String value) {
		// The row is inflated with no parent, so its layout params are set here: full width, and a
		// height of 40 dp converted to pixels. They apply when the row is added to the container.
		LinearLayout line = (LinearLayout) View.inflate(this, R.layout.lb_query_single, null);
		((TextView) line.findViewById(R.id.name)).setText(name);
		((TextView) line.findViewById(R.id.value)).setText(value);
		line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				PellevelTools.dip2px(40.0F)));
		return line;
	}

	/**
	 * 添加交易明细
	 * 	m key:值名称 对应 value：值显示的内容 
	 * 
	 */
	private void addDetailRows(Map<String, String> m) {
		for (Map.Entry<String, String> entry : m.entrySet()) {
			String key = entry.getKey();
			// Strips the prefix that keeps map keys unique, so target收费方式: is displayed as 收费方式:.
			if(key.contains("target"))
				key = key.replace("target", "");
			LinearLayout line = initDetailsLine(key, entry.getValue());
			container.addView(line);
		}
	}

	/** 显示确认是否撤销对话框 */
	private void showRevokeDialog() {
		// Confirm is handled by WithdrawLinkListener, which receives this activity and the dialog.
		FeatureDialog revokeDialog= new FeatureDialog(this,
				R.drawable.em_ques, null, "您确定撤销此交易?");
		//取消
		revokeDialog.addStyledButton("取消",
				new DialogCancelListener(this, revokeDialog),
				R.drawable.button_blue, R.color.white);
		//确定
		revokeDialog.addStyledButton("确定",
				new WithdrawLinkListener(this, revokeDialog),
				R.drawable.shape_btn_bg, R.color.white);
		revokeDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Both the base confirm button and the revoke button in the withdraw layout open the
			// same confirmation. Any other id goes to the base class.
			case R.id.confirm_button:
			case R.id.query_details_revoke_confirm:
				showRevokeDialog();
				break;
			default:
				super.onClick(v);
		}
	}

	@Override
	public void doInUI(Bundle response) {
		// The base handler runs first. A reply that fails checkResponseStatus stops here for every
		// load code.
		super.doInUI(response);
		String respString = response.getString("responseData");
		BaseBean base = JsonUtil.fromJson(respString, BaseBean.class);
		if (!checkResponseStatus(base, respString)) {
			return;
		}
		switch (response.getInt("load_code")) {
			case 1:
				String msg = "您已成功撤单。";
				// Types 20 and 22 get a message adding the T+2 return of funds. A tradeTypeId of
				// -1 from a failed parse gets the short message.
				if(tradeTypeId == 22 || tradeTypeId == 20){
					msg = "您已成功撤单，资金最迟于T+2日返回您的银行卡中。";
				}
				FeatureDialog dialog = new FeatureDialog(this,  
						R.drawable.em_ques, null, msg);
				dialog.addButton("确定", new DialogCancelFinishListener(this, dialog));
				dialog.show();
				break;
			case 515:
				Undoable undoable = JsonUtil.fromJson(respString, Undoable.class);
				// Each level of the reply is checked for null or empty before it is read; only the
				// first winth_draw entry is consulted.
				if (undoable != null && undoable.body != null && undoable.body.winth_draw != null &&
						!undoable.body.winth_draw.isEmpty() && undoable.body.winth_draw.get(0) != null
						&& !TextUtils.isEmpty(undoable.body.winth_draw.get(0).isCancel)) {
					String canCancel = undoable.body.winth_draw.get(0).isCancel;
					// Any value other than 1 leaves the button and the withdraw layout hidden.
					if (CANCEL.equals(canCancel)) {
						showConfirmButton();
						view_withdraw.setVisibility(View.VISIBLE);
					}
				} else {
					// A malformed reply is logged with a new exception for its stack trace, and
					// the withdraw controls stay hidden.
					LogUtil.error("QueryMainDetailsActivity", "获取是否可撤销接口时返回数据有误", new Exception());
				}
				break;
		}
	}
}
