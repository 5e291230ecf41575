/*
 * Stores the user's collected funds in the collection_fund table, with the fund code in the f_id
 * column. Each add method first calls isCollected, so a code already present is not inserted a
 * second time, and removeFund deletes only codes it finds. Each write gets a database from the
 * helper and closes it in a finally block, so it is closed even when the SQL throws.
 */
package com.eldeto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.eldeto.bean.PurchaseBean;
import com.eldeto.bean.QueryMarketBean;

import java.util.ArrayList;

public class FundCollectionDao {
    private DatabaseHelper helper;

    public FundCollectionDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * 获取收藏基金列表
     *
     * @return 基金代码列表
     */
    public ArrayList<String> getCollectedFundCodes() {
        // Returns an empty list when the table has no rows, and null only when rawQuery gives back
        // no cursor.
        Cursor query = helper.getReadableDatabase().rawQuery("select * from collection_fund", null);
        if (query != null) {
            ArrayList<String> list = new ArrayList<>();
            while (query.moveToNext()) {
                String fundCode = query.getString(query.getColumnIndex("f_id"));
                list.add(fundCode);
            }
            query.close();
            return list;
        } else {
            return null;
        }
    }

    /**
     * 添加基金至收藏列表
     *
     * @param productType 产品类型
     * @param marketBean  基金情报
     */
    public void addMarketFund(QueryMarketBean.Body.Funds.FundInfos marketBean, String productType) {
        // The duplicate check runs before the insert, so adding a fund that is already collected
        // does nothing.
        if (!isCollected(marketBean.getFundcode())) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                String sql = "insert into collection_fund(product_type,f_id,f_type,f_name,f_state," +
                        "sales_volume,f_value,rises_falls,hfincomeratio,incomeratio) values (?,?,?,?,?,?,?,?,?,?)";
                String[] bindArgs = new String[]{productType, marketBean.getFundcode(), marketBean.getFundtype(),
                        marketBean.getFundname(), marketBean.getFundstate(), marketBean.getPurchaseNumber(), marketBean.getPernetvalue(),
                        marketBean.getHfincomeratio(), marketBean.getIncomeratio()};
                db.execSQL(sql, bindArgs);
            } finally {
                db.close();
            }
        }
    }

    /**
     * 添加基金至收藏列表
     *
     * @param purchaseBean PurchaseBean
     * @param productType  产品类型
     */
    public void addPurchaseFund(PurchaseBean purchaseBean, String productType) {
        // Same duplicate check and insert as addMarketFund, with the values taken from a
        // PurchaseBean instead.
        if (!isCollected(purchaseBean.getFundcode())) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                String sql = "insert into collection_fund(product_type,f_id,f_type,f_name,f_state," +
                        "sales_volume,f_value,rises_falls,hfincomeratio,incomeratio) values (?,?,?,?,?,?,?,?,?,?)";
                String[] bindArgs = new String[]{productType, purchaseBean.getFundcode(), purchaseBean.getFundtype(),
                        purchaseBean.getFundname(), purchaseBean.getFundstate(), purchaseBean.getPurchaseNumber(), purchaseBean.getPernetvalue(),
                        purchaseBean.getHfincomeratio(), purchaseBean.getIncomeratio()};
                db.execSQL(sql, bindArgs);
            } finally {
                db.close();
            }
        }
    }

    /**
     * values must hold product_type, f_id, f_type, f_name and f_state in that order; index 1 is
     * the fund code used for the duplicate check.
     */
    public void addFundRow(String[] values) {
        String fundCode = values[1];
        if (!isCollected(fundCode)) {
            SQLiteDatabase db = helper.getReadableDatabase();
            try {
                db.execSQL("insert into collection_fund(product_type,f_id,f_type,f_name,f_state) values " + "(?,?,?,?,?)",
                        values);
            } finally {
                db.close();
            }
        }
    }


    /**
     * 删除一条收藏基金
     *
     * @param fund_id 基金代码
     * @return 是否成功
     */
    public boolean removeFund(String fund_id) {
        boolean result = false;
        // Returns true only when the code was found before deleting; an unknown, null or empty
        // code returns false without opening a writable database.
        if (isCollected(fund_id)) {
            result = true;
            SQLiteDatabase db = helper.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("f_id", fund_id);
                db.delete("collection_fund", "f_id=?", new String[]{fund_id});
            } finally {
                db.close();
            }
        }
        return result;
    }

    /**
     * 获取指定收藏基金的产品类型
     *
     * @param f_id 基金代码
     * @return 产品类型
     */
    public String getProductType(String f_id) {
        // Defaults to "20" when no row matches; if several rows match, the product type of the
        // last row read is returned.
        String result = "20";
        Cursor query = helper.getReadableDatabase().rawQuery("select * from collection_fund where f_id=?", new String[]{f_id});
        if (query != null) {
            while (query.moveToNext()) {
                int productType = query.getInt(query.getColumnIndex("product_type"));
                result = productType + "";
            }
            query.close();
        }
        Log.i("info", "数据库查询结果： " + result);
        return result;
    }

    /**
     * 查询基金是否已经存在
     *
     * @param fund_id 基金代码
     * @return 是否已经存在
     */
    public boolean isCollected(String fund_id) {
        boolean result = false;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor query = null;
        try {
            // A null or empty code skips the query and the method reports false.
            if (!TextUtils.isEmpty(fund_id)) {
                query = db.rawQuery("select * from collection_fund where f_id=?", new String[]{fund_id});
                if (query.moveToFirst()) {
                    // Column index 2 is read only for the log line; finding any matching row is
                    // what makes the result true.
                    int id = query.getInt(2);
                    Log.i("info", "已存在的id：  " + id);
                    result = true;
                }
            }
        } finally {
            if (query != null) {
                query.close();
            }
            db.close();
        }
        return result;
    }
}
