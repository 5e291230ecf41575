/*
 * Binds fund holdings to list rows, reusing each row through a FundHolder stored as the view tag.
 * getView fills code, name, state and market value on every row. It then fills the middle columns
 * by displayMode: 0 shows net value and daily change on a colored background, while 2 and 9 show
 * seven-day yield and per-ten-thousand income. Each bind also asks FundCollectionDao whether the
 * fund code is collected, styles the favorite button to match, and attaches a fresh click
 * listener.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.FundShare;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

/**
 * 基金份额Adapter
 * 
 * @see BaseAdapter
 */
public class FundShareAdapter extends BaseAdapter {
	Context context;
	private ArrayList<FundShare.FundInfo> funds;

	/** 显示模式 */
	int displayMode;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 */
	public FundShareAdapter(Context context, ArrayList<FundShare.FundInfo> funds, int displayMode) {
		this.context = context;
		this.funds = funds;
		this.displayMode = displayMode;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows, so the list view never indexes a
		// missing list.
		return (funds != null && funds.size() > 0) ? funds.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return funds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundHolder holder;
		// Views are inflated and looked up only when no recycled row is offered; later binds reuse
		// the holder saved with setTag.
		if (convertView == null) {
			holder = new FundHolder(this);
			convertView = View.inflate(parent.getContext(), R.layout.item_funds, null);
			// 四个头
			holder.codeText = (TextView) convertView.findViewById(R.id.fundcode);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.typeText = (TextView) convertView.findViewById(R.id.fundstate);
			holder.stateText = (TextView) convertView.findViewById(R.id.totalMarketvalue);

			holder.netValueText = (TextView) convertView.findViewById(R.id.netValue);
			holder.incomeText = (TextView) convertView.findViewById(R.id.daysum);

			holder.dateText = (TextView) convertView.findViewById(R.id.dayinc_text);
			// Keeps the layout's original text colors on the view itself, keyed by its id, so mode
			// 0 can restore them after a parse failure has turned the text red.
			holder.dateText.setTag(R.id.dayinc_text, holder.dateText.getTextColors());
			holder.ratioText = (TextView) convertView.findViewById(R.id.curvalue);

			holder.hfRatioText = (TextView) convertView.findViewById(R.id.balancestr);

			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.leftmessage);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.rightmessage);

			// 添加关注按钮
			holder.favoriteButton = (TextView) convertView.findViewById(R.id.favoriteButton);
			convertView.setTag(holder);
		} else {
			holder = (FundHolder) convertView.getTag();
		}

		FundShare.FundInfo fund = funds.get(position);
		holder.codeText.setText("【" + fund.fundcode + "】");
		holder.nameText.setText(fund.fundname);
		holder.typeText.setText(fund.fundstate);
		// fundstate must be non-null here; any state other than the exact string 正常 gets the
		// second color.
		if (fund.fundstate.equals("正常")) {
			holder.typeText.setTextColor(context.getResources().getColorStateList(R.color.color_003));
		} else {
			holder.typeText.setTextColor(context.getResources().getColorStateList(R.color.color_023));
		}
		holder.hfRatioText.setText("市值(元)");
		holder.stateText.setText(MoneyUtil.formatThousands(fund.totalMarketvalue));
		switch (displayMode) {
		case 0:
			holder.netValueText.setText(fund.pernet_value);
			// 设置日涨幅
			String dayinc = fund.dayinc;
			holder.dateText.setText(dayinc + "%");
			holder.dateText.setTextColor((ColorStateList) holder.dateText.getTag(R.id.dayinc_text));
			try {
				// Example: dayinc "-0.35" gives a green background, while "0" or "1.20" gives red;
				// a value that fails to parse only logs a warning and turns the text red, leaving
				// the background as it was.
				float dif = Float.parseFloat(dayinc);
				// 如果小于0，则显示绿色，否则红色
				if (dif < 0) {
					holder.dateText.setBackgroundColor(Color.parseColor("#009944"));
				} else {
					holder.dateText.setBackgroundColor(Color.RED);
				}
			} catch (Exception e) {
				LogUtil.warn("", "", new Exception("日涨幅格式有误，dayinc = " + dayinc));
				holder.dateText.setTextColor(Color.RED);
			}
			holder.incomeText.setText("最新净值(元)");
			holder.ratioText.setText("日涨幅");
			holder.leftLayout.setVisibility(LinearLayout.VISIBLE);
			holder.rightLayout.setVisibility(LinearLayout.VISIBLE);
			break;
		case 2:
		case 9:
			holder.netValueText.setText(fund.incomeratio);
			// 设置万份收益
			holder.dateText.setText(fund.hfincomeratio);
			holder.incomeText.setText("七日年化收益率");
			holder.ratioText.setText("万份收益(元)");
			holder.leftLayout.setVisibility(LinearLayout.VISIBLE);
			holder.rightLayout.setVisibility(LinearLayout.VISIBLE);
			break;
		default:
			break;
		}
		// Collected state is read from the database on every bind, so a change made through the
		// button shows once the row is bound again.
		FundCollectionDao dao = new FundCollectionDao(context);
		if (dao.isCollected(fund.fundcode)) {
			holder.favoriteButton.setBackgroundResource(R.drawable.favorite_clicked);
			holder.favoriteButton.setText("");
			// The string tag records the state shown: "2" for collected (icon, no text) and "1"
			// for not collected (transparent, text 关注).
			holder.favoriteButton.setTag("2");
		} else {
			holder.favoriteButton.setBackgroundColor(0);
			holder.favoriteButton.setText("关注");
			holder.favoriteButton.setTag("1");
		}

		// A new listener is attached on each bind because a recycled button would otherwise keep
		// the previous row's fund and holder.
		holder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, holder, fund));
		return convertView;
	}
}
