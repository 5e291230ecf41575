/*
 * Binds a list of bonus records to rows of a list view, one bonus_item layout per record, and
 * reuses recycled rows through a holder kept in each row's tag. Each row shows the fund name, the
 * bracketed fund code, an amount whose unit depends on the record's method id, the method text, a
 * fixed label and the cutting text.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryBonusBean.Body.BonusBean;

import java.util.ArrayList;

public class BonusAdapter extends BaseAdapter {
    private ArrayList<BonusBean> bonuses;
    private LayoutInflater inflater;

    public BonusAdapter(Context context, ArrayList<BonusBean> bonuses) {
        inflater = LayoutInflater.from(context);
        this.bonuses = bonuses;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a list view given no data shows no rows instead of
        // failing.
        return (bonuses != null && bonuses.size() > 0) ? bonuses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bonuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        BonusViewHolder holder;
        // Views are looked up only when a row is first inflated. A recycled row gets its holder
        // back from the tag, so every row bound here must carry a BonusViewHolder.
        if (convertView == null) {
            holder = new BonusViewHolder(this);
            convertView = inflater.inflate(R.layout.bonus_item, null);
            holder.fundName = (TextView) convertView.findViewById(R.id.name);
            holder.fundCode = (TextView) convertView.findViewById(R.id.bonus_code);
            holder.amount = (TextView) convertView.findViewById(R.id.bonus_amount);
            holder.method = (TextView) convertView.findViewById(R.id.method);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            holder.cutting = (TextView) convertView.findViewById(R.id.cutting);
            convertView.setTag(holder);
        } else {
            holder = (BonusViewHolder) convertView.getTag();
        }
        BonusBean bean = bonuses.get(i);
        holder.fundName.setText(bean.getFundname());
        holder.fundCode.setText("【" + bean.getFundcode() + "】");
        // The parsed method id picks the amount field: 0 shows the total sum with 元 and 1 shows
        // the share count with 份. For example, id "1" with a share of 200 gives "200份".
        switch (Integer.parseInt(bean.getMelonmethodId())) {
            case 0:
                holder.amount.setText(bean.getBonustotalsum() + "元");
                break;
            case 1:
                holder.amount.setText(bean.getBonusshare() + "份");
                break;
        }
        holder.method.setText(bean.getMelonmethod());
        holder.label.setText("分红");
        holder.cutting.setText(bean.getMeloncutting());
        return convertView;
    }
}
