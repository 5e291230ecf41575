package com.eldeto.adapter;

import android.widget.TextView;

/**
 * 列表项目View
 * 
 */
public class QueryViewHolder {
	/** 外部类 */
	final QueryResultAdapter	owner;
	/** 标题文本 */
	TextView					name;
	/** Code文本 */
	TextView					code;
	/** 数字文本 */
	TextView					amount;
	/** 状态文本 */
	TextView					status;
	/** 目标名称 */
	TextView					targetName;
	/** 目标编号 */
	TextView					targetCode;
	/** 日期文本 */
	TextView					date;
	/** 交易类型文本 */
	TextView					type;
	/** 额外文本 */
	TextView					extraView;

	/**
	 * 构造函数
	 * 
	 * @param adapter
	 *            Adapter
	 */
	protected QueryViewHolder(QueryResultAdapter adapter) {
		super();
		// Fields are filled once per inflated row in the adapter and reused through the view tag.
		owner = adapter;
	}
}
