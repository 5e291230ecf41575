/*
 * Renders fund transaction query results as list rows, caching each row's TextViews in a
 * QueryViewHolder kept as the view tag. getView colors the status by its confirm-status id. It
 * then picks the amount, its unit and whether a target fund is shown from the trade type. The
 * useAcceptTime flag is fixed at construction and defaults to true. It switches every row between
 * applied values with the accept time and confirmed values with the confirm date.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryResultBean;
import com.eldeto.bean.QueryResultBean.Body.MarketResult;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

/**
 * 查询结果Adapter
 * 
 */
public class QueryResultAdapter extends BaseAdapter {
	/** 布局管理器 */
	private LayoutInflater						inflater;
	/** 交易列表项目 */
	private ArrayList<MarketResult>				items;
	/** 是否使用受理日期 */
	private boolean								useAcceptTime	= true;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param items
	 */
	public QueryResultAdapter(Context context, ArrayList<MarketResult> items) {
		// Leaves useAcceptTime at its default of true, so rows show accept times and applied sums.
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public QueryResultAdapter(Context context, ArrayList<QueryResultBean.Body.MarketResult> marketResult,
			boolean useAcceptTime) {
		this.inflater = LayoutInflater.from(context);
		this.items = marketResult;
		this.useAcceptTime = useAcceptTime;
	}

	/**
	 * 获取项目数量
	 */
	@Override
	public int getCount() {
		int result = 0;
		// A null list counts as zero rows rather than throwing.
		if (items != null && items.size() > 0) {
			result = items.size();
		}
		return result;
	}

	/**
	 * 获取项目项目
	 * 
	 * @param index
	 *            项目序号
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	/**
	 * 获取项目ID
	 * 
	 * @param index
	 *            项目序号
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * 获取项目视图
	 * 
	 * @param index
	 *            项目序号
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		QueryResultBean.Body.MarketResult currentItem;
		// 绑定View
		QueryViewHolder holder;
		// 如果是新的View的情况时...
		if (convertView == null) {
			// 创建项目内View
			holder = new QueryViewHolder(this);
			convertView = inflater.inflate(R.layout.item_query, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.code = (TextView) convertView.findViewById(R.id.code);
			holder.amount = (TextView) convertView.findViewById(R.id.amount);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.type = (TextView) convertView.findViewById(R.id.type);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.targetName = (TextView) convertView.findViewById(R.id.targetName);
			holder.targetCode = (TextView) convertView.findViewById(R.id.targetCode);
			holder.extraView = (TextView) convertView.findViewById(R.id.extraView);

			// SET内部值到View中
			convertView.setTag(holder);
		}// 如果被使过，从View中GET内部的值
		else {
			holder = (QueryViewHolder) convertView.getTag();
		}

		// If the list holds an element that is not a MarketResult, the cast on assignment throws.
		// The error is logged and the row is returned without new data, so a recycled row keeps
		// its previous text.
		try {// 项目数据
			currentItem = items.get(index);
		} catch (ClassCastException e) {
			Log.e("QueryMainAdapter", "JavaBean转换异常，原因未查明", e);
			return convertView;
		}
		// 按不同状态设置不同颜色
		String trColor = "#000000";// 状态文本颜色
		// Status id to color: "9" orange, "1" or "3" green, "4" gray, "0" red; any other id, or
		// null, stays black.
		if ("9".equals(currentItem.getConfirmstatId())) {
			trColor = "#FF8000";
		} else if ("1".equals(currentItem.getConfirmstatId()) || "3".equals(currentItem.getConfirmstatId())) {
			trColor = "#009944";
		} else if ("4".equals(currentItem.getConfirmstatId())) {
			trColor = "#7F7F7F";
		} else if ("0".equals(currentItem.getConfirmstatId())) {
			trColor = "#FF0000";
		}
		// 对象内容设置到View内部
		holder.name.setText(currentItem.getFundname());
		holder.code.setText("【" + currentItem.getFundcode() + "】");
		holder.status.setText(currentItem.getConfirmstat());
		holder.status.setTextColor(Color.parseColor(trColor));
		holder.type.setText(currentItem.getTrade_type_name());
		// 使用受理时间 否则使用确认时间
		if (useAcceptTime) {
			holder.date.setText(currentItem.getAccept_time());
		} else {
			holder.date.setText(currentItem.getConfirmdate());
		}

		// 判断交易类型
		String type = currentItem.getTrade_type();
		// The trade type must be non-null. Types 036, 138 and 137 are fund conversions, shown with
		// both the source and the target fund.
		if (type.equals("036") || type.equals("138") || type.equals("137")) {
			// 基金转换
			String nameEx = "";
			String tarEx = "";
			// For 036 and 138 the listed fund is marked as going out and the target as coming in;
			// 137 reverses the marks.
			if ("036".equals(type) || "138".equals(type)) {
				nameEx = "(出)";
				tarEx = "(入)";
			} else if ("137".equals(type)) {
				nameEx = "(入)";
				tarEx = "(出)";
			}
			// 使用申请数额 否则使用确认份额
			String ordersum = "";
			if (useAcceptTime) {
				ordersum = currentItem.getApplysum();
			} else {
				ordersum = currentItem.getTradeconfirmshare();
			}
			holder.amount.setText(MoneyUtil.formatThousands(ordersum) + "份");
			holder.targetName.setVisibility(View.VISIBLE);
			holder.targetCode.setVisibility(View.VISIBLE);
			// The name was reset from the item above, so the suffix is appended once per bind and
			// does not pile up on recycled rows.
			holder.name.setText(holder.name.getText() + nameEx);
			holder.targetName.setText(currentItem.getTargetfundname() + tarEx);
			holder.targetCode.setText("【" + currentItem.getTargetfundcode() + "】");
		} else if (type.equals("022")) {
			// 判断金额还是份额，金额就加个元，份额就加个份，
			String ordersum = "";
			// Type 022 is shown as a money amount in 元, taking the confirmed sum rather than the
			// confirmed share when accept time is off.
			if (useAcceptTime) {
				ordersum = currentItem.getApplysum();
			} else {
				ordersum = currentItem.getTradeconfirmsum();
			}
			holder.amount.setText(MoneyUtil.formatThousands(ordersum) + "元");
			// Target fields are hidden explicitly in non-conversion branches because a recycled
			// row may come from a conversion row that showed them.
			holder.targetName.setVisibility(View.GONE);
			holder.targetCode.setVisibility(View.GONE);
		} else {
			// 使用申请数额 否则使用确认份额
			String ordersum = "";
			// Every remaining type is shown in shares (份), taking the applied sum or the confirmed
			// share just as conversions do.
			if (useAcceptTime) {
				ordersum = currentItem.getApplysum();
			} else {
				ordersum = currentItem.getTradeconfirmshare();
			}
			holder.amount.setText(MoneyUtil.formatThousands(ordersum) + "份");
			holder.targetName.setVisibility(View.GONE);
			holder.targetCode.setVisibility(View.GONE);
		}

		// extraView is made visible on every row whatever the item data.
		holder.extraView.setVisibility(View.VISIBLE);

		return convertView;
	}
}
