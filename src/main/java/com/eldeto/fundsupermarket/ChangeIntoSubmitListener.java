/*
 * Handles the confirm button of ChangeIntoActivity's redemption/conversion dialog. The typed
 * amount, the source fund in selectedFund, the target fund in purchaseBean and the user's identity
 * are copied into the activity's shared cashParams, which become the request body. That body is
 * handed to networkRequester, and then the dialog is closed. selectedFund and purchaseBean must
 * already be set before this click, since the fund fields are read straight from them.
 */
package com.eldeto.fundsupermarket;

import android.view.View;

import com.eldeto.AppConfig;
import com.eldeto.TradeUrls;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.LogUtil;

import java.util.HashMap;
import java.util.Map;

class ChangeIntoSubmitListener implements View.OnClickListener {
	final ChangeIntoActivity outerActivity;
	private final FeatureDialog dialog;

	ChangeIntoSubmitListener(ChangeIntoActivity activity, FeatureDialog dialog) {
		outerActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The amount is trimmed so that spaces typed around the number do not reach the request.
		outerActivity.cashParams
				.setApplysum(outerActivity.amountInput.getText().toString()
						.trim());
		outerActivity.cashParams.setFundacco(outerActivity.selectedFund.fundacco);
		outerActivity.cashParams.setFundcode(outerActivity.selectedFund.fundcode);
		// Sale way is fixed at "2", both in the request parameters and in the logged URL map
		// below.
		outerActivity.cashParams.setSaleway("2");
		outerActivity.cashParams
				.setSharetype(outerActivity.selectedFund.sharetype);
		outerActivity.cashParams
				.setTradeacco(outerActivity.selectedFund.tradeacco);
		outerActivity.cashParams.setTarget_fund_code(outerActivity.purchaseBean
				.getFundcode());
		outerActivity.cashParams.setTarget_share_type(outerActivity.purchaseBean
				.getSharetype());
		outerActivity.cashParams
				.setIdentity_type(outerActivity.app.userInfo.id_type);
		outerActivity.cashParams.setIdentityno(outerActivity.app.userInfo.idno);
		
		// The real request body comes from cashParams. The map built next only feeds the URL that
		// is logged, so a new parameter has to be added in both places to keep the log accurate.
		String body = outerActivity.app
				.buildQueryString(TradeUrls.saleUrl, outerActivity.cashParams);

		Map<String, String> map = new HashMap<String, String>();
		map.put("target_fund_code", outerActivity.purchaseBean.getFundcode());
		map.put("target_share_type", outerActivity.purchaseBean.getSharetype());
		map.put("saleway", "2");
		map.put("fundcode", outerActivity.selectedFund.fundcode);
		map.put("sharetype", outerActivity.selectedFund.sharetype);
		map.put("fundacco", outerActivity.selectedFund.fundacco);
		map.put("tradeacco", outerActivity.selectedFund.tradeacco);
		map.put("applysum", outerActivity.amountInput.getText().toString()
				.trim());
		map.put("identity_type", outerActivity.app.userInfo.id_type);
		map.put("identityno", outerActivity.app.userInfo.idno);

		String postUrl =  FundUtils.buildUrl(outerActivity, TradeUrls.saleUrl, map);

		LogUtil.info("ChangeIntoActivity", "基金赎回/转换请求:" + body);
		LogUtil.info("ChangeIntoActivity", "基金赎回/转换请求" + "requestUrl:" + postUrl);

		// Code 2 identifies this request when its response comes back, in the same way that 111
		// does in FundSupermarketActivity.doInUI. The dialog is cancelled only after the load has
		// been started.
		outerActivity.networkRequester.load(outerActivity,
				AppConfig.createArgsBundle(body, 2, null));
		dialog.cancel();
	}
}
