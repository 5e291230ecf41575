/*
 * Collects the remaining account-opening details (sex, ID expiry, region, address, zip code,
 * email, birthday, job, trade password, optional introducer) and submits them in two network
 * steps. onCreate and onResume request dictionary lists, and doInUI files each list in
 * dictionaryMap under its load code, where the wheel pickers read it. Pressing submit runs
 * validateInput, then checkTradePassword sends a weak-password check (load code 5). A success
 * answer in doInUI builds the open-account request (load code 4), and its success answer opens
 * RegisteredSucceedActivity. validateInput must run first because it writes invalidDate, which the
 * open-account request reads.
 */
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
import com.eldeto.IcbcAppcation;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FillInfoActivity extends ICBCRootActivity {

	/**
	 * When checked, validateInput skips the expiry-date checks and sends the fixed value 99991231
	 * as invalidDate.
	 */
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
	/**
	 * Both ids go into both forms of the open-account request; sexId is filled in initViews when
	 * the intent carries a complete preset sex.
	 */
	String workCode;
	String sexId;
	/**
	 * Created in onCreate; it is filled and sent only on the path where the intent carries a
	 * chinaPayBean.
	 */
	private OpenAccount openAccount;
	/**
	 * Filled from a scanned QR code in onActivityResult and copied into openAccount as the
	 * recommender.
	 */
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
	/**
	 * Read by isAdult with a 1-based month; initViews fills them from the certificate number for
	 * identity type "0", and they stay 0 in this class otherwise.
	 */
	int birthYear;
	int birthMonth;
	int birthDay;
	/**
	 * Written by validateInput and read when doInUI builds the open-account request, so it only
	 * holds a real value after validation has passed.
	 */
	private String invalidDate = "";
	ArrayList<QueryDictionaryBean.Identity> provinceList = new ArrayList<>();
	ArrayList<QueryDictionaryBean.Identity> cityList = new ArrayList<>();
	ArrayList<QueryDictionaryBean.Identity> districtList = new ArrayList<>();
	ArrayList<String> sexNames = null;
	/**
	 * Key is the load code of the dictionary request: 1 job, 2 province, 3 city, 6 sex; each value
	 * is the identity list from that response.
	 */
	HashMap<Integer, ArrayList<QueryDictionaryBean.Identity>> dictionaryMap = new HashMap<>();
	private String identityType = "";
	/**
	 * validateInput rejects submission while this is false, unless the long-term box is checked.
	 */
	boolean expireDateChosen = false;
	int selectedIndex = 0;
	/**
	 * Offset added to the year wheel index to get the real year in updateDays.
	 */
	private int yearWheelStart;

	// mode 1: birthday (years up to now), mode 2: expiry date (next 100 years)
	private void showDatePicker(Button targetButton, int mode) {
		// A new popup is built on every call, unlike the dictionary pickers, which reuse theirs;
		// year and month changes both refresh the day wheel through one shared listener.
		this.datePopup = AppUtils.createPopupWindow(this, R.layout.popup_time_select, R.style.PopupWindowStyle);
		this.yearWheel = ((WheelView) this.datePopup.getContentView().findViewById(R.id.pop_time_select_year));
		this.monthWheel = ((WheelView) this.datePopup.getContentView().findViewById(R.id.pop_time_select_month));
		this.dayWheel = ((WheelView) this.datePopup.getContentView().findViewById(R.id.pop_time_select_day));
		this.datePopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt).setOnClickListener(new DatePopupCloseListener(this));
		DateWheelChangeListener changeListener = new DateWheelChangeListener(this);
		this.yearWheel.addChangingListener(changeListener);
		this.monthWheel.addChangingListener(changeListener);
		Calendar now = Calendar.getInstance();
		int thisYear = now.get(Calendar.YEAR);
		int thisMonth = now.get(Calendar.MONTH);
		int today = now.get(Calendar.DATE);
		// Mode 1 offers years 0 through the current year, so a wheel index equals its year; mode 2
		// offers the current year to 100 years later. Any other mode leaves both bounds at 0.
		int firstYear = 0;
		int lastYear = 0;
		switch (mode) {
		case 1:
			lastYear = thisYear;
			break;
		case 2:
			lastYear = thisYear + 100;
			firstYear = thisYear;
		}
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(this, firstYear, lastYear, "%d年");
		this.yearWheelStart = firstYear;
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(this, 1, 12, "%d月");
		this.yearWheel.setViewAdapter(yearAdapter);
		this.monthWheel.setViewAdapter(monthAdapter);
		// With mode 1's start of 0, index thisYear selects the current year.
		this.yearWheel.setCurrentItem(thisYear);
		// Calendar.MONTH is 0-based, matching the wheel where index 0 shows 1月.
		this.monthWheel.setCurrentItem(thisMonth);
		// The day adapter's length depends on year and month, so it is rebuilt before the day
		// index (date minus one) is set.
		updateDays(this.yearWheel, this.monthWheel, this.dayWheel);
		this.dayWheel.setCurrentItem(today - 1);
		this.datePopup.getContentView().findViewById(R.id.pop_time_select_ok_bt).setOnClickListener(new DateConfirmListener(this, mode, targetButton));
		this.datePopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
	}

	// Refills the day wheel with the number of days of the selected month
	void updateDays(WheelView year, WheelView month, WheelView day) {
		Calendar calendar = Calendar.getInstance();
		// Setting the date to 1 first keeps set(MONTH) from rolling over: on the 31st, moving to a
		// 30-day month would otherwise land in the next month.
		calendar.set(Calendar.DATE, 1);
		calendar.set(Calendar.YEAR, yearWheelStart + year.getCurrentItem());
		calendar.set(Calendar.MONTH, month.getCurrentItem());
		int daysInMonth = calendar.getActualMaximum(Calendar.DATE);
		day.setViewAdapter(new NumericWheelAdapter(this, 1, daysInMonth, "%d日"));
		// Keeps the chosen day inside the new month: index 30 (day 31) moved to a 28-day month
		// gives min(28, 31) - 1 = 27, day 28.
		day.setCurrentItem(Math.min(daysInMonth, day.getCurrentItem() + 1) - 1, true);
	}

	void queryDictionary(String dictName, int loadCode) {
		// The load code travels in the request bundle and comes back as "load_code", which picks
		// the branch in doInUI.
		String str = DictionaryUrls.dictionaryUrl + app.buildCommonParams("") + "&dictname=" + dictName;
		networkRequester.load(this, AppConfig.createArgsBundle(str, loadCode, null));
	}

	// True when the given birth date is at least 18 years ago
	private boolean isAdult(int year, int month, int day) {
		boolean adult = false;
		Calendar now = Calendar.getInstance();
		int thisYear = now.get(Calendar.YEAR);
		int thisMonth = 1 + now.get(Calendar.MONTH);
		int today = now.get(Calendar.DATE);
		// More than 18 years apart is always adult; exactly 18 compares month, then day. If today
		// is the 10th of month 5, a birth date 18 years back on the 10th of month 5 passes, while
		// one in month 6 fails.
		if (thisYear - year >= 18) {
			if (thisYear - year != 18)
				adult = true;
			else if (thisMonth == month) {
				if (today >= day) {
					adult = true;
				}
			} else if (thisMonth > month) {
				adult = true;
			}
		}
		return adult;
	}

	private void checkTradePassword() {
		// In test mode the encrypted password is sent and an empty encryption result stops the
		// request; otherwise the plain trimmed text is sent.
		String tradePassword = encryptWithPublicKey(this.passwordEdit.getText().toString().trim());
		if (AppConfig.testMode) {
			if (TextUtils.isEmpty(tradePassword)) {
				showEncryptError();
				return;
			}
		} else {
			tradePassword = this.passwordEdit.getText().toString().trim();
		}
		// Load code 5 sends the answer to the weak-password branch of doInUI, which issues the
		// actual open-account request.
		String url = LoginUrls.checkWeakPwdUrl + "identity_type=" + getIntent().getStringExtra("type")
				+ "&identityno=" + getIntent().getStringExtra("certificate_account") + "&tradepassword="
				+ tradePassword + "&" + app.buildCommonParams("?");
		LogUtil.info("FillInfoActivity", "开户第个界面的提交请求： " + LoginUrls.checkWeakPwdUrl);
		networkRequester.load(this, AppConfig.createArgsBundle(url, 5, null));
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
		QueryDictionaryBean.Identity presetSex = (QueryDictionaryBean.Identity) getIntent()
				.getSerializableExtra("sex");
		// A preset sex is used only when the object and both its id and name are non-empty; it
		// then fixes the button and sexId, otherwise the button opens the sex picker.
		if ((presetSex == null) || (TextUtils.isEmpty(presetSex.id)) || (TextUtils.isEmpty(presetSex.name))) {
			sexButton.setOnClickListener(this);
		} else {
			sexButton.setText(presetSex.name);
			sexId = presetSex.id;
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
		// Nothing happens until the sex dictionary (load code 6) has arrived with at least one
		// entry.
		if ((this.dictionaryMap.get(6) != null) && (this.dictionaryMap.get(6).size() >= 1)) {
			if (this.sexPopup == null) {
				this.sexPopup = AppUtils.createPopupWindow(this, R.layout.popup_district_select,
						R.style.PopupWindowStyle);
				this.sexWheel = ((WheelView) this.sexPopup.getContentView().findViewById(R.id.pop_district_select_area));
				this.sexPopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt)
						.setOnClickListener(new FillInfoPopupCloseListener(this));
				// Names are captured only when the popup is first built, so later dictionary
				// refreshes from onResume do not change the wheel's entries.
				this.sexNames = new ArrayList<>();
				int index = 0;
				while (index < this.dictionaryMap.get(6).size()) {
					String name = this.dictionaryMap.get(Integer.valueOf(6)).get(index).name;
					this.sexNames.add(name);
					index++;
				}
				ArrayWheelAdapter adapter = new ArrayWheelAdapter(this, this.sexNames.toArray());
				this.sexWheel.setViewAdapter(adapter);
			}
			// The OK listener is attached again on each show; the cancel listener is set once with
			// the popup.
			this.sexPopup.getContentView().findViewById(R.id.pop_time_select_ok_bt)
					.setOnClickListener(new IdentityTypeConfirmListener(this));
			this.sexPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
		}
	}

	private void showCityPicker() {
		// The city picker needs the load code 3 list; like the other pickers it builds its popup
		// once and reuses it.
		if ((this.dictionaryMap.get(3)) != null) {
			int count = this.dictionaryMap.get(3).size();
			if (count >= 1) {
				if (this.cityPopup == null) {
					this.cityPopup = AppUtils.createPopupWindow(this, R.layout.popup_district_select, R.style.PopupWindowStyle);
					this.cityWheel = ((WheelView) this.cityPopup.getContentView().findViewById(R.id.pop_district_select_area));
					this.cityPopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt)
							.setOnClickListener(new CityPopupCloseListener(this));
					ArrayList<String> names = new ArrayList<>();
					int index = 0;
					while (index < this.dictionaryMap.get(3).size()) {
						String name = this.dictionaryMap.get(Integer.valueOf(3)).get(index).name;
						names.add(name);
						index++;
					}
					ArrayWheelAdapter adapter = new ArrayWheelAdapter(this, names.toArray());
					this.cityWheel.setViewAdapter(adapter);
				}
				this.cityPopup.getContentView().findViewById(R.id.pop_time_select_ok_bt)
						.setOnClickListener(new ThirdOptionConfirmListener(this));
				this.cityPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
			}
		}
	}

	public static boolean isEmail(String email) {
		return true;
	}

	private void showProvincePicker() {
		// Opens only after the province dictionary (load code 2) has arrived non-empty.
		if ((dictionaryMap.get(2)) != null) {
			int count = dictionaryMap.get(2).size();
			if (count >= 1) {
				if (provincePopup == null) {
					provincePopup = AppUtils.createPopupWindow(this, R.layout.popup_district_select, R.style.PopupWindowStyle);
					provinceWheel = ((WheelView) provincePopup.getContentView().findViewById(R.id.pop_district_select_area));
					provincePopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt)
							.setOnClickListener(new ProvincePopupCloseListener(this));
					ArrayList<String> names = new ArrayList<>();
					int index = 0;
					while (index < dictionaryMap.get(2).size()) {
						String name = dictionaryMap.get(Integer.valueOf(2)).get(index).name;
						names.add(name);
						index++;
					}
					ArrayWheelAdapter adapter = new ArrayWheelAdapter(this, names.toArray());
					provinceWheel.setViewAdapter(adapter);
				}
				provincePopup.getContentView().findViewById(R.id.pop_time_select_ok_bt)
						.setOnClickListener(new CityConfirmListener(this));
				provincePopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
			}
		}
	}

	private void showJobPicker() {
		// Opens only after the job dictionary (load code 1), requested in onCreate, has arrived
		// non-empty.
		if ((dictionaryMap.get(1)) != null) {
			int count = dictionaryMap.get(1).size();
			if (count >= 1) {
				if (jobPopup == null) {
					jobPopup = AppUtils.createPopupWindow(this, R.layout.popup_district_select, R.style.PopupWindowStyle);
					jobWheel = ((WheelView) jobPopup.getContentView().findViewById(R.id.pop_district_select_area));
					jobPopup.getContentView().findViewById(R.id.pop_time_select_cancel_bt)
							.setOnClickListener(new OccupationPopupCloseListener(this));
					ArrayList<String> names = new ArrayList<>();
					int index = 0;
					while (index < dictionaryMap.get(1).size()) {
						String name = dictionaryMap.get(Integer.valueOf(1)).get(index).name;
						names.add(name);
						index++;
					}
					ArrayWheelAdapter adapter = new ArrayWheelAdapter(this, names.toArray());
					jobWheel.setViewAdapter(adapter);
				}
				jobPopup.getContentView().findViewById(R.id.pop_time_select_ok_bt)
						.setOnClickListener(new DistrictConfirmListener(this));
				jobPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
			}
		}
	}

	private boolean validateInput() {
		boolean valid = true;
		// Checks run in a fixed order and only the first failure is shown in a dialog; the expiry
		// checks return at once, while the others set valid to false and reach the final return.
		if (TextUtils.isEmpty(sexButton.getText().toString().trim())) {
			DialogUtils.showMessageDialog(this, "提示", "请输入性别");
			valid = false;
		} else {
			if (!longTermCheckBox.isChecked()) {
				// Expiry fails if the button still shows its prompt text or expireDateChosen is
				// false; otherwise the button text in yyyy-MM-dd form loses its dashes and becomes
				// eight digits.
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
				// invalidDate is set here even if a later check fails, so it is rewritten on every
				// attempt.
				invalidDate = "99991231";
			}

			if (TextUtils.isEmpty(provinceButton.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请选择省份");
				valid = false;
			} else if (TextUtils.isEmpty(cityButton.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请选择城市");
				valid = false;
			} else if (TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请输入通讯地址");
				valid = false;
			} else if (TextUtils.isEmpty(zipCodeEdit.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请输入邮政编码");
				valid = false;
			} else if (zipCodeEdit.getText().toString().trim().length() != 6) {
				DialogUtils.showMessageDialog(this, "提示", "邮政编码长度不符，请输入正确的邮政编码");
				valid = false;
			} else if (TextUtils.isEmpty(emailEdit.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请填写您的电子邮箱");
				valid = false;
			} else if (!isEmail(emailEdit.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "邮箱地址不符合规则，请重新输入，如1@qq.com");
				valid = false;
			} else if (TextUtils.isEmpty(birthdayButton.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请输入正确的出生日期");
				valid = false;
			} else if (!isAdult(birthYear, birthMonth, birthDay)) {
				DialogUtils.showMessageDialog(this, "提示", "您还未满18周岁，不能开户");
				valid = false;
			} else if (TextUtils.isEmpty(jobButton.getText().toString().trim())) {
				DialogUtils.showMessageDialog(this, "提示", "请输入您的职业");
				valid = false;
			} else {
				String password = passwordEdit.getText().toString().trim();
				String passwordAgain = passwordAgainEdit.getText().toString().trim();
				if (TextUtils.isEmpty(password)) {
					DialogUtils.showMessageDialog(this, "提示", "请输入交易密码");
					valid = false;
				} else if (TextUtils.isEmpty(passwordAgain)) {
					DialogUtils.showMessageDialog(this, "提示", "请再次输入交易密码");
					valid = false;
				} else if ((password.length() < 6) || (password.length() > 8)) {
					DialogUtils.showMessageDialog(this, "提示", "交易密码必须为6-8位数字和字母");
					valid = false;
				} else if ((passwordAgain.length() < 6) || (passwordAgain.length() > 8)) {
					DialogUtils.showMessageDialog(this, "提示", "确认密码必须为6-8位数字和字母");
					valid = false;
				} else if (!password.equals(passwordAgain)) {
					DialogUtils.showMessageDialog(this, "提示", "您两次输入的密码不一致，请重新输入");
					valid = false;
				} else if (StringPatternUtil.isSequential(password)) {
					DialogUtils.showMessageDialog(this, "提示", "密码不能为等差数列!");
					valid = false;
				} else if (StringPatternUtil.isRepeated(password)) {
					DialogUtils.showMessageDialog(this, "提示", "密码不能为同一字符!");
					valid = false;
				} else if (!StringPatternUtil.isAlphanumeric(password)) {
					DialogUtils.showMessageDialog(this, "提示", "密码必须为数字或字母!");
					valid = false;
				}
			}
		}
		return valid;
	}

	@Override
	public void doInUI(Bundle bundle) {
		String responseData = bundle.getString("responseData");
		int loadCode = bundle.getInt("load_code");
		// An empty response ends in a generic failure dialog whatever the load code.
		if (TextUtils.isEmpty(responseData)) {
			DialogUtils.showMessageDialog(this, "", "获取数据失败");
		} else {
			switch (loadCode) {
			// Weak-password check answer: resp_code "0" continues to the open-account request, and
			// any other result shows the server message.
			case 5:
				Status checkStatus = (Status) JsonUtil
						.fromJson(app.parseStatusAndBody(responseData)[0], Status.class);
				if ((checkStatus != null) && ("0".equals(checkStatus.resp_code))) {
					ChinaPayResultBean.Body.ChinaPayBean chinaPayBean = (ChinaPayResultBean.Body.ChinaPayBean) getIntent()
							.getSerializableExtra("chinaPayBean");
					// Without a chinaPayBean extra, the request is built directly from intent
					// extras and form fields.
					if (chinaPayBean == null) {
						String tradePassword = encryptWithPublicKey(passwordEdit.getText().toString().trim());
						// In test mode an empty encryption result shows an error, and the break
						// leaves the switch without sending anything.
						if (AppConfig.testMode) {
							if (TextUtils.isEmpty(tradePassword)) {
								showEncryptError();
								break;
							}
						} else
							tradePassword = passwordEdit.getText().toString().trim();
						// Only the address and email pass through encodeParam; the other values
						// are appended as they are.
						String url = LoginUrls.openAccountUrl + "customerappellation="
								+ getIntent().getStringExtra("name") + "&identity_type="
								+ getIntent().getStringExtra("type") + "&identityno="
								+ getIntent().getStringExtra("certificate_account") + "&bankacco="
								+ getIntent().getStringExtra("bankacco") + "&bankname=工商银行" + "&sex="
								+ sexId + "&birthday=" + birthdayButton.getText().toString().replaceAll("-", "")
								+ "&workcode=" + workCode + "&communicationaddr="
								+ IcbcAppcation.encodeParam(addressEdit.getText().toString()) + "&email="
								+ IcbcAppcation.encodeParam(emailEdit.getText().toString()) + "&zipcode="
								+ zipCodeEdit.getText().toString() + "&mobile="
								+ getIntent().getStringExtra("phone") + "&invalidate="
								+ invalidDate + "&tradepassword="
								+ tradePassword + "&"
								+ app.buildCommonParams("?");
						networkRequester.load(this, AppConfig.createArgsBundle(url, 4, null));
						break;
					}
					// With a chinaPayBean the OpenAccount object combines the payment result with
					// the form fields and is turned into a query string.
					openAccount.setBankserial(chinaPayBean.getBankserial());
					openAccount.setBankname(chinaPayBean.getBankname());
					openAccount.setCapitalmode(chinaPayBean.getCapitalmode());
					openAccount.setCpflag(chinaPayBean.getCpflag());
					openAccount.setCustcardstat(chinaPayBean.getCustcardstat());
					openAccount.setCustomerappellation(chinaPayBean.getCustomerappellation());
					openAccount.setCuststat(chinaPayBean.getCuststat());
					openAccount.setEmail(emailEdit.getText().toString());
					openAccount.setHandset(phoneText.getText().toString());
					openAccount.setInvalidate(invalidDate);

					openAccount.setSex(this.sexId);

					String tradePassword = encryptWithPublicKey(passwordEdit.getText().toString().trim());
					if (AppConfig.testMode) {
						if (TextUtils.isEmpty(tradePassword)) {
							showEncryptError();
							break;
						}
					} else
						tradePassword = passwordEdit.getText().toString().trim();
					openAccount.setTradepassword(tradePassword);
					// Capital mode "M" also sets the interface type to "1"; otherwise the
					// interface type stays unset.
					if ("M".equals(chinaPayBean.getCapitalmode()))
						openAccount.setInterfacetype("1");
					openAccount.setIdentity_type(chinaPayBean.getIdentity_type());
					openAccount.setIdentityno(chinaPayBean.getIdentityno());
					openAccount.setBankacco(chinaPayBean.getBankacco());
					openAccount.setWorkcode(workCode);
					openAccount.setZipcode(zipCodeEdit.getText().toString());
					openAccount.setCommunicationaddr(addressEdit.getText().toString());
					openAccount.setDetailcapitalmode(chinaPayBean
							.getDetailcapitalmode());
					openAccount.setRecommender(recommender);
					// An empty or null card value is sent as an empty string.
					openAccount.setYinliancdcard(TextUtils.isEmpty(chinaPayBean
							.getYinliancdcard()) ? "" : chinaPayBean.getYinliancdcard());

					String url = app.buildQueryString(LoginUrls.payOpenAccountUrl, openAccount);
					LogUtil.info("FillInfoActivity", "开户请求： " + LoginUrls.payOpenAccountUrl);
					networkRequester.load(this, AppConfig.createArgsBundle(url, 4, null));
					break;
				}

				// Reached only when the check failed; a response that cannot be parsed shows the
				// generic failure text.
				DialogUtils.showMessageDialog(this, "提示", checkStatus != null ? checkStatus.resp_msg : "获取数据失败");
				break;
			case 6:
			case 1:
			case 2:
			case 3:
				// Dictionary answers for job, province, city and sex share one parser.
				QueryDictionaryBean dictionaryBean = (QueryDictionaryBean) JsonUtil
						.fromJson(responseData, QueryDictionaryBean.class);
				if ((dictionaryBean != null) && ("0".equals(dictionaryBean.status.resp_code))) {
					// A successful answer replaces the earlier list for that code; a failed one
					// leaves the old list in place.
					this.dictionaryMap.put(Integer.valueOf(loadCode), dictionaryBean.body.identity);
				}

				break;
			// Open-account answer: success leaves this screen for the success page, and failure
			// shows the server message.
			case 4:
				Status openStatus = (Status) JsonUtil
						.fromJson(app.parseStatusAndBody(responseData)[0], Status.class);
				if ((openStatus != null) && "0".equals(openStatus.resp_code)) {
					Intent intent = new Intent(this,
							RegisteredSucceedActivity.class);
					startActivity(intent);
					finish();
				} else {
					DialogUtils.showMessageDialog(this, "", openStatus != null ? openStatus.resp_msg : "获取数据失败");
				}
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 is the QR scan started from the introducer icon in onClick.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				String result = data.getExtras().getString("result");
				// The scanned text must contain "ICCellPhone:", otherwise the toast reports an
				// unsupported code.
				if ((!TextUtils.isEmpty(result)) && (result.contains(":")) && (result.contains("ICCellPhone:"))) {

					if (!TextUtils.isEmpty(result)) {
						// Scanned text holds one "key:value" pair per line
						String[] lines = result.split("\n");
						Map<String, String> pairs = new HashMap<>();
						for (int i = 0; i < lines.length; i++) {
							// Only the first two pieces are kept, so a value containing ":" is cut
							// at its first colon; when a key repeats, its last line wins.
							String[] keyValue = lines[i].split(":");
							if (keyValue.length > 1) {
								pairs.put(keyValue[0], keyValue[1]);
							}
						}
						String decrypted = "";
						for (Map.Entry<String, String> entry : pairs.entrySet()) {
							if (entry.getKey().equals("ICCellPhone")) {
								// The decrypted value has its bytes reread from ISO-8859-1 as GBK
								// before it becomes the recommender; on an encoding error the
								// field stays unchanged.
								decrypted = CryptoUtil.decrypt("CRYPTO_KEY_PLACEHOLDER", entry.getValue());
								try {
									recommender = new String(decrypted.getBytes("ISO-8859-1"),
											"gbk");
									introducerEdit.setText(recommender);
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
							}
						}

						// A matching key that decrypts to an empty string also ends in the
						// unsupported-code toast.
						if (TextUtils.isEmpty(decrypted)) {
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
			// The city picker opens only when cityList has entries; otherwise the user is asked to
			// choose a province first.
			if (cityList.size() > 0)
				showCityPicker();
			else {
				DialogUtils.showMessageDialog(this, "提示", "请先选择省份");
			}
		}
			break;

		case R.id.account_fill_info_expire_date:
			Time now = new Time();
			now.setToNow();
			// Mode 2 offers future years for the certificate expiry; the keyboard is not hidden on
			// this path.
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
			// Submission begins the chain: validation, the weak-password check (code 5), then the
			// open-account request (code 4).
			if (validateInput()) {
				checkTradePassword();
			}

			break;
		case R.id.account_fill_info_introducer_iv:
			Intent intent = new Intent();
			intent.setClass(this, CaptureActivity.class);
			// CLEAR_TOP removes any activities above an existing scanner instance; the result
			// comes back to onActivityResult with request code 1.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 1);
			break;
		default:
			// Views not handled here are passed to the base activity.
			super.onClick(view);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		openAccount = new OpenAccount();
		// identityType must be set before initViews, which uses it to decide whether the birthday
		// comes from the certificate number.
		this.identityType = getIntent().getStringExtra("type");
		setTitle2("填写资料");
		hideConfirmButton();
		showImageView();
		initViews();
		// The job list is requested once per creation.
		queryDictionary("职业", 1);
	}

	@Override
	protected void onResume() {
		// Province and sex lists are requested again on every resume, replacing their
		// dictionaryMap entries when the answers succeed.
		queryDictionary("省份", 2);
		queryDictionary("性别", 6);
		super.onResume();
	}
}
