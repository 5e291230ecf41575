/*
 * Shows FundInfo records as list rows and lets each row be added to or removed from a collection
 * stored through CollectFundDB. getView fills in the code, name, state and market value, then
 * chooses the middle columns by fundTypeId: net value and daily change for 0, and yield figures
 * for 2 and 9. Each bind also asks the database whether the fund is already collected and marks
 * the button with a tag of 1 or 2. The click handler reads that tag, updates the database and
 * calls notifyDataSetChanged, so the rebind refreshes the tag from the database. setDatas replaces
 * the list and the type together and redraws.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.db.CollectFundDB;
import com.eldeto.tools.AlertTools;
import com.eldeto.tools.Logger;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

public class TradeAdapter extends BaseAdapter {
    private ArrayList<FundInfo> dataList;
    /**
     * Used for resources, the database helper and alerts; the row layout itself is inflated from
     * the parent's context.
     */
    private Context mContext;
    /**
     * Stays 0, the net value columns, unless the three-argument constructor or setDatas sets it.
     */
    private int fundTypeId;

    public TradeAdapter(Context context) {
        mContext = context;
    }

    public TradeAdapter(Context context, ArrayList<FundInfo> arr) {
        mContext = context;
        dataList = arr;
    }

    public TradeAdapter(Context context, ArrayList<FundInfo> arr, int type) {
        mContext = context;
        dataList = arr;
        fundTypeId = type;
    }

    /**
     * Unlike the constructors, this also calls notifyDataSetChanged, so a showing list redraws at
     * once.
     */
    public void setDatas(ArrayList<FundInfo> arr, int type) {
        this.dataList = arr;
        this.fundTypeId = type;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        if (convertView == null) {
            view = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.children,
                    null);
            view.f_acco = (TextView) convertView.findViewById(R.id.fund_acco);
            view.f_name = (TextView) convertView.findViewById(R.id.fund_name);
            view.f_state = (TextView) convertView.findViewById(R.id.fund_state);
            view.sales = (TextView) convertView
                    .findViewById(R.id.sales_volume);
            view.rate = (TextView) convertView
                    .findViewById(R.id.tv_recently_income);
            view.rate_name = (TextView) convertView.findViewById(R.id.income);
            view.increase = (TextView) convertView
                    .findViewById(R.id.current_month_income);
            // The increase view's original text colours are kept here so the net value case can
            // restore them after a row whose daily change failed to parse turned the text red.
            view.increaseColors = view.increase.getTextColors();
            view.increase_name = (TextView) convertView
                    .findViewById(R.id.dayinc);
            view.tv_share = (TextView) convertView
                    .findViewById(R.id.purchase_number);
            view.ll_left = (LinearLayout) convertView.findViewById(R.id.ll_1);
            view.ll_center = (LinearLayout) convertView.findViewById(R.id.ll_2);
            view.image = (TextView) convertView.findViewById(R.id.enshrine);
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }
        final FundInfo info = dataList.get(position);
        view.f_acco.setText("【" + info.fundcode + "】");
        view.f_name.setText(info.fundname);
        view.f_state.setText(info.fundstate);
        // Only a state equal to 正常 is shown in green; any other state is shown in red.
        if (info.fundstate.equals("正常")) {
            view.f_state.setTextColor(mContext.getResources().getColorStateList(
                    R.color.green));
        } else {
            view.f_state.setTextColor(mContext.getResources().getColorStateList(
                    R.color.red));
        }
        view.tv_share.setText("市值(元)");
        view.sales.setText(MoneyUtil.getDecimalFormat(info.totalMarketvalue));
        String dayinc = "";

        // Types other than 0, 2 and 9 leave the rate and increase views as they are.
        switch (fundTypeId) {
            case 0:
                view.rate.setText(info.pernet_value);
                dayinc = info.dayinc;
                view.increase.setText(dayinc + "%");
                view.increase.setTextColor(view.increaseColors);
                try {
                    // For example, a dayinc of -0.35 gives a green background, while 0 or 1.2
                    // gives red. Text such as -- or a null value cannot be parsed, so the catch
                    // logs a warning and paints the text red instead.
                    float tempDayinc = Float.parseFloat(dayinc);
                    if (tempDayinc < 0) {
                        view.increase.setBackgroundColor(Color
                                .parseColor("#009944"));
                    } else {
                        view.increase.setBackgroundColor(Color.RED);
                    }
                } catch (Exception e) {
                    Logger.w("",
                            "",
                            new Exception("日涨幅格式有误，dayinc = " + dayinc));
                    view.increase.setTextColor(Color.RED);
                }
                view.rate_name.setText("最新净值(元)");
                view.increase_name.setText("日涨幅");

                view.ll_left.setVisibility(View.VISIBLE);
                view.ll_center.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 9:
                view.rate.setText(info.incomeratio);
                view.increase.setText(info.hfincomeratio);
                view.rate_name.setText("七日年化收益率");
                view.increase_name.setText("万份收益(元)");

                view.ll_left.setVisibility(View.VISIBLE);
                view.ll_center.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // A new helper is made for each bind and for each click; this check decides the tag that
        // the click handler reads.
        CollectFundDB database = new CollectFundDB(mContext);
        if (!database.isExist(info.fundcode)) {
            view.image.setBackgroundColor(Color.TRANSPARENT);
            view.image.setText("关注");
            view.image.setTag("1");
        } else {
            view.image.setBackgroundResource(R.drawable.icon_ok_2x);
            view.image.setText("");
            view.image.setTag("2");
        }
        // The holder and info are captured as finals, and the listener is set again on every bind,
        // so a recycled button always acts on the row it currently shows.
        final ViewHolder holder = view;
        // tag "1": not collected yet, otherwise already collected
        view.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String type = (String) v.getTag();
                CollectFundDB db = new CollectFundDB(mContext);
                // Any tag other than 1, in practice 2, takes the removal branch.
                if (type.equals("1")) {
                    holder.image.setBackgroundResource(R.drawable.icon_ok_2x);
                    holder.image.setText("");
                    // The row is stored with the current fundTypeId, read when clicked rather than
                    // when bound, followed by the code, type, name and state.
                    String[] params = new String[]{fundTypeId + "",
                            info.fundcode, info.fundtype, info.fundname,
                            info.fundstate};
                    db.insterData(params);
                    AlertTools.showConfirmAlert(mContext, "提示", "收藏成功");
                    // The redraw rebinds this row, which queries the database again and resets the
                    // tag, so the tag follows the database instead of being set in this handler.
                    notifyDataSetChanged();
                } else {
                    holder.image.setBackgroundColor(Color.TRANSPARENT);
                    holder.image.setText("关注");
                    db.removeData(info.fundcode);
                    AlertTools.showConfirmAlert(mContext, "提示", "取消收藏成功");
                    notifyDataSetChanged();
                }

            }
        });

        return convertView;
    }

    protected class ViewHolder {
        TextView f_acco, f_name, f_state, sales, rate, increase, tv_share,
                rate_name, increase_name;
        public ImageView icon_right;
        TextView image;
        LinearLayout ll_left, ll_center;
        ColorStateList increaseColors;
    }
}
