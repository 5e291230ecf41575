/*
 * Creates the followed-fund store. onCreate runs once, when fund_collection.db does not yet exist,
 * and builds one table with an autoincrement _id and text columns.
 */
package com.eldeto.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 关注基金数据库：表 collection_fund（f_id 为基金代码，product_type 为产品类型）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "fund_collection.db";
	private static final int DB_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table collection_fund(_id integer primary key autoincrement, product_type text, f_id text,"
				+ " f_type text, f_name text, f_state text, sales_volume text, f_value text, rises_falls text,"
				+ " hfincomeratio text, incomeratio text)");
	}

	/**
	 * This method is empty. When DB_VERSION is raised it still runs, and the existing table stays
	 * as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
