/*
 * Creates and versions the SQLite database that holds favourite message texts, in one table with
 * an autoincrement id and a non-null text column.
 */
package com.ixtenia.aprilfools.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class FavoritesDbHelper extends SQLiteOpenHelper {

	public FavoritesDbHelper(Context context) {
		super(context, "com.ixtenia.aprilfools", // 指定数据库名
				null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("aprilfools_database", "start to create table");
		db.execSQL("create table mypavorites (" +
				"_id integer primary key autoincrement," +
				"mypavorites_msgstr text  not null" +
				");"
				);	
		Log.i("aprilfools_database", "create data table ok!!!!");	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and recreates it empty, so any stored favourites are lost.
		db.execSQL("DROP TABLE IF EXISTS mypavorites");
		onCreate(db);

	}

}
