/*
 * Keeps one process-wide instance over the SQLite table "mypavorites", with columns _id and
 * mypavorites_msgstr. open() must be called before any other method, because database is set only
 * there, and close() releases it. getInstance keeps the context from its first call and ignores
 * the context passed on later calls.
 */
package com.ixtenia.aprilfools.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtenia.aprilfools.message.FavoritesDbHelper;

/**
 * 数据库操作的辅助类
 *
 */
public class FavoritesManager {

	private static FavoritesManager instance;
    // 数据库辅助工具
	private FavoritesDbHelper dbHelper;
	// 数据库
	private SQLiteDatabase database;
	
	private final Context context;

	/**
	 * 构造函数
	 * @param context
	 */
	private FavoritesManager(Context context)
	{
		this.context = context;
	}

	/**
	 * 获取实例
	 * @param context
	 * @return
	 */
	public static FavoritesManager getInstance(Context context) {
	    if (instance == null) {
	        instance = new FavoritesManager(context);
	    }
	    return instance;
	}
	
	/**
	 * 插入保存
	 * @param text
	 * @return 插入数据ID
	 */
	public long addFavorite(String text) {
		ContentValues cv = new ContentValues();
		cv.put("mypavorites_msgstr", text); //$NON-NLS-1$
		// insert returns the new row id, or -1 if the insert fails.
		return database.insert("mypavorites", null, cv); //$NON-NLS-1$
	}

	/**
	 * 删除内容
	 * @param _id 内容ID
	 * @return 是否删除成功
	 */
	public boolean removeFavorite(Long _id) {
		// The where clause is built by string concatenation, e.g. "_id=5". The method returns true
		// only if at least one row was deleted.
		return database.delete("mypavorites", "_id" + "=" + _id, null) > 0; //$NON-NLS-1$
	}
	
	/**
	 * 获取所有收藏话
	 * @return
	 */
	public String[] getFavorites(){
		Cursor cursor=database.query("mypavorites", 
				new String[]{
				"_id",
				"mypavorites_msgstr"}, 
				null, 
				null, 
				null, 
				null, 
				null);
		
				int i=0;
		// No ORDER BY is given, so the array follows whatever order the query returns; an empty
		// table yields a zero-length array.
		int cacheSize=cursor.getCount();
		String[] mCache=new String[cacheSize];
		while(i < cacheSize){
			cursor.moveToPosition(i);
			mCache[i]=cursor.getString(cursor.getColumnIndexOrThrow("mypavorites_msgstr"));
			i++;
		}
		//关闭Cursor
		cursor.close();
		return mCache;
	}

	/**
	 * 打开数据库
	 */
	public void open(){
		dbHelper=new FavoritesDbHelper(context);
		database=dbHelper.getWritableDatabase();
	}

	/**
	 * 删除收藏内容
	 * @param text
	 * @return 删除成功
	 */
	public boolean removeFavoriteByText(String text) {
		Cursor cursor=database.query("mypavorites", 
				new String[]{
				"_id",
				"mypavorites_msgstr"}, 
				null, 
				null, 
				null, 
				null, 
				null);
		
		cursor.moveToFirst();//移到第一条记录
		int cacheSize = cursor.getCount();
		for(int i=0;i < cacheSize;i++){
			cursor.moveToPosition(i);
			// This is an exact string match, and only the first matching row is removed even if
			// duplicates exist. The cursor is closed before removeFavorite issues the delete.
			if(text.equals(cursor.getString(cursor.getColumnIndexOrThrow("mypavorites_msgstr")))){
				long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
				cursor.close();
				return removeFavorite(id);
			}
		}
		cursor.close();
		return false;
	}

	/**
	 * 关闭连接
	 */
	public void close(){
		// The database is closed first, then the helper; a later use needs open() again.
		database.close();
		dbHelper.close();
	}

}
