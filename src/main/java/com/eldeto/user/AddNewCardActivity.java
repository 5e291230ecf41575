/*
 * Binds a new bank card to the logged-in user through one of two server flows, chosen by the
 * selected bank's capital mode. onCreate requests the bank list (load code 5) and fills the form;
 * the bank button opens a wheel popup over that list. On submit, mode "M" sends an SMS code (222),
 * validates it (333), then opens the trade account (1); any other mode requests a signed payload
 * (7) and launches the payment SDK's Initialize activity. onResume then reads the SDK result and
 * polls the query (9) until a record arrives, then binds (1). Every response returns through
 * doInUI keyed by load_code, sharing selectedBank, accoReqSerial, contentXml, startTime and the
 * progress dialog.
 */
package com.eldeto.user;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.AppConfig;
import com.eldeto.LoginUrls;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.AddCardBean;
import com.eldeto.bean.AddCardBean$Body;
import com.eldeto.bean.AddNewCardActivityCodeValidateSendBeanByAllInPay;
import com.eldeto.bean.AddNewCardActivityNewCard;
import com.eldeto.bean.AddNewCardActivityOpenAccoBean;
import com.eldeto.bean.AddNewCardActivityQueryMobileSendBeanByAllInPay;
import com.eldeto.bean.AddNewCardActivityValidateSignatureBean;
import com.eldeto.bean.AllInMsgBean;
import com.eldeto.bean.AllInMsgCheckBean;
import com.eldeto.bean.ChinaPayResultBean;
import com.eldeto.bean.GetBankListBean;
import com.eldeto.bean.GetBankListBean$Bank;
import com.eldeto.bean.PayResultBean;
import com.eldeto.bean.QueryDictionaryBean;
import com.eldeto.bean.Status;
import com.eldeto.login.LoginActivity;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.ChinapayUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.pellevel.adapters.ArrayWheelAdapter;
import com.eldeto.view.WheelView;
import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.CPGlobaInfo;
import com.hxcr.chinapay.util.Utils;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 添加新卡
 */
public class AddNewCardActivity extends ICBCRootActivity implements View.OnClickListener {
	/**
	 * SMS code field; it is only required when codeLayout is visible on screen.
	 */
	private EditText verifyCodeInput;
	LinearLayout codeLayout;
	/**
	 * Replaced on every startCountdown and cancelled in onDestroy, so at most one countdown task
	 * runs at a time.
	 */
	Timer countdownTimer;
	/**
	 * Serial taken from the first bank_send entry of a successful send-code (222) response;
	 * validation sends it back as both accoreqserial and originalorderid.
	 */
	private String accoReqSerial;
	/**
	 * Value from the first bank_send entry of a successful validation (333) response, copied into
	 * openAccoBean for the bind request.
	 */
	private String yinlianCdCard;
	private String queryMobileUrl = LoginUrls.sendMessageUrl;
	private String validateCodeUrl = LoginUrls.verifyMessageUrl;
	/**
	 * Becomes true only after a send-code response with resp_code "0"; the "M" submit path refuses
	 * to validate until then.
	 */
	private boolean codeSent = false;
	/**
	 * Set in onResume when the SDK reports success; case 9 passes it to isQueryTimedOut to bound
	 * the polling loop.
	 */
	private long startTime;
	/**
	 * Non-cancelable dialog shown while polling; dismissProgress nulls it so repeat dismissals in
	 * case 9, the error path and onDestroy are harmless.
	 */
	private ProgressDialog progressDialog4;
	Button codeButton;
	
	private Button submitButton;//确定按钮
	Button bankButton;//银行名称弹窗按钮
	TextView idTypeText;//证件类型
	private EditText cardNumberEdit;//银行卡卡号
	private TextView idNoText, nameText;
	private EditText mobileEdit;
	PopupWindow popupWindow;
	WheelView wheelView;
	/**
	 * Stays null until a code-5 response yields at least one usable bank; showBankPicker returns
	 * early on null, so the bank button does nothing before then.
	 */
	private ArrayList<QueryDictionaryBean.Identity> bankList;
	/**
	 * Read by both submit paths for its id, name and capitalMode.
	 */
	QueryDictionaryBean.Identity selectedBank;
	QueryDictionaryBean.Identity identity;
	/**
	 * Parsed from every non-empty response before the switch on load_code runs.
	 */
	private Status status;//服务器状态信息
	private AddNewCardActivityValidateSignatureBean signatureBean;//发送到银联验签的bean
	private AddNewCardActivityNewCard newCardBean;
	private AddNewCardActivityOpenAccoBean openAccoBean;

