/*
 * Lists balance entries, each row showing its capital mode, its formatted minimum balance and an
 * on/off status toggle. The toggle's state lives in the status view's tag, which is reset from the
 * bean's state each time the row is bound. A tap flips the tag and background and passes the bean
 * with "A" or "P" to the callback stored by setListener.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.BalanceQueryResultBean;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

public class BalanceManageAdapter extends BaseAdapter {
    private ArrayList<BalanceQueryResultBean.Body.BalanceBean> array;
    private LayoutInflater mInflater;
    private Context mContext;

    public BalanceManageAdapter(Context ctx, ArrayList<BalanceQueryResultBean.Body.BalanceBean> datas) {

        this.array = datas;
        this.mContext = ctx;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

        // Null and empty lists both report zero rows, so an adapter built with null data shows
        // nothing.
        return (array != null && array.size() > 0) ? array.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return array.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if(view == null) {

            view = mInflater.inflate(R.layout.balance_manage_adapter, null);
        }

        BalanceQueryResultBean.Body.BalanceBean bean = array.get(position);

        TextView fund_source = (TextView) view.findViewById(R.id.fund_source);
        fund_source.setText(bean.getCapitalmode());

        TextView balance_amount = (TextView) view.findViewById(R.id.balance_amount);
        balance_amount.setText(MoneyUtil.formatAmount(bean.getMinbalance()));


        final TextView status = (TextView) view.findViewById(R.id.status);
        // A new listener replaces the old one on every bind, so a recycled row's tap always
        // reports the bean it now shows.
        status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Message message = new Message();
                String str;
                // The tag holds the current toggle state: a tap on an on row turns it off and
                // reports "P", and any other tap turns it on and reports "A".
                if (Boolean.TRUE.equals(status.getTag())) {

                    status.setTag(false);
                    status.setBackgroundResource(R.drawable.btn_off_2x);
                    str = "P";
                } else {

                    status.setTag(true);
                    status.setBackgroundResource(R.drawable.btn_on2_x);
                    str = "A";
                }


               // Only the callback receives the new code; the bean is not changed here, so
               // rebinding the row shows the state the bean still holds.
               lSetter.setListener(bean,str);
            }
        });



        // Only the exact state "A" counts as on; any other value shows off, and a null state
        // throws here.
        if(bean.getState().equals("A")) {

            status.setBackgroundResource(R.drawable.btn_on2_x);
            status.setTag(true);
        } else {

            status.setBackgroundResource(R.drawable.btn_off_2x);
            status.setTag(false);
        }

        return view;
    }


    /**
     * The callback is read at tap time, so setting it after the list is shown still takes effect
     * for every row.
     */
    public void setListener(ListenerSetter ls) {

        lSetter = ls;
    }

    private ListenerSetter lSetter;
    public static interface ListenerSetter<T> {
        void setListener(T item, String str);
    }
}
