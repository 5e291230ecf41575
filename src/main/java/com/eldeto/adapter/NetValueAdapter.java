/*
 * Lists fund net value rows, keeping each row's views in a NetValueHolder stored as the view tag.
 * On each bind, FundCollectionDao reports whether the fund is collected, which sets the favorite
 * button's look and a tag of "2" or "1". The same table also supplies the fund's product type.
 * That type is written back into the item and picks which figures and captions fill the row's
 * shared text views: net value and daily change for type 0, income ratio and hf income ratio for
 * types 2 and 9.
 */
package com.eldeto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.FundValueBean$Body$Netvalue;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.NumberFormatUtil;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class NetValueAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FundValueBean$Body$Netvalue> items;
    private LayoutInflater inflater;
    private int type;

    public NetValueAdapter(Context c, ArrayList<FundValueBean$Body$Netvalue> data, int type) {
        super();
        this.context = c;
        this.items = data;
        this.inflater = LayoutInflater.from(c);
        this.type = type;
    }

    @Override
    public int getCount() {

        if (null != items && 0 < items.size()) {
            return items.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(int i, View conView, ViewGroup paret) {
        FundValueBean$Body$Netvalue item = null;
        NetValueHolder holder;
        if (conView == null) {
            holder = new NetValueHolder(this);
            conView = inflater.inflate(R.layout.row_value_item, paret, false);
            holder.title = (TextView) conView.findViewById(R.id.fund_acco);
            holder.typeName = (TextView) conView.findViewById(R.id.type_name);
            holder.state = (TextView) conView.findViewById(R.id.fund_state);
            holder.historyTitleTV = (TextView) conView.findViewById(R.id.history_tv);
            holder.history = (TextView) conView.findViewById(R.id.history);
            holder.benchmarkTitle_tv = (TextView) conView.findViewById(R.id.benchmarkTitle_tv);
            holder.benchmark = (TextView) conView.findViewById(R.id.benchmark_tv);
            holder.officialWebsite = (TextView) conView.findViewById(R.id.official_website_tv);
            // The text the layout gives officialWebsite is kept in its tag. Types 2 and 9 restore
            // it after a type 0 bind has replaced it with a caption.
            holder.officialWebsite.setTag(holder.officialWebsite.getText());
            holder.favoriteButton = (TextView) conView.findViewById(R.id.tv_favorite);
            holder.indicateNumberTV = (TextView) conView.findViewById(R.id.indicate_number_tv);
            conView.setTag(holder);
        } else {

            holder = (NetValueHolder) conView.getTag();
        }

        item = this.items.get(i);
        holder.title.setText("【" + item.getFundcode() + "】");
        holder.typeName.setText(item.getFundname());
        holder.state.setText(item.getFundstate());
        if (!TextUtils.isEmpty(item.getFundstateid())) {
            if (item.getFundstateid().equals("0")) {
                holder.state.setTextColor(R.color.grey);
            } else {
                holder.state.setTextColor(R.color.red);
            }
        }
        // Shows the purchase count with a 人 suffix, e.g. 12 becomes "12人". For type 0 this is
        // overwritten below by the total net value.
        holder.indicateNumberTV.setText(new StringBuilder(String.valueOf(item.getPurchaseNumber()))
                .append("人").toString());
        // A new DAO is made on each bind and used twice: once for the collected check and once for
        // the product type.
        FundCollectionDao fundCollectionDao = new FundCollectionDao(context);
        boolean isCollected = fundCollectionDao.isCollected(item.getFundcode());
        if (isCollected) {
            holder.favoriteButton.setBackgroundResource(R.drawable.ic_favorited);
            holder.favoriteButton.setText("");
            // Tag "2" marks a collected fund and "1" one that is not. FavoriteClickListener treats
            // "1" as the signal to add the fund.
            holder.favoriteButton.setTag("2");
        } else {
            holder.favoriteButton.setBackgroundColor(Color.TRANSPARENT);
            holder.favoriteButton.setText("关注");
            holder.favoriteButton.setTag("1");
        }
        // Sets the state text again and colors it from the color resources: grey when the state id
        // is "0", red for any other non-empty id. An empty id leaves the color as it was.
        holder.state.setText(item.getFundstate());
        if (!TextUtils.isEmpty(item.getFundstateid())) {
            if (item.getFundstateid().equals("0")) {
                holder.state
                        .setTextColor(context.getResources().getColorStateList(R.color.grey));
            } else {
                holder.state.setTextColor(context.getResources().getColorStateList(R.color.red));
            }
        }
        // 按数据库中记录的产品类型决定显示内容
        String dbProductType = fundCollectionDao.getProductType(item.getFundcode());
        // The item keeps the database product type as its purchase state, so later readers of the
        // item see the same type chosen here.
        item.setPurchaseState(dbProductType);
        // The stored type must be numeric text, since it is parsed as int before the switch.
        int productType = Integer.parseInt(dbProductType);
        // Types other than 0, 2 and 9 change none of the captions, values or colors below.
        switch (productType) {
            case 0:
                holder.historyTitleTV.setText(item.getPernetvalue());
                holder.history.setText(item.getDayinc() + "%");
                holder.benchmarkTitle_tv.setText("最新净值(元)");
                holder.benchmark.setText("日涨幅");
                holder.officialWebsite.setText("累计净值(元)");
                conView.findViewById(R.id.come_from_owner).setVisibility(View.VISIBLE);
                // The total net value is rounded to four decimal places by NumberFormatUtil.
                holder.indicateNumberTV.setText(NumberFormatUtil.formatDecimal(
                        item.getTotalnetvalue(), 4));
                String increase = item.getDayinc();
                try {
                    float maxOne = Float.parseFloat(increase);

                    // A negative daily change gets the #009944 background, and zero or positive
                    // gets red. For example, "-0.35" parses to -0.35 and takes #009944.
                    if (maxOne < 0) {
                        holder.history.setBackgroundColor(Color.parseColor("#009944"));
                    } else {
                        holder.history.setBackgroundColor(Color.RED);
                    }
                } catch (Exception e) {
                    LogUtil.warn("", "", new Exception("日涨幅格式有误，increase = " + increase));
                    holder.history.setTextColor(Color.WHITE);
                }
                break;
            case 2:
            case 9:
                holder.historyTitleTV.setText(item.getIncomeratio());
                holder.history.setText(item.getHfincomeratio());
                holder.benchmarkTitle_tv.setText("七日年化收益率");
                holder.benchmark.setText("万份收益(元)");
                // Restores the layout's own officialWebsite text, kept in the tag at inflation.
                holder.officialWebsite.setText((CharSequence) holder.officialWebsite.getTag());
                conView.findViewById(R.id.come_from_owner).setVisibility(View.GONE);
                holder.history.setBackgroundColor(Color.RED);
                break;
        }
        return conView;
    }
}
