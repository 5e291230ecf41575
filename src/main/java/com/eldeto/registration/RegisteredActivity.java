/*
 * Runs the identity-verification step of opening an account: the user picks a bank, certificate
 * type and optionally sex from popup pickers, enters card, name, ID and mobile, requests an SMS
 * code and submits. Every request is sent through networkRequester with a load code, and doInUI
 * dispatches each response on that code. Banks accepted by isAllInBank take the AllInPay chain:
 * send code, then identity check, then code check, then FillInfoActivity. Other banks verify the
 * SMS code first. Bank "002" then runs a signature check; any other bank fetches a ChinaPay
 * message, launches the ChinaPay Initialize screen, and polls the result from onResume. State
 * carried between steps lives in fields such as selectedBank, accoReqSerial, contentXml and
 * dictCache.
 */
package com.eldeto.registration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.DictionaryUrls;
import com.eldeto.LoginUrls;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.AllInMsgBean;
import com.eldeto.bean.AllInMsgBean$Body$Bank_send;
import com.eldeto.bean.AllInMsgCheckBean;
import com.eldeto.bean.AllInMsgCheckBean$Body$Check_send;
import com.eldeto.bean.ChinaPayResultBean;
import com.eldeto.bean.CodeValidateSendBean;
import com.eldeto.bean.CodeValidateSendBeanByAllInPay;
import com.eldeto.bean.GetBankListBean;
import com.eldeto.bean.GetBankListBean$Bank;
import com.eldeto.bean.LoginInfoBean;
import com.eldeto.bean.PayResultBean;
import com.eldeto.bean.QueryDictionaryBean;
import com.eldeto.bean.QueryMobileSendBean;
import com.eldeto.bean.QueryMobileSendBeanByAllInPay;
import com.eldeto.bean.Status;
import com.eldeto.bean.ValidateSignResultBean;
import com.eldeto.bean.ValidateSignatureBean;
import com.eldeto.bean.ValidateSignatureBeanAllIn;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.otheractivity.WebViewActivity;
import com.eldeto.tools.ChinapayUtils;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.view.WheelView;
import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.CPGlobaInfo;
import com.hxcr.chinapay.util.Utils;
import com.pellevel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class RegisteredActivity extends ICBCRootActivity {
	private QueryMobileSendBean bean;
	private CodeValidateSendBean validateBean;
	private ValidateSignatureBean validateSignatureBean;
	private ValidateSignatureBeanAllIn validateSignatureBeanAllIn;
	
	private QueryMobileSendBeanByAllInPay allInQueryMobileBean;
	/**
	 * Filled from the first bank_send entry of a successful AllInPay send-code response, then sent
	 * as both accoreqserial and originalorderid by submitAllInCheck.
	 */
	private String accoReqSerial;	//通联返回单号
	private CodeValidateSendBeanByAllInPay allInCodeValidateBean;
	/**
	 * Taken from the first entry of a successful AllInPay code-check response and copied into the
	 * ChinaPayBean handed to FillInfoActivity.
	 */
	private String yinliancdcard;	//通联返回卡号
	/**
	 * 报文请求返回数据类实例
	 */
	private PayResultBean.Body.ContentXML contentXml;
	
	private Status status;
	/**
	 * Static handle to the live screen; onCreate sets it and onDestroy clears it only if it still
	 * points at that same instance.
	 */
	public static Activity instance;
	private EditText bankCardEdit, nameEdit, idNumberEdit, mobileEdit, authCodeEdit;
	Button bankButton, sexButton, certificateButton, sendCodeButton;
	private Button submitButton;
	LinearLayout sexLayout;
	private LinearLayout commitmentLayout;
	private TextView enterpriseAgreementText, electronicServiceText, onlineBankingText;
	private CheckBox agreementCheck, commitmentCheck;
	private List<QueryDictionaryBean.Identity> certificateTypes;
	private ArrayList<QueryDictionaryBean.Identity> certificateTypeList;
	/**
	 * Certificate type code; "0" triggers the 18-character ID rule in validateForm and the
	 * upper-casing of a trailing letter in getIdentityNumber.
	 */
	String certificateType = "0";
	String certificateTypeName;
	WheelView wheelView;
	private ProgressDialog loadingDialog;
	private AlertDialog alertDialog;
	PopupWindow pickerWindow;
	
	/**
	 * Set when ChinaPay returns "0000" in onResume; ChinapayUtils.isQueryTimedOut measures the
	 * polling window from this time.
	 */
	private long payStartTime;
	
	QueryDictionaryBean.Identity selectedSex;
	/**
	 * Preset to the entry whose id is "002" when the bank list arrives, if that entry exists; it
	 * picks the AllInPay or SMS path and travels in most request beans.
	 */
	QueryDictionaryBean.Identity selectedBank;
	
	Timer timer;
	
	/**
	 * Endpoint set for the SMS path and the "002"/ChinaPay path; the allIn* fields are used
	 * instead when isAllInBank accepts the selected bank.
	 */
	private String sendCodeUrl = LoginUrls.sendSmsUrl;
	private String allInSendCodeUrl = LoginUrls.sendMessageUrl;
	private String verifyCodeUrl = LoginUrls.authCodeValidateUrl;
	private String allInVerifyUrl = LoginUrls.verifyMessageUrl;
	private String identityVerifyUrl = LoginUrls.validateSignatureUrl;
	private String allInIdentityVerifyUrl = LoginUrls.offlineOpenAccountUrl;
	
	/**
	 * Becomes true only after a successful AllInPay send-code response; submit for AllInPay banks
	 * refuses with "请先获取验证码" until then.
	 */
	private boolean allInCodeSent = false;  //验证码已发送
	
	

	/**
	 * Picker options keyed by LOAD_BANK_LIST and LOAD_SEX_LIST; entries appear only when those
	 * responses arrive, so a picker opened earlier gets null and showPicker does nothing.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, ArrayList<QueryDictionaryBean.Identity>> dictCache = new HashMap<Integer, ArrayList<QueryDictionaryBean.Identity>>();
	
	// ============= Request Code =====================
	private static final int LOAD_SEND_BEF_OPEN = 2;
	/**
	 * Request codes travel with each request and come back as "load_code" in doInUI; the switch
	 * there uses the literals 2, 3 and 4 for the first three codes.
	 */
	private static final int LOAD_VALIDATE_BEF_OPEN = 3;
	private static final int LOAD_CODE_VALIDATE = 4;
	private static final int LOAD_BANK_LIST = 5;
	private static final int LOAD_SEX_LIST = 6;
	private static final int LOAD_SUBMIT_PAY = 7;
	private static final int LOAD_REPLY_PAY = 9;
	private static final int LOAD_ALLIN_SEND_BEF_OPEN = 111;					//通联发送验证码
	private static final int LOAD_ALLIN_CODE_VALIDATE = 222;				//通联验证码验证
	private static final int LOAD_ALLIN_IDENTITY_VALIDATE = 333;		//线下开户-身份验证
	
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new CountdownHandler(this);
	/**
	 * When true, submit skips the empty-code check and the LOAD_CODE_VALIDATE response goes ahead
	 * whatever its status.
	 */
	private boolean codeVerified = false;
	
	/**
	 * 获取字典列表
	 * @param dictName 字典名称
	 * @param loadCode 参见 {@link #LOAD_SEX_LIST}
	 */
	private void requestDictionary(String dictName, int loadCode) {
		// Query string is the dictionary URL, the app's common parameters and the dictionary name;
		// loadCode only picks the log line here and is echoed back to doInUI.
		String url = DictionaryUrls.dictionaryUrl
				+ app.buildCommonParams("") + "&dictname=" + dictName;
		if (loadCode == LOAD_BANK_LIST) {
			LogUtil.info("RegisteredActivity", "获取银行列表地址：" + url);
		}
		if (loadCode == LOAD_SEX_LIST) {
			LogUtil.info("RegisteredActivity", "获取性别列表地址：" + url);
		}
		networkRequester.load(this, AppConfig.createArgsBundle(url, loadCode, null));
	}
	
	/**
	 * @param sexList 可选项列表
	 * @param loadDictLine 参见 {@link #LOAD_SEX_LIST}
	 */
	private void showPicker(ArrayList<QueryDictionaryBean.Identity> sexList,
			final int loadDictLine) {
		// Empty or missing lists show nothing; this happens when the bank or sex response has not
		// arrived yet or came back unusable.
		if (null == sexList || sexList.size() < 1) {
			return;
		}
		
			// A new popup is built on every call, so the wheel always shows the list passed in.
			pickerWindow = AppUtils.createPopupWindow(this,
				R.layout.option_picker_layout, R.style.PopupOptionPicker);
		wheelView = (WheelView)pickerWindow.getContentView().findViewById(R.id.wheel_view);
		pickerWindow.getContentView().findViewById(R.id.btn_close).setOnClickListener(new PickerWindowCloseListener(this));
		ArrayWheelAdapter<QueryDictionaryBean.Identity> adapter = new ArrayWheelAdapter<QueryDictionaryBean.Identity>(
				this, sexList.toArray(new QueryDictionaryBean.Identity[0]));
		wheelView.setViewAdapter(adapter);
		// Callers pass the clicked button's view id (for example R.id.bank_button) as
		// loadDictLine, and the confirm listener gets that id together with the option list.
		pickerWindow.getContentView().findViewById(R.id.btn_confirm)
				.setOnClickListener(new OptionPickListener(this, loadDictLine, sexList));

		pickerWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setWarmPromptType(OperationType.OPEN_ACCOUNT);
		super.onCreate(savedInstanceState);
		instance = this;
		bean = new QueryMobileSendBean();
		allInQueryMobileBean = new QueryMobileSendBeanByAllInPay();
		validateBean = new CodeValidateSendBean();
		allInCodeValidateBean = new CodeValidateSendBeanByAllInPay();
		validateSignatureBean = new ValidateSignatureBean();
		validateSignatureBeanAllIn = new ValidateSignatureBeanAllIn();
		this.setTitle2("身份验证");
		hideConfirmButton();
		initViews();
		// Certificate types come from the shared app list with "F" filtered out; the first
		// remaining entry becomes the default type and label.
		if (app.identities!=null&&!app.identities.isEmpty()) {
			certificateTypes = app.identities;
			certificateTypeList = new ArrayList<QueryDictionaryBean.Identity>();
			for (int i = 0; i < certificateTypes.size(); i++) {
				// 隐藏证件类型 F
				if (!"F".equals(certificateTypes.get(i).id)) {
					certificateTypeList.add(certificateTypes.get(i));
				}
			}
			QueryDictionaryBean.Identity identity = certificateTypeList
					.get(0);
			certificateType = identity.id;
			certificateTypeName = identity.name;
			certificateButton.setText(certificateTypeName);
			// Brings the commitment section in line with the default type chosen just above.
			updateCommitmentVisibility();
		}
		agreementCheck.setChecked(true);
		
		// Sex and bank lists are requested together; the bank list comes from TradeUrls.allBankUrl
		// rather than the dictionary endpoint, and both replies are cached in doInUI.
		requestDictionary("性别", LOAD_SEX_LIST);
		String url = TradeUrls.allBankUrl + app.buildCommonParams("");
		LogUtil.info("RegisteredActivity", "获取银行列表地址：" + url);
		networkRequester.load(this, AppConfig.createArgsBundle(url, LOAD_BANK_LIST, null));
		showImageView();
	}
	
	private void dismissLoading() {
		FundUtils.dismissDialogSafely(loadingDialog);
		// Nulling the field keeps later calls from dismissing a dialog that is already gone.
		loadingDialog = null;
	}
	private void initViews() {
		sexLayout = (LinearLayout) findViewById(R.id.sex_layout);
		// With the sex row hidden, validateForm never asks for a sex selection.
		sexLayout.setVisibility(View.GONE);
		certificateButton = (Button) findViewById(R.id.certificate_button);
		certificateButton.setOnClickListener(this);
		sendCodeButton = (Button) findViewById(R.id.send_code_button);
		sendCodeButton.setOnClickListener(this);
		agreementCheck = (CheckBox) findViewById(R.id.agreement_check_box);
		commitmentCheck = (CheckBox) findViewById(R.id.commitment_checkbox);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		bankButton = (Button) findViewById(R.id.bank_button);
		bankButton.setOnClickListener(this);
		sexButton = (Button) findViewById(R.id.sex_button);
		commitmentLayout = (LinearLayout) findViewById(R.id.commitment_layout);
		commitmentLayout.setVisibility(View.GONE);
		sexButton.setOnClickListener(this);
		authCodeEdit = (EditText) findViewById(R.id.auth_code_edittext);
		mobileEdit = (EditText) findViewById(R.id.mobile_edittext);
		bankCardEdit = (EditText) findViewById(R.id.bank_number_edittext);
		nameEdit = (EditText) findViewById(R.id.real_name_edittext);
		idNumberEdit = (EditText) findViewById(R.id.certificate_edittext);
		enterpriseAgreementText = (TextView) findViewById(R.id.enterprise_agreement_text_view);
		electronicServiceText = (TextView) findViewById(R.id.electronic_agreement_text_view);
		onlineBankingText = (TextView) findViewById(R.id.online_agreement_text_view);
		enterpriseAgreementText.setOnClickListener(this);
		electronicServiceText.setOnClickListener(this);
		onlineBankingText.setOnClickListener(this);
	}
	
	/**
	 * 发送验证码
	 */
	private void requestSmsCode() {
		// On this path the countdown starts as soon as the request goes out, without waiting for
		// the reply; the AllInPay path starts it only after a success response.
		if(validateForm()) {
			bean.setIdentity_type(certificateType);
			bean.setIdentityno(getIdentityNumber());
			bean.setMobile(mobileEdit.getText().toString().trim());
			bean.setSendintent("openacco");
			String as = app.buildQueryString(sendCodeUrl, bean);
			
			LogUtil.info("RegisteredActivity", "获取验证码请求地址："+as);
			networkRequester.load(this, AppConfig.createArgsBundle(as, LOAD_SEND_BEF_OPEN, null));
			sendCodeButton.setBackgroundResource(R.drawable.button_grey);
			startCountdown();
		}
	}
	
	/**
	 * 发送验证码--通联
	 */
	private void requestAllInSmsCode() {
		// onClick reaches this only when selectedBank is non-null, so selectedBank.id is available
		// for bankserial.
		if(validateForm()) {
			allInQueryMobileBean.setBankacco(bankCardEdit.getText().toString());
			allInQueryMobileBean.setBankserial(selectedBank.id);
			allInQueryMobileBean.setCapitalmode("M");
			allInQueryMobileBean.setCustomername(nameEdit.getText().toString());
			allInQueryMobileBean.setIdentityno(getIdentityNumber());
			allInQueryMobileBean.setIdentitytype(certificateType);
			allInQueryMobileBean.setMobile(mobileEdit.getText().toString());
			allInQueryMobileBean.setUserflag("");
			
			String as = app.buildQueryString(allInSendCodeUrl, allInQueryMobileBean);
			
			LogUtil.info("RegisteredActivity", "获取验证码请求地址："+as);
			networkRequester.load(this, AppConfig.createArgsBundle(as, LOAD_ALLIN_SEND_BEF_OPEN, null));
		}
	}
	
	/**
	 * Bank serials listed here use the AllInPay send, verify and submit URLs; any other value,
	 * including null, uses the SMS (mobileSend) and ChinaPay path.
	 */
	private boolean isAllInBank(String bankSerial) {
		// Seven serials pass; "002", the bank preselected from the list, is not one of them, so it
		// uses the SMS path.
		boolean isAllIn = false;
		if ("020".equals(bankSerial) || "932".equals(bankSerial) || "011".equals(bankSerial)) {
			isAllIn = true;
		}
		if ("014".equals(bankSerial) || "012".equals(bankSerial) || "017".equals(bankSerial)) {
			isAllIn = true;
		}
		if ("004".equals(bankSerial)) {
			isAllIn = true;
		}
		return isAllIn;
	}
	/**
	 * 发送验证码验证表单内容是否为空
	 * @return 表单是否有效
	 */
	private boolean validateForm(){
		// check bank
		if(TextUtils.isEmpty(bankButton.getText().toString()) ||
				bankButton.getText().toString().equals("请选择开户银行")){
			// Checks run in field order and stop at the first failure, so the user sees only one
			// prompt at a time.
			DialogUtils.showMessageDialog(this, "提示", "请选择开户银行");
			return false;
		}
		//check account
		if(TextUtils.isEmpty(bankCardEdit.getText().toString())){
			DialogUtils.showMessageDialog(this, "提示", "请填写银行卡号");
			return false;
		}
		// check name
		if(TextUtils.isEmpty(nameEdit.getText().toString())){
			DialogUtils.showMessageDialog(this, "提示", "请填写姓名");
			return false;
		}
		// check sex
		boolean sexNotSelected = TextUtils.isEmpty(sexButton.getText().toString())
				|| sexButton.getText().toString().equals("请选择性别");
		// Sex is required only while its row is visible, and initViews hides that row.
		if(sexLayout.getVisibility() == View.VISIBLE && sexNotSelected){
			DialogUtils.showMessageDialog(this, "提示", "请选择性别");
			return false;
		}
		// check certificate
		if(TextUtils.isEmpty(certificateButton.getText().toString()) ||
				certificateButton.getText().toString().equals("请选择证件类型")){
			DialogUtils.showMessageDialog(this, "提示", "请选择证件类型");
			return false;
		}
		// check ID number
		if(TextUtils.isEmpty(idNumberEdit.getText().toString().trim())){
			DialogUtils.showMessageDialog(this, "提示", "请填写证件号码");
			return false;
		}
		// For type "0" the trimmed number must be exactly 18 characters; a 17-character entry is
		// rejected here.
		if ("0".equals(certificateType)
				&& idNumberEdit.getText().toString().trim().length() != 18) {
			DialogUtils.showMessageDialog(this, "提示", "目前开户只接受18位身份证");
			return false;
		}
		// check mobile number
		if(TextUtils.isEmpty(mobileEdit.getText().toString())){
			DialogUtils.showMessageDialog(this, "提示", "请填写手机号码");
			return false;
		}
		// check mobile number length
		if(mobileEdit.length() != 11){
			DialogUtils.showMessageDialog(this, "提示", "您输入的手机号码格式不正确");
			return false;
		}
		return true;
	}
	
	/**
	 * 提交表单验证表单内容是否为空
	 * @return 表单是否有效
	 */
	private boolean validateSubmit(){
		if(validateForm()) {
			// code
			if (!codeVerified) {
				if(TextUtils.isEmpty(authCodeEdit.getText().toString().trim())){
					DialogUtils.showMessageDialog(this, "提示", "请填写验证码");
					return false;
				}
			}
			// The residence-duration promise must be ticked only while its section is visible,
			// that is for certificate types "6", "4" and "A".
			if(commitmentLayout.getVisibility()==View.VISIBLE && !commitmentCheck.isChecked()){
				DialogUtils.showMessageDialog(this, "提示", "请勾选确认国内居住时长承诺");
				return false;
			}
			
			// agreement
			if(!agreementCheck.isChecked()){
				DialogUtils.showMessageDialog(this, "提示", "请阅读并同意以下协议");
				return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * 倒计时结束之前 验证未通过
	 */
	private void sendRetryMessage() {
		// A fresh Message with what = 2 is posted to messageHandler.
		Message message = new Message();
		message.what = 2;
		messageHandler.sendMessage(message);
	}

	/**
	 * 根据证件类型显示或隐藏居住时长承诺
	 */
	final void updateCommitmentVisibility() {
		// Types "6", "4" and "A" show the commitment checkbox, which validateSubmit then requires;
		// every other type hides it.
		if ("6".equals(certificateType)||"4".equals(certificateType)||"A".equals(certificateType)) {
			commitmentLayout.setVisibility(View.VISIBLE);
		} else {
			commitmentLayout.setVisibility(View.GONE);
		}
	}
	/**
	 *  倒计时
	 */
	int countdownSeconds = 0;
	private void startCountdown() {
		// Cancelling the previous timer keeps a second send from running two countdown tasks at
		// once.
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		// 120 seconds, with CountdownTask run at once and then every 1000 ms.
		countdownSeconds = 120;
		CountdownTask countdownTask = new CountdownTask(this);
		timer.schedule(countdownTask, 0, 1000);
	}

	private String getIdentityNumber() {
		// 最后一位为字母时，字母大写
		String id = this.idNumberEdit.getText().toString().trim();
		// For type "0", a trailing letter is upper-cased, e.g. "11010119900101123x" becomes
		// "11010119900101123X"; other types are returned trimmed as typed. The last-character read
		// needs a non-empty number, which validateForm checks before the callers here run.
		if (("0".equals(certificateType))
				&& !Character.isDigit(id.charAt(id.length() - 1))) {

			return String.format("%s%s", id.substring(0, id.length() - 1), id
					.substring(id.length() - 1).toUpperCase());
		}
		return id;
	}
	
	private void submitAllInCheck() {
		allInQueryMobileBean.setBankacco(bankCardEdit.getText().toString());
		allInQueryMobileBean.setBankserial(selectedBank.id);
		allInQueryMobileBean.setCapitalmode("M");
		allInQueryMobileBean.setCustomername(nameEdit.getText().toString());
		allInQueryMobileBean.setIdentityno(getIdentityNumber());
		allInQueryMobileBean.setIdentitytype(certificateType);
		allInQueryMobileBean.setMobile(mobileEdit.getText().toString());
		allInQueryMobileBean.setUserflag("");
		// accoReqSerial stays null until a successful AllInPay send, so an empty string is sent in
		// that case, while originalorderid below gets the raw value.
		allInCodeValidateBean.setAccoreqserial(TextUtils.isEmpty(accoReqSerial) ? "" : accoReqSerial);
		allInCodeValidateBean.setBankacco(bankCardEdit.getText().toString());
		allInCodeValidateBean.setBankserial(selectedBank.id);
		allInCodeValidateBean.setCapitalmode("M");
		allInCodeValidateBean.setCustomername(nameEdit.getText().toString());
		allInCodeValidateBean.setIdentityno(getIdentityNumber());
		allInCodeValidateBean.setIdentitytype(certificateType);
		allInCodeValidateBean.setMobile(mobileEdit.getText().toString());
		allInCodeValidateBean.setMobileauthcode(authCodeEdit.getText().toString());
		allInCodeValidateBean.setOriginalorderid(accoReqSerial);
		String version = "";
		// The app's versionName goes with the request; if the package lookup fails the version
		// stays empty.
		try {
			version = this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		allInCodeValidateBean.setVersion(version);
		
		String as = app.buildQueryString(allInVerifyUrl, allInCodeValidateBean);
		// The reply arrives in doInUI as LOAD_ALLIN_CODE_VALIDATE and leads to FillInfoActivity on
		// success.
		networkRequester.load(this, AppConfig.createArgsBundle(as, LOAD_ALLIN_CODE_VALIDATE, null));
	}
	private boolean isAllInCodeSent() {
		return allInCodeSent;
	}
	
	@Override
	public void doInUI(Bundle vals) {
		super.doInUI(vals);
		Object responseData = vals.get("responseData");
		String result = (String)responseData;
		if (TextUtils.isEmpty(result)) {
			// Missing response text shows one failure dialog; a second one is not stacked on top
			// while the first is still showing.
			if (null == alertDialog || !alertDialog.isShowing()) {
				alertDialog = DialogUtils.showMessageDialog(this, "", "获取数据失败");
			}
			dismissLoading();
		} else {
			// Status is parsed from the first part of every response before dispatch;
			// LOAD_ALLIN_IDENTITY_VALIDATE relies on this value, while cases 4 and LOAD_REPLY_PAY
			// parse it again.
			status = JsonUtil.fromJson(app.parseStatusAndBody(result)[0], Status.class);
			switch (vals.getInt("load_code")) {
			case 2:
				LoginInfoBean logInfoBean = JsonUtil.fromJson(result, LoginInfoBean.class);
				if (logInfoBean!=null) {
					// Only success shows the reminder; a non-zero resp_code on this path produces
					// no message.
					if (String.valueOf(logInfoBean.getStatus().resp_code).equals("0")) {
						DialogUtils.showMessageDialog(this, "提示", "请注意查收您的短信");
					}
				} else {
					DialogUtils.showMessageDialog(this, "提示", "验证失败！请稍后再试");
					sendRetryMessage();
				}
				break;
			case 3:

				ValidateSignResultBean validateBefResultBean = JsonUtil.fromJson(result,
						ValidateSignResultBean.class);
				// A successful signature check on the "002" path goes straight to FillInfoActivity
				// with the form values.
				if (validateBefResultBean!=null && "0".equals(validateBefResultBean.getStatus().resp_code)) {
					Intent intent = new Intent(this, FillInfoActivity.class);
					intent.putExtra("name", nameEdit.getText().toString());
					intent.putExtra("type", certificateType);
					intent.putExtra("certificate", certificateButton.getText().toString());
					intent.putExtra("certificate_account", getIdentityNumber());
					intent.putExtra("bankacco", bankCardEdit.getText().toString());
					intent.putExtra("phone", mobileEdit.getText().toString());
					startActivity(intent);
				} else {
					DialogUtils.showMessageDialog(this, "提示", validateBefResultBean != null
							? validateBefResultBean.getStatus().resp_msg : "验证失败！请稍后再试");
					sendRetryMessage();
				}
				break;
			case 4:
				status = JsonUtil.fromJson(app.parseStatusAndBody(result)[0],
						Status.class);
				// Bank "002" goes on to the signature check; every other non-AllInPay bank
				// requests the ChinaPay open-account message.
				if ((status != null && "0".equals(status.resp_code)) || codeVerified) {
					if("002".equals(selectedBank.id)) {
						validateSignatureBean.setIdentity_type(certificateType);
						validateSignatureBean.setIdentityno(getIdentityNumber());
						validateSignatureBean.setCustomerappellation(nameEdit.getText().toString());
						validateSignatureBean.setBankacco(bankCardEdit.getText().toString());
						validateSignatureBean.setMobile(mobileEdit.getText().toString());
						String as = app
								.buildQueryString(identityVerifyUrl, validateSignatureBean);
						networkRequester
								.load(this, AppConfig.createArgsBundle(as, LOAD_VALIDATE_BEF_OPEN, null));
					} else {	// 银联
						validateSignatureBean.setIdentityno(getIdentityNumber());
						validateSignatureBean.setMobile(mobileEdit.getText().toString().trim());
						validateSignatureBean.setIdentitytype(certificateType);
						validateSignatureBean.setMobile(mobileEdit.getText().toString().trim());
						validateSignatureBean.setSex(selectedSex.id);
						validateSignatureBean.setCustomerappellation(nameEdit.getText().toString().trim());
						validateSignatureBean.setBankname(selectedBank.name);
						LogUtil.info("RegisteredActivity", "aaa银行名称="+selectedBank.name+",银行编号="+selectedBank.id);
						validateSignatureBean.setBankacco(bankCardEdit.getText().toString());
						validateSignatureBean.setBankserial(selectedBank.id);
						String as = app
								.buildQueryString(TradeUrls.chinapayOpenAccoUrl, validateSignatureBean);
						LogUtil.info("RegisteredActivity", "获取报文地址： " + as);
						networkRequester
								.load(this, AppConfig.createArgsBundle(as, LOAD_SUBMIT_PAY, null));
					}
				} else {
					DialogUtils.showMessageDialog(this, "提示", status != null ? status.resp_msg : "验证失败！请稍后再试");
					sendRetryMessage();
				}
				break;
			case LOAD_BANK_LIST:
				GetBankListBean beanList = null;
				try {
					beanList = JsonUtil.fromJson(result, GetBankListBean.class);
				    if (beanList == null || beanList.body == null || beanList.body.bank_list == null
				        || beanList.body.bank_list.isEmpty()) {
				        showServerBusyToast();
				        break;
				    }
				} catch (Exception e) {
					LogUtil.error("RegisteredActivity", "开户获取银行列表时解析json出错,json串 = "+result, e);
					showServerBusyToast();
					break;
				}
				
				ArrayList<QueryDictionaryBean.Identity> list = new ArrayList<QueryDictionaryBean.Identity>();
				for (GetBankListBean$Bank bank : beanList.body.bank_list) {
				    // Entries with no serial or no name are dropped; if none remain, the busy
				    // toast shows and nothing is cached.
				    if (bank == null || TextUtils.isEmpty(bank.bankserial) || TextUtils.isEmpty(bank.bankname)) {
				        continue;
				    }
				    QueryDictionaryBean.Identity identityBean = new QueryDictionaryBean.Identity();
				    identityBean.id = bank.bankserial;
                    identityBean.name = bank.bankname;
				    list.add(identityBean);
				}
				
				if (list.isEmpty()) {
				    showServerBusyToast();
                    break;
				}
				
				dictCache.put(LOAD_BANK_LIST, list);
				// Preselects bank "002" if the list contains it; otherwise the button keeps its
				// prompt text and validateForm blocks until the user picks a bank.
				if (vals.getInt("load_code") == LOAD_BANK_LIST) {
					for (QueryDictionaryBean.Identity i : list) {
						if ("002".equals(i.id)) {
							selectedBank = i;
							bankButton.setText(selectedBank.name);
							break;
						}
					}
				}
				break;
			case LOAD_SEX_LIST:
				QueryDictionaryBean sexBean = JsonUtil.fromJson(result,
						QueryDictionaryBean.class);
				// Sex options are cached as returned by the server.
				dictCache.put(LOAD_SEX_LIST, sexBean.body.identity);
				break;
			case LOAD_SUBMIT_PAY:
				if (!"0".equals(status.resp_code)) {
					DialogUtils
							.showMessageDialog(this, "", status.resp_msg);
				} else {
					PayResultBean.Body body = JsonUtil.fromJson(app.parseStatusAndBody(result)[1],
							PayResultBean.Body.class);
					if (body!=null) {
						Utils.setPackageName(this.getPackageName());
						// Only the first XML entry is kept; its merchant order id is used later to
						// poll the ChinaPay result.
						this.contentXml = body.getXmlstrs().get(0);
						LogUtil.info("RegisteredActivity", "报文： "+contentXml.getXmlStr());
						// start activity of china pay
						Intent intent = new Intent(this, Initialize.class);
						intent.putExtra("xml", contentXml.getXmlStr());
						startActivity(intent);
					}
				}
				break;
			case LOAD_REPLY_PAY:

				status = JsonUtil.fromJson(app.parseStatusAndBody(result)[0],
						Status.class);
				if ("0".equals(status.resp_code)) {
					ChinaPayResultBean.Body body = JsonUtil.fromJson(app.parseStatusAndBody(result)[1],
							ChinaPayResultBean.Body.class);
					// Success with a non-empty payment list ends polling; success with an empty
					// body schedules another query unless the window measured from payStartTime
					// has expired.
					if (body!=null&&!body.getCreditpaymentss().isEmpty()) {
						dismissLoading();
						ChinaPayResultBean.Body.ChinaPayBean resultBean = body
								.getCreditpaymentss().get(0);
						if (resultBean == null) {
							showToast("获取信息失败");
							break;
						}
						// To check if the bank accounts match
						if (ChinapayUtils.isCardMatchBank(this, resultBean.getBankserial(),
								selectedBank.id)) {
							Intent intent = new Intent(this, FillInfoActivity.class);
							intent.putExtra("name", nameEdit.getText().toString());
							intent.putExtra("type", certificateType);
							intent.putExtra("certificate", certificateButton.getText().toString());
							intent.putExtra("certificate_account", getIdentityNumber());
							intent.putExtra("bankacco", bankCardEdit.getText().toString());
							intent.putExtra("phone", mobileEdit.getText().toString());
							intent.putExtra("chinaPayBean", resultBean);
							intent.putExtra("sex", selectedSex);
							startActivity(intent);
						}
					} else {
						if (!ChinapayUtils.isQueryTimedOut(this, payStartTime, loadingDialog)) {
							ChinapayUtils.startChinapayQuery(this, networkRequester, LOAD_REPLY_PAY,
									contentXml.getMerOrderId(), app);
						}
					}
				} else {
					DialogUtils
							.showMessageDialog(this, "", status.resp_msg);
					dismissLoading();
				}
				break;
			case LOAD_ALLIN_SEND_BEF_OPEN:
				AllInMsgBean allInMsgBean = JsonUtil.fromJson(result, AllInMsgBean.class);
				if (allInMsgBean!=null) {
					if (String.valueOf(allInMsgBean.getStatus().resp_code).equals("0")) {
						DialogUtils.showMessageDialog(this, "提示", "请注意查收您的短信");
						//获取通联交易单号
						List<AllInMsgBean$Body$Bank_send> list_send = allInMsgBean.getBody().getBank_send();
						// The order serial from this response is needed by submitAllInCheck, and
						// allInCodeSent unlocks the submit button's AllInPay branch.
						accoReqSerial = list_send.get(0).accoreqserial;
						sendCodeButton.setBackgroundResource(R.drawable.button_grey);
						startCountdown();
						allInCodeSent = true;
					} else {
						DialogUtils.showMessageDialog(this, "提示", allInMsgBean.getStatus().resp_msg);
					}
				} else {
					DialogUtils.showMessageDialog(this, "提示", "验证失败！请稍后再试");
					sendRetryMessage();
				}
				break;
			case LOAD_ALLIN_CODE_VALIDATE:
				AllInMsgCheckBean allInMsgCheckBean = JsonUtil.fromJson(result, AllInMsgCheckBean.class);
				if (allInMsgCheckBean!=null) {
					if (String.valueOf(allInMsgCheckBean.getStatus().resp_code).equals("0")) {
						List<AllInMsgCheckBean$Body$Check_send> list_send = allInMsgCheckBean.getBody().getBank_send();
						yinliancdcard = list_send.get(0).yinliancdcard;
						Intent intent = new Intent(this, FillInfoActivity.class);
						intent.putExtra("name", nameEdit.getText().toString());
						intent.putExtra("type", certificateType);
						intent.putExtra("certificate", certificateButton.getText().toString());
						intent.putExtra("certificate_account", getIdentityNumber());
						intent.putExtra("bankacco", bankCardEdit.getText().toString());
						intent.putExtra("phone", mobileEdit.getText().toString());
						
						// AllInPay has no ChinaPay round trip, so a ChinaPayBean is built here
						// from the form, with capital mode "M" and the returned card, and passed
						// under the same extras as the ChinaPay path.
						ChinaPayResultBean.Body.ChinaPayBean resultBean = new ChinaPayResultBean.Body.ChinaPayBean();
						resultBean.setBankserial(selectedBank.id);
						resultBean.setBankname(selectedBank.name);
						resultBean.setCapitalmode("M");
						resultBean.setCpflag("");
						resultBean.setCustcardstat("");
						resultBean.setCustomerappellation(nameEdit.getText().toString());
						resultBean.setCuststat("");
						resultBean.setIdentity_type(certificateType);
						resultBean.setIdentityno(getIdentityNumber());
						resultBean.setBankacco(bankCardEdit.getText().toString());
						resultBean.setDetailcapitalmode("");
						resultBean.setYinliancdcard(yinliancdcard);
						
						intent.putExtra("chinaPayBean", resultBean);
						intent.putExtra("sex", selectedSex);
						startActivity(intent);
					} else {
						DialogUtils.showMessageDialog(this, "提示", allInMsgCheckBean.getStatus().resp_msg);
					}
				} else {
					DialogUtils.showMessageDialog(this, "提示", "通联验证码验证失败！请稍后再试");
					sendRetryMessage();
				}
				break;
			case LOAD_ALLIN_IDENTITY_VALIDATE: 
				LogUtil.info("RegisteredActivity", "通联身份验证json："+result);
				// A successful identity check chains straight into the code check in
				// submitAllInCheck.
				if (status!=null && "0".equals(status.resp_code)) {
					submitAllInCheck();
				} else {
					DialogUtils.showMessageDialog(this, "提示", status.resp_msg);
					sendRetryMessage();
				}
				break;
			}
		}
	}
	@Override
	public void onClick(View v) {
		// Only the agreement links set intent; it is started after the switch, and all other cases
		// leave it null.
		Intent intent = null;
		switch(v.getId()){
		case R.id.certificate_button:
			hideKeyboard(v.getWindowToken());
			this.showPicker(certificateTypeList, R.id.certificate_button);
			break;
		case R.id.send_code_button:
			// A null selection falls through to the SMS path.
			if(selectedBank != null && isAllInBank(selectedBank.id))
				requestAllInSmsCode();
			else
				requestSmsCode();
			break;
		case R.id.enterprise_agreement_text_view:
			intent = new Intent(this, WebViewActivity.class);
			// Each agreement link opens WebViewActivity with the name of the HTML page to show.
			intent.putExtra("html", "QYXZ.html");
			break;
		case R.id.electronic_agreement_text_view:
			intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("html", "DZJYFW.html");
			break;
		case R.id.online_agreement_text_view:
			intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("html", "ZXHBJJKSSH.html");
			break;
		case R.id.bank_button:
			hideKeyboard(v.getWindowToken());
			// A null cache entry is passed through and showPicker ignores it.
			showPicker((ArrayList<QueryDictionaryBean.Identity>)dictCache.get(LOAD_BANK_LIST), R.id.bank_button);
			break;
		case R.id.sex_button:
			hideKeyboard(v.getWindowToken());
			showPicker((ArrayList<QueryDictionaryBean.Identity>)dictCache.get(LOAD_SEX_LIST), R.id.sex_button);
			break;
		case R.id.submit_button:
			// check form
			if(validateSubmit()) {
				// AllInPay banks run the identity check first and need a code already sent; their
				// code check follows in submitAllInCheck.
				if(isAllInBank(selectedBank.id)) {
					if(isAllInCodeSent()) {
						//开户身份验证
						validateSignatureBeanAllIn.setIdentitytype(certificateType);
						validateSignatureBeanAllIn.setIdentityno(getIdentityNumber());
			            String as = app.buildQueryString(allInIdentityVerifyUrl, validateSignatureBeanAllIn);
			            LogUtil.info("RegisteredActivity", "通联身份验证请求地址："+as);
			            networkRequester.load(this, AppConfig.createArgsBundle(as, LOAD_ALLIN_IDENTITY_VALIDATE, null));
					}else
						DialogUtils.showMessageDialog(this, "提示", "请先获取验证码");
				} else {
					// verify auth code
					validateBean.setAuthcode(authCodeEdit.getText().toString());
					validateBean.setIdentityno(getIdentityNumber());
					validateBean.setMobile(mobileEdit.getText().toString());
					validateBean.setIdentity_type(certificateType);
					String as = app.buildQueryString(verifyCodeUrl, validateBean);
					networkRequester.load(this, AppConfig.createArgsBundle(as, LOAD_CODE_VALIDATE, null));
				}
			}
			break;
		default:
			// Unhandled views go to the base class.
			super.onClick(v);
		}
		if(intent != null)
			startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		// Stops the countdown task so it does not keep running after the screen is destroyed.
		if (timer != null) {
			timer.cancel();
		}
		dismissLoading();
		// Cleared only when it still points here, so a newer instance that replaced it is not
		// wiped.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, including the return from the ChinaPay Initialize screen, which
		// leaves its outcome in Utils.
		if (!TextUtils.isEmpty(Utils.getPayResult())) {
			String payResult = Utils.getPayResult();
			LogUtil.info("RegisteredActivity", "银联返回数据：  " + payResult);
			// The response code is taken from characters at index 10 to 13 of the result string,
			// and "0000" is treated as success.
			String respCode = payResult.substring(10, 14);
			if (respCode.equals("0000")) {
				// Records the poll start time, shows a non-cancelable loading dialog and sends the
				// first result query; doInUI keeps polling under LOAD_REPLY_PAY.
				payStartTime = System.currentTimeMillis();
				loadingDialog = new ProgressDialog(this);
				loadingDialog.setMessage("数据正在加载中,请稍后...");
				loadingDialog.setCancelable(false);
				FundUtils.showDialogSafely(loadingDialog);
				ChinapayUtils.startChinapayQuery(this, networkRequester, LOAD_REPLY_PAY,
						contentXml.getMerOrderId(), app);
				sendRetryMessage();
			} else {
				showToast("银联认证失败");
			}
			FundUtils.logResultMessage(respCode);
		}
		// CPGlobaInfo.init() runs on every resume, whether or not a pay result was present.
		CPGlobaInfo.init();
	}
}
