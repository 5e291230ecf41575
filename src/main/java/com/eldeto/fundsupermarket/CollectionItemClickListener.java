/*
 * Opens FundDetailsActivity for a tapped favourite. The row's net-value item is copied field by
 * field into a PurchaseBean, which also gets the product type stored for that fund code and a
 * purchase state chosen from the item's declare and subscribe flags. The bean and the type are
 * passed as extras, and the result comes back to CollectionActivity under request code 123.
 */
package com.eldeto.fundsupermarket;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldeto.bean.FundValueBean$Body$Netvalue;
import com.eldeto.bean.PurchaseBean;
import com.eldeto.tools.LogUtil;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final CollectionActivity outerActivity;

	CollectionItemClickListener(CollectionActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes netValues directly, so the list's adapter must show netValues in the
		// same order.
		FundValueBean$Body$Netvalue item = outerActivity.netValues
				.get(position);

		PurchaseBean purchaseBean = new PurchaseBean();
		purchaseBean.setDayinc(item.getDayinc());
		purchaseBean.setDeclarestate(item.getDeclarestate());
		purchaseBean.setFundcode(item.getFundcode());
		purchaseBean.setFundname(item.getFundname());
		purchaseBean.setFundrisklevel(item.getFundrisklevel());
		purchaseBean.setFundrisklevelName(item.getFundrisklevelName());
		purchaseBean.setFundstate(item.getFundstate());
		purchaseBean.setFundstateid(item.getFundstateid());
		purchaseBean.setFundtype(item.getFundtype());
		purchaseBean.setHfincomeratio(item.getHfincomeratio());
		purchaseBean.setIncomeratio(item.getIncomeratio());
		purchaseBean.setMinshare(item.getMinshare());
		purchaseBean.setMinvalue(item.getMinshare());
		purchaseBean.setNavdate(item.getNavdate());
		purchaseBean.setPernetvalue(item.getPernetvalue());

		// The product type comes from the favourites store rather than the item. It is sent both
		// inside the bean and as the separate "Type" extra.
		String type = outerActivity.favoriteStore.getProductType(item.getFundcode());
		LogUtil.info("CollectionActivity","单击的基金类型为："+type);
		purchaseBean.setProductType(type);
		purchaseBean.setPurchaseNumber(item.getPurchaseNumber());
		// A declare state of "1" wins: purchaseState becomes "022" with the 申购 title. Otherwise a
		// subscribe state of "1" gives "020" with the 认购 title. If neither is "1", purchaseState
		// and the title stay unset. declarestate must be non-null, while subscribestate is read
		// only when declarestate is not "1".
		if (item.declarestate.equals("1")) {
			purchaseBean.purchaseState = "022";
			purchaseBean.setTitleBar("基金申购");
		} else if (item.subscribestate.equals("1")) {
			purchaseBean.purchaseState = "020";
			purchaseBean.setTitleBar("基金认购");
		}

		purchaseBean.setSharetype(item.getSharetype());
		purchaseBean.setSharetype_name(item.getSharetype_name());
		purchaseBean.setSubscribestate(item.getSubscribestate());
		purchaseBean.setTacode(item.getTacode());
		purchaseBean.setTotalnetvalue(item.getTotalnetvalue());
		purchaseBean.setValuagrstate(item.getValuagrstate());
		purchaseBean.setWithdrawstate(item.getWithdrawstate());

		Intent purchaseIntent = new Intent(outerActivity,
				FundDetailsActivity.class);
		purchaseIntent.putExtra("Bean", purchaseBean);// 收藏的实体类
		purchaseIntent.putExtra("Type", type);// 基金类型
		outerActivity.startActivityForResult(purchaseIntent, 123);
	}
}
