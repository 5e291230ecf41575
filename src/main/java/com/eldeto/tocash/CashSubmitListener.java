/*
 * Turns the trade password typed into the dialog into a sale request for the ToCashPre screen and
 * passes the built URL to its network requester. pre.isCashLine decides whether fields come from
 * fundInfo (cash line) or from superFund, and pre.fastRedeem sets the speed flag, so both must be
 * set before the user submits.
 */
package com.eldeto.tocash;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eldeto.AppConfig;
import com.eldeto.TradeUrls;
import com.eldeto.login.LoginActivity;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class CashSubmitListener implements View.OnClickListener {
	final ToCashPre pre;
	private final FeatureDialog dialog;

	CashSubmitListener(ToCashPre pre, FeatureDialog dialog) {
		this.pre = pre;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		Map<String, String> params = new HashMap<String, String>();
		String password = this.dialog.getInputText();
		// An empty input only shows a message, and the dialog stays open so the user can try
		// again.
		if (TextUtils.isEmpty(password)) {
			DialogUtils.showMessageDialog(this.pre, "", "请输入交易密码");
		} else {
			if (FundUtils.isAccountValid((Context) pre, password)) {
				String encryptedPassword = this.pre.encryptWithPublicKey(password);
				// AppConfig.testMode decides which form of the password is sent: the encrypted
				// value when set, otherwise the URL-encoded plain text.
				if (AppConfig.testMode) {
					// An empty encryption result shows an error and aborts, so no request is sent.
					if (TextUtils.isEmpty(encryptedPassword)) {
						this.pre.showEncryptError();
						return;
					}

					params.put("tradepassword", encryptedPassword);
				} else {
					try {
						params.put("tradepassword", URLEncoder.encode(password, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}

				// No logged-in user: send the user to the login screen
				if (this.pre.app.userInfo == null) {
					Intent intent = new Intent();
					intent.setClass(this.pre, LoginActivity.class);
					this.pre.startActivity(intent);
					this.pre.finish();
					return;
				}

				params.put("identity_type", this.pre.app.userInfo.id_type);
				params.put("identityno", this.pre.app.userInfo.idno);
				params.put("applysum", this.pre.amount);
				params.put("fundacco", this.pre.isCashLine ? this.pre.fundInfo.fundacco : "");
				params.put("fundcode", this.pre.isCashLine ? this.pre.fundInfo.fundcode : this.pre.superFund.fundcode);
				params.put("sharetype", this.pre.isCashLine ? this.pre.fundInfo.sharetype : this.pre.superFund.sharetype);
				String tradeAcco;
				if (this.pre.isCashLine) {
					tradeAcco = this.pre.fundInfo.tradeacco;
				} else {
					// A super fund takes tradeacco from the first entry of orignalTradeAccoList,
					// so that list must not be empty.
					tradeAcco = this.pre.superFund.orignalTradeAccoList.get(0).tradeacco;
				}

				params.put("tradeacco", tradeAcco);
				// Cash-line requests send busintype 01 with saleway 3 for fast redeem or 0
				// otherwise; super-fund requests send 02, saleway 4 and realtimeflag 1 or 0.
				params.put("busintype", this.pre.isCashLine ? "01" : "02");
				if (this.pre.isCashLine) {
					params.put("saleway", this.pre.fastRedeem ? "3" : "0");
				} else {
					params.put("realtimeflag", this.pre.fastRedeem ? "1" : "0");
					params.put("supermoneytradeacco", this.pre.superFund.tradeacco);
					params.put("tradesource", "000000150001");
					params.put("saleway", "4");
				}

				String url = FundUtils.buildUrl(this.pre, TradeUrls.saleUrl, params);
				// The request URL carries the trade password, so it is not logged
				LogUtil.info("ToCashPre", (this.pre.isCashLine ? "" : "超级") + "现金快线取现请求");
				this.pre.networkRequester.load(this.pre, AppConfig.createArgsBundle(url, 2, null));
				// The dialog closes only after the request is queued, so any validation failure
				// above leaves it open.
				this.dialog.cancel();
			}

		}
	}
}