	private AddNewCardActivityQueryMobileSendBeanByAllInPay queryMobileBean;
	private AddNewCardActivityCodeValidateSendBeanByAllInPay codeValidateBean;
	/**
	 * Copied from user info in onCreate and sent only on the signature path.
	 */
	private String sexId;

	/**
	 *  里面存储返回的银联信息，
	 *  在ONResume的时候拿来用于查询状态
	 */
	private PayResultBean.Body.ContentXML contentXml;

	/**
	 * Set to 120 by startCountdown and handed to CountdownTask through the activity reference.
	 */
	int countdown = 0;
	/**
	 * Receives the what-2 message posted by sendTimeoutMessage when a code response cannot be
	 * parsed.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new AddNewCardHandler(this);

	/**
	 * 显示银行列表
	 */
	private void showBankPicker(final ArrayList<QueryDictionaryBean.Identity> tempInfis, final int id) {
		// A null or empty list means no usable banks yet, so no popup is built.
		if (tempInfis == null || tempInfis.isEmpty())
			return;

		// A fresh popup and wheel are built on every call, replacing the previous fields.
		popupWindow = AppUtils.createPopupWindow(this, R.layout.wheel_dialog, R.style.animInOut);
		wheelView = (WheelView) popupWindow.getContentView().findViewById(R.id.wheel);
		popupWindow.getContentView().findViewById(R.id.txt_cancel).setOnClickListener(new BankPickerCancelListener(this));

		// The wheel is fed an array copy of the list, so wheel positions line up with list
		// indices.
		ArrayWheelAdapter<QueryDictionaryBean.Identity> adapter = new ArrayWheelAdapter<QueryDictionaryBean.Identity>(this,
				tempInfis.toArray(new QueryDictionaryBean.Identity[0]));
		wheelView.setViewAdapter(adapter);

		if (tempInfis == null || tempInfis.size() < 1)
			return;

		// The confirm listener gets the view id and the same list that backs the wheel.
		popupWindow.getContentView().findViewById(R.id.txt_submit).setOnClickListener(new BankPickerConfirmListener(this, id, tempInfis));
		// Anchored to the bottom of the root view; the animInOut style supplies the slide
		// animation.
		popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 开启120秒倒计时，每秒执行一次
	 */
	private void startCountdown() {
		// Cancelling first keeps a repeated code request from leaving two tasks running in
		// parallel.
		if (countdownTimer != null)
			countdownTimer.cancel();
		countdownTimer = new Timer();
		countdown = 120;
		CountdownTask countdownTask = new CountdownTask(this);
		// Zero delay makes the first tick fire immediately, then one tick every 1000 ms.
		countdownTimer.schedule(countdownTask, 0, 1000);
	}

	/**
	 * 向Handler发送what为2的消息
	 */
	private void sendTimeoutMessage() {
		Message message = new Message();
		message.what = 2;
		handler.sendMessage(message);
	}

	private void dismissProgress() {
		// Nulling afterwards lets callers dismiss repeatedly without touching an already dismissed
		// dialog.
		FundUtils.dismissDialogSafely(progressDialog4);
		progressDialog4 = null;
	}

	/**
	 * 初始化页面控件，填入用户基本信息
	 */
	private void initViews() {
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		idTypeText = (TextView) findViewById(R.id.id_layout);
		bankButton = (Button) findViewById(R.id.bank);
		bankButton.setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.real_name);
		cardNumberEdit = (EditText) findViewById(R.id.bank_card_number);
		idNoText = (TextView) findViewById(R.id.id_number);
		mobileEdit = (EditText) findViewById(R.id.mobilephone);
		// The phone number is prefilled only for a logged-in user; otherwise it is left for manual
		// entry.
		if (!app.isNotLoggedIn())
			mobileEdit.setText(app.userInfo.handset);

		// Identity fields come from the cached user info and are read back by every request
		// builder.
		if (app != null && app.userInfo != null) {
			idTypeText.setText(app.userInfo.id_typeName);
			idNoText.setText(app.userInfo.idno);
			nameText.setText(app.userInfo.customerappellation);
		}

		codeButton = (Button) findViewById(R.id.yzm);
		codeButton.setOnClickListener(this);
		verifyCodeInput = (EditText) findViewById(R.id.verifyCodeInput);
		codeLayout = (LinearLayout) findViewById(R.id.linearLayout_verifyCode);
	}

