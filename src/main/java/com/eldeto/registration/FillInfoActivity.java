package com.eldeto.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.AppConfig;
import com.eldeto.DictionaryUrls;
import com.eldeto.LoginUrls;
import com.eldeto.R;
import com.eldeto.bean.ChinaPayResultBean;
import com.eldeto.bean.OpenAccount;
import com.eldeto.bean.QueryDictionaryBean;
import com.eldeto.bean.Status;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.CaptureActivity;
import com.eldeto.tools.CryptoUtil;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.StringPatternUtil;
import com.eldeto.view.NumericWheelAdapter;
import com.eldeto.view.WheelView;
import com.pellevel.adapters.ArrayWheelAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FillInfoActivity extends ICBCRootActivity {

	private CheckBox longTermCheckBox;

	PopupWindow jobPopup;
	PopupWindow provincePopup;
	PopupWindow cityPopup;
	PopupWindow sexPopup;

	private EditText zipCodeEdit;
	private EditText passwordEdit;
	private EditText passwordAgainEdit;
	private EditText addressEdit;
	private EditText emailEdit;
	private Button birthdayButton;
	private ImageView introducerScanImage;
	private EditText introducerEdit;

	WheelView jobWheel;
	WheelView provinceWheel;
	WheelView cityWheel;
	WheelView sexWheel;
	String workCode;
	String sexId;
	private OpenAccount openAccount;
	private String recommender;
	PopupWindow datePopup;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	Button jobButton;
	private Button submitButton;
	Button provinceButton;
	Button cityButton;
	private Button expireDateButton;
	Button sexButton;
	private LinearLayout infoContainer;
	private TextView nameText;
	private TextView certificateText;
	private TextView certificateAccountText;
	private TextView phoneText;
	int birthYear;
	int birthMonth;
	int birthDay;
	private String invalidDate = "";
	ArrayList<QueryDictionaryBean.Identity> provinceList = new ArrayList<>();
	ArrayList<QueryDictionaryBean.Identity> cityList = new ArrayList<>();
	ArrayList<QueryDictionaryBean.Identity> districtList = new ArrayList<>();
	ArrayList<String> sexNames = null;
	HashMap<Integer, ArrayList<QueryDictionaryBean.Identity>> dictionaryMap = new HashMap<>();
	private String identityType = "";
	boolean expireDateChosen = false;
	int selectedIndex = 0;
	private int yearWheelStart;

	// mode 1: birthday (years up to now), mode 2: expiry date (next 100 years)
	private void showDatePicker(Button paramButton, int paramInt) {
		this.datePopup = AppUtils.createPopupWindow(this, R.layout.popup_time_select, R.style.PopupWindowStyle);
		this.yearWheel = ((WheelView) this.datePopup.getContentView().findViewById(R.id.pop_time_select_year));
		this.monthWheel = ((WheelView) this.datePopup.getContentView().findViewById(R.id.pop_time_select_month));
		this.dayWheel = ((WheelView) this.datePopup.getContentView().findViewById(R.id.pop_time_select_day));
		this.datePopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt).setOnClickListener(new DatePopupCloseListener(this));
		DateWheelChangeListener changeListener = new DateWheelChangeListener(this);
		this.yearWheel.addChangingListener(changeListener);
		this.monthWheel.addChangingListener(changeListener);
		Calendar localCalendar = Calendar.getInstance();
		int i1 = localCalendar.get(Calendar.YEAR);
		int i2 = localCalendar.get(Calendar.MONTH);
		int i3 = localCalendar.get(Calendar.DATE);
		int i4 = 0;
		int i5 = 0;
		switch (paramInt) {
		case 1:
			i5 = i1;
			break;
		case 2:
			i5 = i1 + 100;
			i4 = i1;
		}
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(this, i4, i5, "%d年");
		this.yearWheelStart = i4;
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(this, 1, 12, "%d月");
		this.yearWheel.setViewAdapter(yearAdapter);
		this.monthWheel.setViewAdapter(monthAdapter);
		this.yearWheel.setCurrentItem(i1);
		this.monthWheel.setCurrentItem(i2);
		updateDays(this.yearWheel, this.monthWheel, this.dayWheel);
		this.dayWheel.setCurrentItem(i3 - 1);
		this.datePopup.getContentView().findViewById(R.id.pop_time_select_ok_bt).setOnClickListener(new DateConfirmListener(this, paramInt, paramButton));
		this.datePopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
	}

	// Refills the day wheel with the number of days of the selected month
	void updateDays(WheelView year, WheelView month, WheelView day) {
		Calendar localCalendar = Calendar.getInstance();
		localCalendar.set(Calendar.DATE, 1);
		localCalendar.set(Calendar.YEAR, yearWheelStart + year.getCurrentItem());
		localCalendar.set(Calendar.MONTH, month.getCurrentItem());
		int i1 = localCalendar.getActualMaximum(Calendar.DATE);
		day.setViewAdapter(new NumericWheelAdapter(this, 1, i1, "%d日"));
		day.setCurrentItem(Math.min(i1, day.getCurrentItem() + 1) - 1, true);
	}

	void queryDictionary(String paramString, int paramInt) {
		String str = DictionaryUrls.dictionaryUrl + app.buildCommonParams("") + "&dictname=" + paramString;
		networkRequester.load(this, AppConfig.createArgsBundle(str, paramInt, null));
	}

	// True when the given birth date is at least 18 years ago
	private boolean isAdult(int paramInt1, int paramInt2, int paramInt3) {
		boolean bool = false;
		Calendar localCalendar = Calendar.getInstance();
		int i1 = localCalendar.get(Calendar.YEAR);
		int i2 = 1 + localCalendar.get(Calendar.MONTH);
		int i3 = localCalendar.get(Calendar.DATE);
		if (i1 - paramInt1 >= 18) {
			if (i1 - paramInt1 != 18)
				bool = true;
			else if (i2 == paramInt2) {
				if (i3 >= paramInt3) {
					bool = true;
				}
			} else if (i2 > paramInt2) {
				bool = true;
			}
		}
		return bool;
	}

	private void checkTradePassword() {
		String str1 = encryptWithPublicKey(this.passwordEdit.getText().toString().trim());
		if (AppConfig.testMode) {
			if (TextUtils.isEmpty(str1)) {
				showEncryptError();
				return;
			}
		} else {
			str1 = this.passwordEdit.getText().toString().trim();
		}
		String str2 = LoginUrls.checkWeakPwdUrl + "identity_type=" + getIntent().getStringExtra("type")
				+ "&identityno=" + getIntent().getStringExtra("certificate_account") + "&tradepassword="
				+ str1 + "&" + app.buildCommonParams("?");
		LogUtil.info("FillInfoActivity", "开户第个界面的提交请求： " + LoginUrls.checkWeakPwdUrl);
		networkRequester.load(this, AppConfig.createArgsBundle(str2, 5, null));
	}

	private void initViews() {
		this.infoContainer = ((LinearLayout) findViewById(R.id.account_fill_info_container));
		this.infoContainer.setVisibility(View.VISIBLE);
		this.nameText = ((TextView) findViewById(R.id.account_fill_info_name));
		this.certificateText = ((TextView) findViewById(R.id.account_fill_info_certificate));
		this.certificateAccountText = ((TextView) findViewById(R.id.account_fill_info_certificate_account));
		this.nameText.setText(getIntent().getStringExtra("name"));
		this.certificateText.setText(getIntent().getStringExtra("certificate"));
		this.certificateAccountText.setText(getIntent().getStringExtra("certificate_account"));

		submitButton = ((Button) findViewById(R.id.account_fill_info_submit));
		submitButton.setOnClickListener(this);

		jobButton = ((Button) findViewById(R.id.account_fill_info_job));
		jobButton.setOnClickListener(this);
		provinceButton = ((Button) findViewById(R.id.account_fill_info_province));
		provinceButton.setOnClickListener(this);
		cityButton = ((Button) findViewById(R.id.account_fill_info_city));
		cityButton.setOnClickListener(this);
		expireDateButton = ((Button) findViewById(R.id.account_fill_info_expire_date));
		expireDateButton.setOnClickListener(this);

		sexButton = ((Button) findViewById(R.id.account_fill_info_sex));
		QueryDictionaryBean.Identity localIdentity = (QueryDictionaryBean.Identity) getIntent()
				.getSerializableExtra("sex");
		if ((localIdentity == null) || (TextUtils.isEmpty(localIdentity.id)) || (TextUtils.isEmpty(localIdentity.name))) {
			sexButton.setOnClickListener(this);
		} else {
			sexButton.setText(localIdentity.name);
			sexId = localIdentity.id;
			sexButton.setEnabled(false);
			sexButton.setClickable(false);
		}

		passwordEdit = ((EditText) findViewById(R.id.account_fill_info_pwd));
		passwordAgainEdit = ((EditText) findViewById(R.id.account_fill_info_pwd_again));

		phoneText = ((TextView) findViewById(R.id.account_fill_info_phone));
		phoneText.setText(getIntent().getStringExtra("phone"));
		addressEdit = ((EditText) findViewById(R.id.account_fill_info_address));
		zipCodeEdit = ((EditText) findViewById(R.id.account_fill_info_zip_code));
		emailEdit = ((EditText) findViewById(R.id.account_fill_info_email));
		birthdayButton = ((Button) findViewById(R.id.account_fill_info_birthday));
		birthdayButton.setOnClickListener(this);

		// Identity type "0": the birthday is taken from the certificate number
		if ((!TextUtils.isEmpty(identityType)) && (identityType.equals("0"))) {
			String birth = getIntent().getStringExtra("certificate_account").substring(6, 14);
			String str = AppUtils.formatDate(birth);
			birthYear = Integer.parseInt(birth.substring(0, 4));
			birthMonth = Integer.parseInt(birth.substring(4, 6));
			birthDay = Integer.parseInt(birth.substring(6, 8));
			birthdayButton.setText(str);
			birthdayButton.setEnabled(false);
		}

		longTermCheckBox = ((CheckBox) findViewById(R.id.account_fill_info_expire_date_long_forver));
		introducerScanImage = ((ImageView) findViewById(R.id.account_fill_info_introducer_iv));
		introducerScanImage.setOnClickListener(this);
		introducerEdit = ((EditText) findViewById(R.id.account_fill_info_introducer));
		introducerEdit.setOnClickListener(this);
	}

	private void showSexPicker() {
		if ((this.dictionaryMap.get(6) != null) && (this.dictionaryMap.get(6).size() >= 1)) {
			if (this.sexPopup == null) {
				this.sexPopup = AppUtils.createPopupWindow(this, R.layout.popup_district_select,
						R.style.PopupWindowStyle);
				this.sexWheel = ((WheelView) this.sexPopup.getContentView().findViewById(R.id.pop_district_select_area));
				this.sexPopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt)
						.setOnClickListener(new FillInfoPopupCloseListener(this));
				this.sexNames = new ArrayList<>();
				int i2 = 0;
				while (i2 < this.dictionaryMap.get(6).size()) {
					ArrayList<String> localArrayList1 = this.sexNames;
					String str1 = this.dictionaryMap.get(Integer.valueOf(6)).get(i2).name;
					localArrayList1.add(str1);
					i2++;
				}
				ArrayWheelAdapter localArrayWheelAdapter = new ArrayWheelAdapter(this, this.sexNames.toArray());
				this.sexWheel.setViewAdapter(localArrayWheelAdapter);
			}
			this.sexPopup.getContentView().findViewById(R.id.pop_time_select_ok_bt)
					.setOnClickListener(new IdentityTypeConfirmListener(this));
			this.sexPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
		}
	}

	private void showCityPicker() {
		if ((this.dictionaryMap.get(3)) != null) {
			int i2 = this.dictionaryMap.get(3).size();
			if (i2 >= 1) {
				if (this.cityPopup == null) {
					this.cityPopup = AppUtils.createPopupWindow(this, R.layout.popup_district_select, R.style.PopupWindowStyle);
					this.cityWheel = ((WheelView) this.cityPopup.getContentView().findViewById(R.id.pop_district_select_area));
					this.cityPopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt)
							.setOnClickListener(new CityPopupCloseListener(this));
					ArrayList<String> localArrayList1 = new ArrayList<>();
					int i3 = 0;
					while (i3 < this.dictionaryMap.get(3).size()) {
						ArrayList<String> localArrayList2 = localArrayList1;
						String str1 = this.dictionaryMap.get(Integer.valueOf(3)).get(i3).name;
						localArrayList2.add(str1);
						i3++;
					}
					ArrayWheelAdapter localArrayWheelAdapter = new ArrayWheelAdapter(this, localArrayList1.toArray());
					this.cityWheel.setViewAdapter(localArrayWheelAdapter);
				}
				this.cityPopup.getContentView().findViewById(R.id.pop_time_select_ok_bt)
						.setOnClickListener(new ThirdOptionConfirmListener(this));
				this.cityPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
			}
		}
	}

	public static boolean isEmail(String paramString) {
		return true;
	}

	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	private void showProvincePicker() {
		if ((dictionaryMap.get(2)) != null) {
			int i1 = dictionaryMap.get(2).size();
			if (i1 >= 1) {
				if (provincePopup == null) {
					provincePopup = AppUtils.createPopupWindow(this, R.layout.popup_district_select, R.style.PopupWindowStyle);
					provinceWheel = ((WheelView) provincePopup.getContentView().findViewById(R.id.pop_district_select_area));
					provincePopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt)
							.setOnClickListener(new ProvincePopupCloseListener(this));
					ArrayList<String> localArrayList1 = new ArrayList<>();
					int i2 = 0;
					while (i2 < dictionaryMap.get(2).size()) {
						ArrayList<String> localArrayList2 = localArrayList1;
						String str1 = dictionaryMap.get(Integer.valueOf(2)).get(i2).name;
						localArrayList2.add(str1);
						i2++;
					}
					ArrayWheelAdapter localArrayWheelAdapter = new ArrayWheelAdapter(this, localArrayList1.toArray());
					provinceWheel.setViewAdapter(localArrayWheelAdapter);
				}
				provincePopup.getContentView().findViewById(R.id.pop_time_select_ok_bt)
						.setOnClickListener(new CityConfirmListener(this));
				provincePopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
			}
		}
	}

	private void showJobPicker() {
		if ((dictionaryMap.get(1)) != null) {
			int i1 = dictionaryMap.get(1).size();
			if (i1 >= 1) {
				if (jobPopup == null) {
					jobPopup = AppUtils.createPopupWindow(this, R.layout.popup_district_select, R.style.PopupWindowStyle);
					jobWheel = ((WheelView) jobPopup.getContentView().findViewById(R.id.pop_district_select_area));
					jobPopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt)
							.setOnClickListener(new OccupationPopupCloseListener(this));
					ArrayList<String> localArrayList1 = new ArrayList<>();
					int i2 = 0;
					while (i2 < dictionaryMap.get(1).size()) {
						ArrayList<String> localArrayList2 = localArrayList1;
						String str1 = dictionaryMap.get(Integer.valueOf(1)).get(i2).name;
						localArrayList2.add(str1);
						i2++;
					}
					ArrayWheelAdapter localArrayWheelAdapter = new ArrayWheelAdapter(this, localArrayList1.toArray());
					jobWheel.setViewAdapter(localArrayWheelAdapter);
				}
				jobPopup.getContentView().findViewById(R.id.pop_time_select_ok_bt)
						.setOnClickListener(new DistrictConfirmListener(this));
				jobPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
			}
		}
	}

	private boolean validateInput() {
		boolean bool = true;
		if (TextUtils.isEmpty(sexButton.getText().toString().trim())) {
			DialogUtils.showMessageDialog(this, "提示", "请输入性别");
			bool = false;
		} else {
			if (!longTermCheckBox.isChecked()) {
				if (expireDateButton.getText().toString().trim().equals("请选择证件有效期")) {
					DialogUtils.showMessageDialog(this, "提示", "请选择证件有效期");
					return false;
				} else if (!expireDateChosen) {
					DialogUtils.showMessageDialog(this, "提示", "请选择证件有效期");
					return false;
				} else {
					invalidDate = expireDateButton.getText().toString().replaceAll("-", "").trim();
				}
			} else {
				invalidDate = "99991231";
			}

			if (TextUtils.isEmpty(provinceButton.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请选择省份");
				bool = false;
			} else if (TextUtils.isEmpty(cityButton.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请选择城市");
				bool = false;
			} else if (TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请输入通讯地址");
				bool = false;
			} else if (TextUtils.isEmpty(zipCodeEdit.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请输入邮政编码");
				bool = false;
			} else if (zipCodeEdit.getText().toString().trim().length() != 6) {
				DialogUtils.showMessageDialog(this, "提示", "邮政编码长度不符，请输入正确的邮政编码");
				bool = false;
			} else if (TextUtils.isEmpty(emailEdit.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请填写您的电子邮箱");
				bool = false;
			} else if (!isEmail(emailEdit.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "邮箱地址不符合规则，请重新输入，如1@qq.com");
				bool = false;
			} else if (TextUtils.isEmpty(birthdayButton.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请输入正确的出生日期");
				bool = false;
			} else if (!isAdult(birthYear, birthMonth, birthDay)) {
				DialogUtils.showMessageDialog(this, "提示", "您还未满18周岁，不能开户");
				bool = false;
			} else if (TextUtils.isEmpty(jobButton.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请输入您的职业");
				bool = false;
			} else {
				String str1 = passwordEdit.getText().toString().trim();
				String str2 = passwordAgainEdit.getText().toString().trim();
				if (TextUtils.isEmpty(str1)) {
					DialogUtils.showMessageDialog(this, "提示", "请输入交易密码");
					bool = false;
				} else if (TextUtils.isEmpty(str2)) {
					DialogUtils.showMessageDialog(this, "提示", "请再次输入交易密码");
					bool = false;
				} else if ((str1.length() < 6) || (str1.length() > 8)) {
					DialogUtils.showMessageDialog(this, "提示", "交易密码必须为6-8位数字和字母");
					bool = false;
				} else if ((str2.length() < 6) || (str2.length() > 8)) {
					DialogUtils.showMessageDialog(this, "提示", "确认密码必须为6-8位数字和字母");
					bool = false;
				} else if (!str1.equals(str2)) {
					DialogUtils.showMessageDialog(this, "提示", "您两次输入的密码不一致，请重新输入");
					bool = false;
				} else if (StringPatternUtil.isSequential(str1)) {
					DialogUtils.showMessageDialog(this, "提示", "密码不能为等差数列!");
					bool = false;
				} else if (StringPatternUtil.isRepeated(str1)) {
					DialogUtils.showMessageDialog(this, "提示", "密码不能为同一字符!");
					bool = false;
				} else if (!StringPatternUtil.isAlphanumeric(str1)) {
					DialogUtils.showMessageDialog(this, "提示", "密码必须为数字或字母!");
					bool = false;
				}
			}
		}
		return bool;
	}

	@Override
	public void doInUI(Bundle paramBundle) {
		String str1 = paramBundle.getString("responseData");
		int i1 = paramBundle.getInt("load_code");
		if (TextUtils.isEmpty(str1)) {
			DialogUtils.showMessageDialog(this, "", "获取数据失败");
		} else {
			switch (i1) {
			case 5:
				Status localStatus = (Status) JsonUtil
						.fromJson(app.parseStatusAndBody(str1)[0], Status.class);
				if ((localStatus != null) && ("0".equals(localStatus.resp_code))) {
					ChinaPayResultBean.Body.ChinaPayBean localChinaPayBean = (ChinaPayResultBean.Body.ChinaPayBean) getIntent()
							.getSerializableExtra("chinaPayBean");
					if (localChinaPayBean == null) {
						String str5 = encryptWithPublicKey(passwordEdit.getText().toString().trim());
						if (AppConfig.testMode) {
							if (TextUtils.isEmpty(str5)) {
								showEncryptError();
								break;
							}
						} else
							str5 = passwordEdit.getText().toString().trim();
						String str2 = LoginUrls.openAccountUrl + "customerappellation="
								+ getIntent().getStringExtra("name") + "&identity_type="
								+ getIntent().getStringExtra("type") + "&identityno="
								+ getIntent().getStringExtra("certificate_account") + "&bankacco="
								+ getIntent().getStringExtra("bankacco") + "&bankname=工商银行" + "&sex="
								+ sexId + "&birthday=" + birthdayButton.getText().toString().replaceAll("-", "")
								+ "&workcode=" + workCode + "&communicationaddr="
								+ encodeParam(addressEdit.getText().toString()) + "&email="
								+ encodeParam(emailEdit.getText().toString()) + "&zipcode="
								+ zipCodeEdit.getText().toString() + "&mobile="
								+ getIntent().getStringExtra("phone") + "&invalidate="
								+ invalidDate + "&tradepassword="
								+ str5 + "&"
								+ app.buildCommonParams("?");
						networkRequester.load(this, AppConfig.createArgsBundle(str2, 4, null));
						break;
					}
					openAccount.setBankserial(localChinaPayBean.getBankserial());
					openAccount.setBankname(localChinaPayBean.getBankname());
					openAccount.setCapitalmode(localChinaPayBean.getCapitalmode());
					openAccount.setCpflag(localChinaPayBean.getCpflag());
					openAccount.setCustcardstat(localChinaPayBean.getCustcardstat());
					openAccount.setCustomerappellation(localChinaPayBean.getCustomerappellation());
					openAccount.setCuststat(localChinaPayBean.getCuststat());
					openAccount.setEmail(emailEdit.getText().toString());
					openAccount.setHandset(phoneText.getText().toString());
					openAccount.setInvalidate(invalidDate);

					openAccount.setSex(this.sexId);

					String str3 = encryptWithPublicKey(passwordEdit.getText().toString().trim());
					if (AppConfig.testMode) {
						if (TextUtils.isEmpty(str3)) {
							showEncryptError();
							break;
						}
					} else
						str3 = passwordEdit.getText().toString().trim();
					openAccount.setTradepassword(str3);
					if ("M".equals(localChinaPayBean.getCapitalmode()))
						openAccount.setInterfacetype("1");
					openAccount.setIdentity_type(localChinaPayBean.getIdentity_type());
					openAccount.setIdentityno(localChinaPayBean.getIdentityno());
					openAccount.setBankacco(localChinaPayBean.getBankacco());
					openAccount.setWorkcode(workCode);
					openAccount.setZipcode(zipCodeEdit.getText().toString());
					openAccount.setCommunicationaddr(addressEdit.getText().toString());
					openAccount.setDetailcapitalmode(localChinaPayBean
							.getDetailcapitalmode());
					openAccount.setRecommender(recommender);
					openAccount.setYinliancdcard(TextUtils.isEmpty(localChinaPayBean
							.getYinliancdcard()) ? "" : localChinaPayBean.getYinliancdcard());

					String str4 = app.buildQueryString(LoginUrls.payOpenAccountUrl, openAccount);
					LogUtil.info("FillInfoActivity", "开户请求： " + LoginUrls.payOpenAccountUrl);
					networkRequester.load(this, AppConfig.createArgsBundle(str4, 4, null));
					break;
				}

				DialogUtils.showMessageDialog(this, "提示", localStatus != null ? localStatus.resp_msg : "获取数据失败");
				break;
			case 6:
			case 1:
			case 2:
			case 3:
				QueryDictionaryBean localQueryDictionaryBean = (QueryDictionaryBean) JsonUtil
						.fromJson(str1, QueryDictionaryBean.class);
				if ((localQueryDictionaryBean != null) && ("0".equals(localQueryDictionaryBean.status.resp_code))) {
					this.dictionaryMap.put(Integer.valueOf(i1), localQueryDictionaryBean.body.identity);
				}

				break;
			case 4:
				Status localStatus2 = (Status) JsonUtil
						.fromJson(app.parseStatusAndBody(str1)[0], Status.class);
				if ((localStatus2 != null) && "0".equals(localStatus2.resp_code)) {
					Intent localIntent = new Intent(this,
							RegisteredSucceedActivity.class);
					startActivity(localIntent);
					finish();
				} else {
					DialogUtils.showMessageDialog(this, "", localStatus2 != null ? localStatus2.resp_msg : "获取数据失败");
				}
			}

		}
	}

	@Override
	protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);

		switch (paramInt1) {
		case 1:
			if (paramInt2 == Activity.RESULT_OK) {
				String str1 = paramIntent.getExtras().getString("result");
				if ((!TextUtils.isEmpty(str1)) && (str1.contains(":")) && (str1.contains("ICCellPhone:"))) {

					if (!TextUtils.isEmpty(str1)) {
						// Scanned text holds one "key:value" pair per line
						String[] arrayOfString = str1.split("\n");
						Map<String, String> localMap = new HashMap<>();
						for (int i = 0; i < arrayOfString.length; i++) {
							String[] arrayOfString2 = arrayOfString[i].split(":");
							if (arrayOfString2.length > 1) {
								localMap.put(arrayOfString2[0], arrayOfString2[1]);
							}
						}
						String str2 = "";
						for (Map.Entry<String, String> entry : localMap.entrySet()) {
							if (entry.getKey().equals("ICCellPhone")) {
								str2 = CryptoUtil.decrypt("CRYPTO_KEY_PLACEHOLDER", entry.getValue());
								try {
									recommender = new String(str2.getBytes("ISO-8859-1"),
											"gbk");
									introducerEdit.setText(recommender);
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
							}
						}

						if (TextUtils.isEmpty(str2)) {
							Toast.makeText(this, "不支持此二维码解析", 0).show();
						}
					}

				} else {
					Toast.makeText(this, "不支持此二维码解析", 0).show();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.account_fill_info_sex: {
			hideKeyboard(view.getWindowToken());
			showSexPicker();
		}
			break;
		case R.id.account_fill_info_province: {
			hideKeyboard(view.getWindowToken());
			showProvincePicker();
		}
			break;

		case R.id.account_fill_info_city: {
			hideKeyboard(view.getWindowToken());
			if (cityList.size() > 0)
				showCityPicker();
			else {
				DialogUtils.showMessageDialog(this, "提示", "请先选择省份");
			}
		}
			break;

		case R.id.account_fill_info_expire_date:
			Time localTime = new Time();
			localTime.setToNow();
			showDatePicker((Button) findViewById(R.id.account_fill_info_expire_date), 2);
			break;

		case R.id.account_fill_info_birthday:
			hideKeyboard(view.getWindowToken());
			showDatePicker((Button) findViewById(R.id.account_fill_info_birthday), 1);
			break;

		case R.id.account_fill_info_job:
			hideKeyboard(view.getWindowToken());
			showJobPicker();
			break;
		case R.id.account_fill_info_submit:
			if (validateInput()) {
				checkTradePassword();
			}

			break;
		case R.id.account_fill_info_introducer_iv:
			Intent localIntent = new Intent();
			localIntent.setClass(this, CaptureActivity.class);
			localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(localIntent, 1);
			break;
		default:
			super.onClick(view);
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		openAccount = new OpenAccount();
		this.identityType = getIntent().getStringExtra("type");
		setTitle2("填写资料");
		hideConfirmButton();
		showImageView();
		initViews();
		queryDictionary("职业", 1);
	}

	@Override
	protected void onResume() {
		queryDictionary("省份", 2);
		queryDictionary("性别", 6);
		super.onResume();
	}
}
