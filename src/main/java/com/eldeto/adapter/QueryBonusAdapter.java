/*
 * Turns a list of BonusBean records into list view rows, one row per record, using the
 * query_main_adapter row layout. The owning list calls getCount and then getView for each visible
 * position. getView reuses a recycled row through the ViewHolder kept in its tag, then fills in
 * the fund, the payout amount or shares, the method text and the cutting date. The list is held by
 * reference and is replaced whole through setData or the two-argument constructor.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryBonusBean.Body.BonusBean;

import java.util.ArrayList;

public class QueryBonusAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<BonusBean> datas;
	public QueryBonusAdapter(Context ctx, ArrayList<BonusBean> data) {
		mInflater = LayoutInflater.from(ctx);
		this.datas = data;
	}

	public QueryBonusAdapter(Context ctx) {
		mInflater = LayoutInflater.from(ctx);
	}

	/**
	 * Only swaps the reference, so the caller must call notifyDataSetChanged afterward for a
	 * showing list to redraw.
	 */
	public void setData(ArrayList<BonusBean> info){
		this.datas=info;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows until data is set.
		if (datas != null && datas.size() > 0) {
			return datas.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Row views are found once at inflation and cached in the tag, so a recycled convertView
		// skips the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.query_main_adapter, null);
			holder.fund_name = (TextView) convertView
					.findViewById(R.id.fund_name);
			holder.fund_code = (TextView) convertView
					.findViewById(R.id.fund_code);
			holder.fund_value = (TextView) convertView
					.findViewById(R.id.fund_value);
			holder.fund_status = (TextView) convertView
					.findViewById(R.id.fund_status);
			holder.trade_type = (TextView) convertView
					.findViewById(R.id.trade_type);
			holder.trade_time = (TextView) convertView
					.findViewById(R.id.trade_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BonusBean bean = datas.get(position);

		holder.fund_name.setText(bean.getFundname());
		holder.fund_code.setText("【"+bean.getFundcode()+"】");
		// 0: amount in yuan, 1: shares
		switch (Integer.parseInt(bean.getMelonmethodId())) {
			case 0:
				holder.fund_value.setText(bean.getBonustotalsum()+"元");
				break;
			case 1:
				holder.fund_value.setText(bean.getBonusshare()+"份");
				break;
			default:
				break;
		}
		holder.fund_status.setText(bean.getMelonmethod());
		holder.trade_type.setText("分红");
		holder.trade_time.setText(bean.getMeloncutting());
		return convertView;
	}

	private String getTime(String day ){
		String set="";
		if(TextUtils.isEmpty(day)){
		 return set;
		}else{
		  String [] time=day.split(" ");
		  if(time!=null&&time.length>1){
			 set=time[1];
		  }
		  return set;
		}
		
	}
	protected class ViewHolder {
		TextView fund_name;
		TextView fund_code;
		TextView fund_value;
		TextView fund_status;
		TextView trade_type;
		TextView trade_time;
	}
}