	/**
	 * 请求银行列表
	 */
	void requestBankList() {
		// The URL is allBankUrl plus the shared common parameters plus busitype=OPENTRADEACCO; the
		// reply is routed to case 5 of doInUI.
		String bankListInterfaceUrl = new StringBuilder(String.valueOf(TradeUrls.allBankUrl)).append(app.buildCommonParams(""))
						.append("&busitype=OPENTRADEACCO").toString();
		LogUtil.info("AddNewCardActivity", "获取银行列表地址：" + bankListInterfaceUrl);
		networkRequester.load(AddNewCardActivity.this, AppConfig.createArgsBundle(bankListInterfaceUrl, 5,
						null));
	}

	/**
	 * 请求验证码
	 */
	private void requestVerifyCode() {
		// The full bank-form check must pass first; on failure its own dialog has already told the
		// user what is missing.
		if (checkBankInput()) {
			queryMobileBean.setBankacco(cardNumberEdit.getText().toString());
			queryMobileBean.setBankserial(selectedBank.id);
			// Capital mode "M" here matches the submit branch that later validates this code.
			queryMobileBean.setCapitalmode("M");
			queryMobileBean.setCustomername(nameText.getText().toString().trim());
			queryMobileBean.setIdentityno(idNoText.getText().toString().trim());
			queryMobileBean.setIdentitytype(app.userInfo.id_type);
			queryMobileBean.setMobile(mobileEdit.getText().toString());
			queryMobileBean.setUserflag("");
			// buildQueryString serializes the bean onto the base URL; the reply is handled in case
			// 222.
			String url = app.buildQueryString(queryMobileUrl, queryMobileBean);
			LogUtil.info("AddNewCardActivity", "获取验证码请求地址：" + queryMobileUrl);
			networkRequester.load(AddNewCardActivity.this, AppConfig.createArgsBundle(url, 222, null));
		}
	}

	/**
	 * 检查验证码输入
	 */
	private boolean checkCodeInput() {
		boolean result = true;
		// A hidden code layout skips the check entirely, so forms without the SMS step pass.
		if (codeLayout.isShown() && TextUtils.isEmpty(verifyCodeInput.getText().toString().trim())) {
			result = false;
			DialogUtils.showMessageDialog(AddNewCardActivity.this, "", "请填写验证码");
		}
		return result;
	}

