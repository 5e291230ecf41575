/*
 * Keeps a local SQLite table, collection_fund, of funds the user has added to a watch list, keyed
 * by the fund code in f_id. Each insert overload first calls isExist and writes only when no row
 * with that code is found. refreshData and removeData likewise act only when the row is present.
 * isExist opens and closes its own database handle, so every method fetches a fresh handle from
 * the helper after that check instead of sharing one.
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

public class CollectFundDB {

	/**
	 * Supplies the database handles; the write methods close the handle they took in a finally
	 * block, so the helper is asked again on every call.
	 */
	private IcbcDBOpenHelper dbHelper;

	public CollectFundDB(Context context) {
		dbHelper = new IcbcDBOpenHelper(context);
	}

	/**
	 * 加入到自选
	 */
	public void insterData(QueryMarketBean.Body.Funds.FundInfos bean) {

		// 已存在的时不再添加
		if (!isExist(bean.getFundcode())) {

			SQLiteDatabase db = dbHelper.getReadableDatabase();
			try {

				String sql = "insert into collection_fund(f_id,f_type,f_name,f_state,sales_volume,f_value,rises_falls,hfincomeratio,incomeratio)"
						+ " values (?,?,?,?,?,?,?,?,?)";
				// Values are bound by position, so their order must match the column list above;
				// product_type is not written by this overload, unlike the two below.
				db.execSQL(sql, new String[] { bean.getFundcode(), 
						bean.getFundtype(), bean.getFundname(),
						bean.getFundstate(), bean.getPurchaseNumber(),
						bean.getPernetvalue(), bean.getDayinc(),
						bean.getHfincomeratio(), bean.getIncomeratio() });
			} finally {
				db.close();
			}
		}
	}

	/**
	 * 加入到自选，同时记录产品类型
	 */
	public void insterData(QueryMarketBean.Body.Funds.FundInfos bean, String product_type) {

		// 已存在的时不再添加
		if (!isExist(bean.getFundcode())) {

			SQLiteDatabase db = dbHelper.getReadableDatabase();
			try {

				String sql = "insert into collection_fund(product_type,f_id,f_type,f_name,f_state,sales_volume,f_value,rises_falls,hfincomeratio,incomeratio)"
						+ " values (?,?,?,?,?,?,?,?,?,?)";
				// product_type comes first to match the first column in the list; the other nine
				// values keep the order of the overload above.
				db.execSQL(sql, new String[] { product_type,
						bean.getFundcode(), bean.getFundtype(),
						bean.getFundname(), bean.getFundstate(),
						bean.getPurchaseNumber(), bean.getPernetvalue(),
						bean.getDayinc(), bean.getHfincomeratio(),
						bean.getIncomeratio() });
			} finally {
				db.close();
			}
		}
	}
	
	/**
	 * 加入到自选，同时记录产品类型
	 */
	public void insterData(PurchaseBean bean, String product_type) {

		// 已存在的时不再添加
		if (!isExist(bean.getFundcode())) {

			SQLiteDatabase db = dbHelper.getReadableDatabase();
			try {

				// rises_falls is not written here, so a row added from a PurchaseBean only gets
				// that value when refreshData later updates it from a FundInfos bean.
				String sql = "insert into collection_fund(product_type,f_id,f_type,f_name,f_state,sales_volume,f_value,hfincomeratio,incomeratio)"
						+ " values (?,?,?,?,?,?,?,?,?)";
				db.execSQL(sql, new String[] { product_type,
						bean.getFundcode(), bean.getFundtype(),
						bean.getFundname(), bean.getFundstate(),
						bean.getPurchaseNumber(), bean.getPernetvalue(),
						bean.getHfincomeratio(), bean.getIncomeratio() });
			} finally {
				db.close();
			}
		}
	}

	/**
	 * 加入到自选
	 * 
	 * @param strings
	 *            {product_type,f_id,f_type,f_name,f_state}
	 */
	public void insterData(String[] strings) {
		// strings[1] is the fund code, so the array must hold the five values in the documented
		// order; the whole array is bound as-is, so its length must match the five placeholders.
		if (!isExist(strings[1])) {

			SQLiteDatabase db = dbHelper.getReadableDatabase();
			try {
				String sql = "insert into collection_fund(product_type,f_id,f_type,f_name,f_state)"
						+ " values (?,?,?,?,?)";
				db.execSQL(sql, strings);
			} finally {
				db.close();
			}
		}
	}

	/**
	 * 更新此基金的数据
	 * 
	 * @param bean
	 */
	public void refreshData(QueryMarketBean.Body.Funds.FundInfos bean) {
		// A code not yet in the table is ignored rather than inserted, and product_type is not
		// among the updated values, so it keeps what the insert stored.
		if (isExist(bean.getFundcode())) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			try {
				ContentValues cv = new ContentValues();
				cv.put("f_id", bean.getFundcode());
				cv.put("f_type", bean.getFundtype());
				cv.put("f_name", bean.getFundname());
				cv.put("f_state", bean.getFundstate());
				cv.put("sales_volume", bean.getPurchaseNumber());
				cv.put("f_value", bean.getPernetvalue());
				cv.put("rises_falls", bean.getDayinc());
				cv.put("hfincomeratio",
						bean.getHfincomeratio());
				cv.put("incomeratio", bean.getIncomeratio());

				db.update("collection_fund", cv,
						"f_id=?",
						new String[] { bean.getFundcode() });
			} finally {
				db.close();
			}
		}
	}
	
	/**
	 * Returns true when a row with this code existed and the delete ran, false when there was
	 * nothing to remove.
	 */
	public boolean removeData(String group_id) {
		
		boolean isCollect = true;
		
		// 存在时才删除
		if (isExist(group_id)) {
			
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				ContentValues cv = new ContentValues();
				cv.put("f_id", group_id);
				db.delete("collection_fund",
						"f_id=?",
						new String[] { group_id });

			} finally {
				db.close();
			}
		}
		else{
			isCollect = false;
		}
		return isCollect;
	}
	
	/**
	 * 查询所有基金id的方法
	 * 
	 * @return ArrayList<String>
	 */
	public ArrayList<String> queryAllId() {
		ArrayList<String> infos = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select * from collection_fund";
		Cursor cursor = db.rawQuery(sql, null);
		// infos stays null only when rawQuery yields no cursor; an empty table gives an empty
		// list.
		if (cursor != null) {
			infos = new ArrayList<String>();
			while (cursor.moveToNext()) {
				int colIndex = -1;
				colIndex = cursor.getColumnIndex("f_id");
				String mystring = null;
				mystring = cursor.getString(colIndex);
				infos.add(mystring);
			}
			cursor.close();
		}
		return infos;
	}
	
	/**
	 * 根据基金代码查询产品类型，查不到时返回"20"
	 */
	public String queryFundTypeByFundCode(String fundcode) {

		String infos = "20";
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select * from collection_fund where f_id=?";
		Cursor cursor = db.rawQuery(sql, new String[] { fundcode });
		if (cursor != null) {
			// If several rows share the code, each pass overwrites infos, so the last row wins; a
			// stored 30 comes back as the string "30".
			while (cursor.moveToNext()) {
				int colIndex = -1;

				colIndex = cursor.getColumnIndex("product_type");
				int mystring = 20;
				mystring = cursor.getInt(colIndex);
				infos = mystring + "";
			}
			cursor.close();
		}

		Log.i("info", "数据库查询结果： " + infos);

		return infos;
	}

	/**
	 * 根据id查询匹配的基金id列表
	 * 
	 * @return ArrayList<String>
	 */
	public ArrayList<String> queryforId(String fund_id) {
		ArrayList<String> infos = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select * from collection_fund where f_id=?";
		Cursor cursor = db.rawQuery(sql, new String[] { fund_id });
		if (cursor != null) {
			infos = new ArrayList<String>();
			while (cursor.moveToNext()) {
				int colIndex = -1;
				colIndex = cursor.getColumnIndex("f_id");
				String mystring = null;
				mystring = cursor.getString(colIndex);
				infos.add(mystring + "");
			}
			cursor.close();
		}
		return infos;
	}

	/**
	 * 查询该id是否存在的方法, true表示存在，false表示不存在
	 * 
	 */
	public boolean isExist(String fund_id) {
		boolean isexist = false;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			// A null or empty code counts as absent without a query; the finally block still
			// closes the handle opened above.
			if (TextUtils.isEmpty(fund_id)) {
				return false;
			}
			cursor = db.rawQuery(
					"select * from collection_fund where f_id=?",
					new String[] { fund_id });
			// True as soon as one row matches, so any number of matches counts as existing.
			if (cursor.moveToFirst()) {// 判断是否存在
				Log.i("info", "已存在的id：  " + cursor.getInt(2));
				isexist = true;
			}
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		return isexist;
	}

}
