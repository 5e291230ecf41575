/*
 * Compound row that shows a fund name, yield, income and date in four text views inflated from one
 * layout. When it is inflated from XML, the attributes fundName, yield, income and date, read with
 * no namespace, supply the initial texts.
 */
package com.eldeto.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;

/**
 * 今日基金的 内容view
 * 
 */
public class HomeMonetaryFundInfoView extends LinearLayout {

	// 基金的名字
	public TextView fundNameTV;
	
	// 七日年化
	public TextView yieldTV;
	
	// 每万分收益
	public TextView incomeTV;
	
	// 数据日期
	public TextView dataTV;

	public HomeMonetaryFundInfoView(Context context) {
		super(context);
		findView(context);
	}

	public HomeMonetaryFundInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		findView(context);
		
		String fundName = "fundName";
		initTextView(context, attrs, fundName, fundNameTV);
		
		String yield = "yield";
		initTextView(context, attrs, yield, yieldTV);
		
		String wanfen = "income";
		initTextView(context, attrs, wanfen, incomeTV);
		
		String date = "date";
		initTextView(context, attrs, date, dataTV);
	}

	public void findView(Context context){
		// Inflating with this view as root adds the layout's views as children, so the lookups
		// below find them.
		View.inflate(context, R.layout.view_home_monetary_fund_info, this);

		fundNameTV = (TextView)findViewById(R.id.tv_fund_name);
		yieldTV = (TextView)findViewById(R.id.tv_yield);
		incomeTV = (TextView)findViewById(R.id.tv_wang_feng_income);
		dataTV = (TextView)findViewById(R.id.tv_no_data);
	}
	
	public void initTextView(Context context, AttributeSet attrs,String pointResName , TextView textView){

		// A value of 0 means the attribute is not a resource reference, so the raw string is read
		// instead. For example, income="@string/x" yields that string resource, while
		// income="1.23" yields "1.23". A missing or empty value leaves the layout's text
		// unchanged.
		int textRes = attrs.getAttributeResourceValue(null, pointResName , 0);
		String nameText;
		if (textRes == 0){
			nameText = attrs.getAttributeValue(null, pointResName) ;
		}else {
			nameText = context.getResources().getString(textRes);
		}
		if(!TextUtils.isEmpty(nameText)){
			textView.setText(nameText);
		}
	}
}
