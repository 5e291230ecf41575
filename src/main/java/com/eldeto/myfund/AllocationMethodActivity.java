/*
 * Lets the user switch a held fund between cash dividends (melonMethod 1) and dividend
 * reinvestment (0) and submits the change. onCreate takes the first entry of the "sameFundList"
 * extra, initViews preselects the radio button that matches its current melonmethod, and the OK
 * button builds the request URL from that fund and melonMethod and sends it with load code 1.
 * doInUI shows a success dialog for load code 1 when checkResponseStatus accepts the reply. A
 * RESULT_OK result for request code 107 passes RESULT_OK back and closes the screen.
 */
package com.eldeto.myfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.JsonUtil;

import java.util.ArrayList;

/**
 * 分配方式修改
 */
public class AllocationMethodActivity extends ICBCRootActivity {
	/** 基金名称 */
	private TextView fundNameView;
	/** 分配方式说明 */
	private TextView methodDescView;
	/** 分配方式选择 */
	private RadioGroup methodGroup;
	/** 返回 */
	private Button backButton;
	/** 确定 */
	private Button submitButton;
	/** 要修改的方式 1 现金分红 0 红利再投 */
	int melonMethod=1;
	
	/** 基金信息 */
	private FundInfo fundInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The prompt type is set before the base onCreate runs, so it is already in place during
		// the base class's setup.
		setWarmPromptType(OperationType.SET_BONUS);
		super.onCreate(savedInstanceState);
		setTitle2("分红修改确认");
		hideConfirmButton();
		ArrayList<FundInfo> sameFundList = (ArrayList<FundInfo>) getIntent().getSerializableExtra("sameFundList");
		// get(0) needs a non-empty list; a missing extra or an empty list fails here.
		fundInfo = sameFundList.get(0);
		initViews();
	}

	/** 初始化界面元素 */
	private void initViews() {
		// btn_create is bound as back and btn_cancle as submit; onClick dispatches on these same
		// ids, so the two must stay in step.
		backButton = (Button) findViewById(R.id.btn_create);
		backButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.btn_cancle);
		submitButton.setOnClickListener(this);

		fundNameView = (TextView) findViewById(R.id.textView_fundName);
		methodDescView = (TextView) findViewById(R.id.textView_allocationMethod);
		methodGroup = (RadioGroup) findViewById(R.id.radioGroup_allocationMethod);

		if (fundInfo != null) {
			fundNameView.setText(fundInfo.fundname);
			// "0" checks radio1 and sets melonMethod to 0, and "1" checks radio0 and keeps the
			// default 1; any other value leaves no button checked and melonMethod at 1.
			if (fundInfo.melonmethod.equals("0")) {
				methodGroup.check(R.id.radio1);
				methodDescView.setText("红利再投资");
				melonMethod = 0;
			} else if (fundInfo.melonmethod.equals("1")) {
				methodGroup.check(R.id.radio0);
				methodDescView.setText("现金分红");
			}
		}
		// The listener is attached after the preselection, so the check() calls above do not reach
		// it.
		methodGroup.setOnCheckedChangeListener(new AllocationMethodCheckListener(this));
	}
	
	/** 提交方式修改 */
	private void submitMethodChange(){
		// melonMethod is sent as it stands. It starts from fundInfo.melonmethod ("0" gives 0, else 1).
		// The common params follow a trailing '&'.
		String bonusUrl = TradeUrls.bonusUrl+"fundcode="+fundInfo.fundcode+"&sharetypeid="+fundInfo.sharetype
				+"&fundacco="+fundInfo.fundacco+"&tradeacco="+fundInfo.tradeacco+"&melonmethod="+melonMethod+"&"+app.buildCommonParams("?");
		networkRequester.load(this, AppConfig.createArgsBundle(bonusUrl, 1, null));
	}
	
	@Override
	public void doInUI(Bundle response) {
		super.doInUI(response);
		String responseString = response.getString("responseData");
		BaseBean baseBean = JsonUtil.fromJson(responseString, BaseBean.class);
		boolean validResponse = checkResponseStatus(baseBean, responseString);
		// When checkResponseStatus rejects the reply, nothing more happens here.
		if (validResponse)
			switch (response.getInt("load_code")) {
			case 1:
				
				FeatureDialog dialogConfirm = new FeatureDialog(this,R.drawable.icon_success ,null ,"修改分红方式申请已提交，申请将在下个交易日确认");
				dialogConfirm.addButton("确定", new AllocationConfirmClickListener(this,dialogConfirm));
				dialogConfirm.show();
				break;

			}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch(requestCode){
			case 107:
				setResult(RESULT_OK);
				finish();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_create:// 返回
			finish();
			break;
		case R.id.btn_cancle:// 确定
			submitMethodChange();
			break;

		}
	}

}
