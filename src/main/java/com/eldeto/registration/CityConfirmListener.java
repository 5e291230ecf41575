package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

class CityConfirmListener implements OnClickListener {
    private final FillInfoActivity activity;

    CityConfirmListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //dialog 点击确定
        if (activity.provincePopup.isShowing()) {
            activity.provincePopup.dismiss();
        }
        // Clearing the level-3 list and nulling cityPopup makes the city picker rebuild after
        // queryDictionary refills the list for the new province.
        if (activity.dictionaryMap.get(3) != null && activity.dictionaryMap.get(3).size() > 0) {
            //删除市区二级选项
            activity.dictionaryMap.get(3).clear();
            //pick dialog 置为空，数据加载完后,再进行加载操作
            activity.cityPopup = null;
        }
        //清理第三级中的数据，防止污染数据
        activity.cityList.clear();
        activity.cityList.add(activity.dictionaryMap.get(2).get(activity.provinceWheel.getCurrentItem()));
        activity.provinceButton.setText(activity.cityList.get(0).name);
        //请求市区二级选项
        activity.queryDictionary(activity.cityList.get(0).id + "城市", 3);

    }
}
