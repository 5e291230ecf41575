/*
 * Shows the details of one dividend record passed in by the query list. onCreate reads the record
 * from the intent's "Bean" extra and then calls showBonusDetail, which looks up the detail views
 * and fills them from the record.
 */
package com.eldeto.query;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryBonusBean;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.MoneyUtil;

/**
 * 分红详情
 */
public class QueryBonusHisActivity extends ICBCRootActivity {

    private QueryBonusBean.Body.BonusBean bonusBean;
    private TextView fundNameView;
    private TextView melonCuttingView;
    private TextView melonMethodView;
    private TextView netValueView;
    private TextView bonusShareView;
    private TextView enrollShareView;
    private TextView bonusTotalView;
    private TextView detailView;

    /**
     * 显示分红详情
     */
    private void showBonusDetail() {
        fundNameView = (TextView) findViewById(R.id.query_bonus_his_detail_fundname);
        detailView = (TextView) findViewById(R.id.text5);
        melonMethodView = (TextView) findViewById(R.id.query_bonus_his_detail_melonmethod);
        melonCuttingView = (TextView) findViewById(R.id.query_bonus_his_detail_meloncutting);
        enrollShareView = (TextView) findViewById(R.id.query_bonus_his_detail_enrollshare);
        bonusTotalView = (TextView) findViewById(R.id.query_bonus_his_detail_bonustotal);
        bonusShareView = (TextView) findViewById(R.id.query_bonus_his_detail_bonusshare);
        netValueView = (TextView) findViewById(R.id.query_bonus_his_detail_netvalue);
        
        // This view is always hidden, whether or not a record was passed in.
        findViewById(R.id.query_bonus_his_detail_textview).setVisibility(View.GONE);
        
        // Without a "Bean" extra the views keep whatever text the layout gives them.
        if (bonusBean != null) {
            fundNameView.setText(bonusBean.getFundname());
            melonMethodView.setText(bonusBean.getMelonmethod());
            melonCuttingView.setText(bonusBean.getMeloncutting());
            // The three share amounts go through MoneyUtil.formatAmount and get the 份 unit
            // appended. The fund name, methods and net value are shown as they arrive.
            bonusShareView.setText(MoneyUtil.formatAmount(bonusBean.getBonusshare()) + "份");
            enrollShareView.setText(MoneyUtil.formatAmount(bonusBean.getEnrollshare()) + "份");
            bonusTotalView.setText(MoneyUtil.formatAmount(bonusBean.getBonustotalsum()) + "份");
            netValueView.setText(bonusBean.getNetvalue());
            // This view shows the record's toString output, whatever that class produces.
            detailView.setText(bonusBean.toString());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("分红详情");
        hideConfirmButton();
        
        // The extra must be a QueryBonusBean.Body.BonusBean. Any other serializable type makes
        // this cast throw ClassCastException.
        bonusBean = (QueryBonusBean.Body.BonusBean) getIntent().getSerializableExtra("Bean");
        // The record has to be read first, because showBonusDetail only fills the views when
        // bonusBean is non-null.
        showBonusDetail();
    }
}