	/**
	 * 检查银行信息输入
	 */
	private boolean checkBankInput() {
		boolean result = true;
		// Checks run in order and the first failure shows its dialog and stops, e.g. an empty name
		// is reported even if the card number is also empty.
		if (TextUtils.isEmpty(nameText.getText().toString().trim())) {
			result = false;
			DialogUtils.showMessageDialog(AddNewCardActivity.this, "", "请输入真实姓名");
		} else if (!TextUtils.isEmpty(bankButton.getText().toString()) && !bankButton.getText().toString().equals("请选择银行卡")) {
			if (TextUtils.isEmpty(cardNumberEdit.getText().toString().trim())) {
				result = false;
				DialogUtils.showMessageDialog(AddNewCardActivity.this, "", "请输入银行卡卡号");
			} else if (TextUtils.isEmpty(idNoText.getText().toString().trim())) {
				result = false;
				DialogUtils.showMessageDialog(AddNewCardActivity.this, "", "请输入证件号码");
			} else if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())) {
				result = false;
				DialogUtils.showMessageDialog(AddNewCardActivity.this, "", "请输入手机号码");
			} else if (mobileEdit.length() != 11) {
				result = false;
				DialogUtils.showMessageDialog(AddNewCardActivity.this, "提示", "您输入的手机号码格式不正确");
			}
		} else {
			result = false;
			DialogUtils.showMessageDialog(AddNewCardActivity.this, "", "请选择银行卡");
		}
		return result;
	}

	/**
	 * 验证码是否发送了
	 */
	private boolean isCodeSent() {
		return codeSent;
	}

	@Override
	public void doInUI(Bundle msg) {
		// A null or empty responseData shows the generic failure dialog whatever the load code,
		// and nothing else runs.
		super.doInUI(msg);
		String result = (String) msg.get("responseData");
		if (TextUtils.isEmpty(result)) {
			DialogUtils.showMessageDialog(AddNewCardActivity.this, "", "获取数据失败");
		} else {
			// Element 0 of parseStatusAndBody is the status part; cases 222 and 333 instead parse
			// the whole response into their own beans.
			status = JsonUtil.fromJson(app.parseStatusAndBody(result)[0], Status.class);
			switch (msg.getInt("load_code")) {
			case 1:
				// 绑卡返回信息解析
				if ("0".equals(status.resp_code)) {
					AddCardBean addCardBean = new AddCardBean();
					addCardBean.setStatus(status);
					addCardBean.setBody(JsonUtil.fromJson(app.parseStatusAndBody(result)[1], AddCardBean$Body.class));
					FeatureDialog successDialog = new FeatureDialog(AddNewCardActivity.this, R.drawable.img_success_2x, null, "绑卡成功！");
					successDialog.addButton("确定", new BindSuccessListener(this, successDialog));
					successDialog.show();
				} else {
					DialogUtils.showMessageDialog(AddNewCardActivity.this, "", status.resp_msg);
				}
				break;
			case 222:
				// 请求验证码返回信息解析
				AllInMsgBean codeSendBean = JsonUtil.fromJson(result, AllInMsgBean.class);
				if (codeSendBean == null) {
					DialogUtils.showMessageDialog(AddNewCardActivity.this, "提示", "验证失败！请稍后再试");
					sendTimeoutMessage();
				} else {
					// String.valueOf lets the comparison with "0" work whatever type resp_code
					// holds.
					if (String.valueOf(codeSendBean.getStatus().resp_code).equals("0")) {
						DialogUtils.showMessageDialog(AddNewCardActivity.this, "提示", "请注意查收您的短信");
						//保存返回信息中的accoreqserial
						accoReqSerial = codeSendBean.getBody().getBank_send().get(0).accoreqserial;

						codeButton.setBackgroundResource(R.drawable.fetch_code);
						// The countdown starts before codeSent is set; both happen only on
						// success.
						startCountdown();
						codeSent = true;
					} else {
						DialogUtils.showMessageDialog(AddNewCardActivity.this, "提示", codeSendBean.getStatus().resp_msg);
					}
				}
				break;
			case 333:
				// 验证码返回信息解析
				AllInMsgCheckBean codeValidateBean = JsonUtil.fromJson(result, AllInMsgCheckBean.class);
				if (codeValidateBean == null) {
					DialogUtils.showMessageDialog(AddNewCardActivity.this, "提示", "通联验证码验证失败！请稍后再试");
					sendTimeoutMessage();
				} else {
					if (String.valueOf(codeValidateBean.getStatus().resp_code).equals("0")) {
						// The first bank_send entry carries the value needed by the bind request.
						yinlianCdCard = codeValidateBean.getBody().getBank_send().get(0).yinliancdcard;
						//银行卡号
						openAccoBean.setBankacco(cardNumberEdit.getText().toString());
						//账户名
						openAccoBean.setBankacconame(nameText.getText().toString().trim());
						openAccoBean.setBankname(selectedBank.name);
						openAccoBean.setBankserial(selectedBank.id);
						openAccoBean.setCapitalmode("M");
						openAccoBean.setCustomerappellation(nameText.getText().toString().trim());
						openAccoBean.setDetailcapitalmode("");
						openAccoBean.setIdentityno(idNoText.getText().toString().trim());
						openAccoBean.setIdentity_type(app.userInfo.id_type);
						openAccoBean.setYinliancdcard(yinlianCdCard);
						// The bind request goes to openTradeAccountUrl with load code 1, so its
						// outcome lands in case 1.
						openAccoBean.setInterfacetype("1");

						String bindInterfaceUrl = app.buildQueryString(LoginUrls.openTradeAccountUrl, openAccoBean);
						LogUtil.info("AddNewCardActivity", "绑卡接口： " + bindInterfaceUrl);
						networkRequester.load(AddNewCardActivity.this, AppConfig.createArgsBundle(bindInterfaceUrl,
										1, null));
					} else {
						DialogUtils.showMessageDialog(AddNewCardActivity.this, "提示", codeValidateBean.getStatus().resp_msg);
					}
				}
				break;
			case 5:
				// 银行列表
				if ("0".equals(status.resp_code)) {
					GetBankListBean res = JsonUtil.fromJson(result, GetBankListBean.class);

					if (res == null || res.body == null || res.body.bank_list == null || res.body.bank_list.isEmpty()) {
						showServerBusyToast();
					} else {
						ArrayList<QueryDictionaryBean.Identity> banks = new ArrayList<QueryDictionaryBean.Identity>();
						for (GetBankListBean$Bank bank : res.body.bank_list) {
							// Entries lacking a serial or name are dropped; a missing capital mode
							// becomes "", which sends that bank down the signature path on submit.
							if (bank == null || TextUtils.isEmpty(bank.bankserial) || TextUtils.isEmpty(bank.bankname))
								continue;
							QueryDictionaryBean.Identity identity = new QueryDictionaryBean.Identity();
							identity.id = bank.bankserial;
							identity.name = bank.bankname;
							identity.capitalMode = TextUtils.isEmpty(bank.capitalmode) ? "" : bank.capitalmode;
							banks.add(identity);
						}
						// The stored list is replaced only when at least one entry survived, so a
						// bad reply keeps any earlier list.
						if (banks.isEmpty())
							showServerBusyToast();
						else
							bankList = banks;
					}
				} else {
					// A failed status shows resp_msg with a button wired to BankListRetryListener.
					DialogUtils.showDialogWithListener(AddNewCardActivity.this, "", status.resp_msg, "确定",
									new BankListRetryListener(AddNewCardActivity.this));
				}
				break;
			case 9:
				// 银联开户结果查询
				if ("0".equals(status.resp_code)) {
					ChinaPayResultBean chinaPayResult = new ChinaPayResultBean();
					ChinaPayResultBean.Body chapBody = JsonUtil.fromJson(app.parseStatusAndBody(result)[1], ChinaPayResultBean.Body.class);
					chinaPayResult.setStatus(status);
					chinaPayResult.setBody(chapBody);
					// A non-empty payment list ends polling, so the progress dialog is closed
					// before binding.
					if (chapBody != null && !chapBody.getCreditpaymentss().isEmpty()) {
						dismissProgress();
						final ChinaPayResultBean.Body.ChinaPayBean chinaPay = chapBody.getCreditpaymentss().get(0);
						if (chinaPay == null) {
							showServerBusyToast();
							return;
						}
						// Binding goes ahead only when the returned bank serial matches the
						// selected bank's id; on a mismatch nothing further happens.
						if (ChinapayUtils.isCardMatchBank(this, chinaPay.getBankserial(), selectedBank.id)) {
							newCardBean.setCpflag(chinaPay.getCpflag());
							newCardBean.setCustcardstat(chinaPay.getCustcardstat());
							newCardBean.setCustomerappellation(chinaPay.getCustomerappellation());
							newCardBean.setCuststat(chinaPay.getCuststat());
							newCardBean.setIdentity_type(chinaPay.getIdentity_type());
							newCardBean.setIdentityno(chinaPay.getIdentityno());
							newCardBean.setYinliancdcard(chinaPay.getYinliancdcard());
							newCardBean.setAccoreqserial(chinaPay.getAccoreqserial());
							newCardBean.setCapitalmode(chinaPay.getCapitalmode());
							newCardBean.setBankserial(chinaPay.getBankserial());
							newCardBean.setBankname(chinaPay.getBankname());
							newCardBean.setBankacco(chinaPay.getBankacco());
							newCardBean.detailcapitalmode = chinaPay.getDetailcapitalmode();

							String bindInterfaceUrl = app.buildQueryString(LoginUrls.openTradeAccountUrl, newCardBean);
							LogUtil.info("AddNewCardActivity", "绑卡接口： " + bindInterfaceUrl);
							networkRequester.load(AddNewCardActivity.this, AppConfig.createArgsBundle(bindInterfaceUrl,
											1, null));
						}
					} else {
						// An empty result re-queries with the same merOrderId, and each reply
						// re-enters this case until a record arrives or isQueryTimedOut measures
						// too long since startTime and stops.
						if (ChinapayUtils.isQueryTimedOut(this, startTime, progressDialog4)) {
							return;
						}
						ChinapayUtils.startChinapayQuery(AddNewCardActivity.this, networkRequester, 9,
										contentXml.getMerOrderId(), app);
					}
				} else {
					// A failed query status ends polling with the server message and closes the
					// progress dialog.
					DialogUtils.showMessageDialog(AddNewCardActivity.this, "", status.resp_msg);
					dismissProgress();
				}
				break;
			case 7:
				// 银联验签
				if ("0".equals(status.resp_code)) {
					PayResultBean.Body body = JsonUtil.fromJson(app.parseStatusAndBody(result)[1], PayResultBean.Body.class);
					if (body != null) {
						// The package name is registered with the SDK before its activity starts.
						Utils.setPackageName(getPackageName());
						// Only the first signed entry is used; it is kept because onResume needs
						// its merOrderId once the SDK returns.
						contentXml = body.getXmlstrs().get(0);
						//连接银联支付
						Intent intent = new Intent(AddNewCardActivity.this, Initialize.class);
						intent.putExtra("xml", contentXml.getXmlStr());
						startActivity(intent);
					}
				} else {
					DialogUtils.showMessageDialog(AddNewCardActivity.this, "", status.resp_msg);
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bank:// 选择银行卡
			// The keyboard is hidden first so it does not cover the bottom popup.
			hideKeyboard(v.getWindowToken());
			showBankPicker(bankList, R.id.bank);
			break;
		case R.id.yzm:// 获取验证码
			requestVerifyCode();
			break;
		case R.id.submit:// 确认提交
			// Short-circuiting means the code field is checked only after the bank form passes.
			if (!checkBankInput() || !checkCodeInput())
				break;
			// Capital mode exactly "M" selects the SMS-code route; every other value, including
			// the "" default from case 5, selects the signature route.
			if (!TextUtils.isEmpty(selectedBank.capitalMode) && "M".equals(selectedBank.capitalMode)) {
				// 对验证码进行验证的接口

				if (isCodeSent()) {
					// The accoreqserial field falls back to an empty string when no serial was
					// stored.
					String testAccoreqserial = "";
					if (!TextUtils.isEmpty(accoReqSerial)) {
						testAccoreqserial = accoReqSerial;
					}
				codeValidateBean.setAccoreqserial(testAccoreqserial);
				codeValidateBean.setBankacco(cardNumberEdit.getText().toString());
				codeValidateBean.setBankserial(selectedBank.id);
				codeValidateBean.setCapitalmode("M");
				codeValidateBean.setCustomername(nameText.getText().toString().trim());
				codeValidateBean.setIdentityno(idNoText.getText().toString().trim());
				codeValidateBean.setIdentitytype(app.userInfo.id_type);
				codeValidateBean.setMobile(mobileEdit.getText().toString());
				codeValidateBean.setMobileauthcode(verifyCodeInput.getText().toString());
				codeValidateBean.setOriginalorderid(accoReqSerial);
					String versionName = "";
					try {
						// If the package lookup fails the version is sent as an empty string.
						versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					codeValidateBean.setVersion(versionName);

						String validateCodeInterfaceUrl = app.buildQueryString(validateCodeUrl, codeValidateBean);
						LogUtil.info("AddNewCardActivity", "验证码验证接口： " + validateCodeInterfaceUrl);
						// The reply goes to case 333, which starts the bind on success.
						networkRequester.load(AddNewCardActivity.this, AppConfig.createArgsBundle(validateCodeInterfaceUrl,
										333, null));
				} else {
					DialogUtils.showMessageDialog(AddNewCardActivity.this, "提示", "请先获取验证码");
				}
			} else {
				// The signature request carries identity, phone, sex and card data; its reply goes
				// to case 7.
				signatureBean.setIdentityno(idNoText.getText().toString().trim());
				signatureBean.setMobile(mobileEdit.getText().toString().trim());
				signatureBean.setIdentitytype(app.userInfo.id_type);
				signatureBean.setSex(sexId);
				signatureBean.setCustomerappellation(nameText.getText().toString().trim());
				signatureBean.setBankname(selectedBank.name);
				signatureBean.setBankacco(cardNumberEdit.getText().toString());
				signatureBean.setBankserial(selectedBank.id);
				signatureBean.setBusintype("OPENTRADEACCO");
				String bindInterfaceUrl = app.buildQueryString(TradeUrls.chinapayOpenAccoUrl, signatureBean);

				LogUtil.info("info", "绑卡请求： " + bindInterfaceUrl);
				networkRequester.load(AddNewCardActivity.this, AppConfig.createArgsBundle(bindInterfaceUrl, 7,
								null));
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setWarmPromptType(OperationType.BIND_CARD);
		super.onCreate(savedInstanceState);
		setTitle2("添加银行卡");
		hideConfirmButton();
		LogUtil.info("AddNewCardActivity", "onCreate");
		// The bank list request goes out before the views exist; its reply arrives later through
		// doInUI.
		requestBankList();
		initViews();

		// The request beans are created once here and refilled on each submit or code request.
		newCardBean = new AddNewCardActivityNewCard();
		signatureBean = new AddNewCardActivityValidateSignatureBean();
		openAccoBean = new AddNewCardActivityOpenAccoBean();
		queryMobileBean = new AddNewCardActivityQueryMobileSendBeanByAllInPay();
		codeValidateBean = new AddNewCardActivityCodeValidateSendBeanByAllInPay();
		// A user who is not logged in is shown a toast, has the login state cleared, is sent to
		// LoginActivity and this screen finishes.
		if (app.isNotLoggedIn()) {
			Toast toast = Toast.makeText(AddNewCardActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			AppUtils.clearLoginState(app);
			startActivity(new Intent(AddNewCardActivity.this, LoginActivity.class));
			finish();
		} else {
			sexId = app.userInfo.sexid;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer keeps the countdown task from firing after the activity is
		// destroyed.
		if (countdownTimer != null)
			countdownTimer.cancel();
		dismissProgress();
		LogUtil.info("AddNewCardActivity", "onDestroy");
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume checks for a stored SDK result; characters 10 to 13 are compared with
		// "0000", e.g. a result with "0000" at index 10 starts polling and anything else shows a
		// failure toast.
		if (Utils.getPayResult() != null && !Utils.getPayResult().equals("")) {
			String msg = Utils.getPayResult().substring(10, 14);
			if (msg.equals("0000")) {
				// Resetting startTime starts a new timeout window for this round of polling.
				startTime = System.currentTimeMillis();
				progressDialog4 = new ProgressDialog(this);
				progressDialog4.setMessage("数据正在加载中,请稍后...");
				progressDialog4.setCancelable(false);
				FundUtils.showDialogSafely(progressDialog4);
				// This first query with load code 9 starts the polling loop that case 9 continues.
				ChinapayUtils.startChinapayQuery(AddNewCardActivity.this, networkRequester, 9,
								contentXml.getMerOrderId(), app);
			} else {
				showToast("银联认证失败");
			}
			FundUtils.logResultMessage(msg);
		}
		// CPGlobaInfo.init runs on every resume, whether or not a result was present.
		CPGlobaInfo.init();
	}
}
