/*
 * Opens appjoke.db at version 1; when SQLiteOpenHelper creates it, onCreate builds the settings
 * and joke tables and seeds seven setting rows. SettingsStore and JokeRepository each make their
 * own helper for the same file.
 */
package com.renvivo.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
	public AppDatabaseHelper(Context context) {
		super(context, "appjoke.db", null, 1);
	}

	public final void onCreate(SQLiteDatabase sqliteDatabase) {

		// Settings are rows of name and integer value, read and written by name in SettingsStore.
		String CREATETBLSETINFO = "CREATE TABLE "
				+ "tblSetinfo(_ID INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "SetName varchar(20),SetValue integer)";
		sqliteDatabase.execSQL(CREATETBLSETINFO);

		String CREATETBLJOKEINFO = "CREATE TABLE "
				+ "tblJokeInfo(_ID INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "title text,content text)";
		System.out.println("CreateAllTable: " + CREATETBLJOKEINFO);
		sqliteDatabase.execSQL(CREATETBLJOKEINFO);
		iniAllTableInfo(sqliteDatabase);
	}

	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// Upgrade drops both tables, so stored jokes and settings are lost before onCreate
		// recreates and reseeds them.
		db.execSQL("DROP TABLE IF EXISTS tblSetinfo");
		db.execSQL("DROP TABLE IF EXISTS tblJokeInfo");
		onCreate(db);
	}

	private void iniAllTableInfo(SQLiteDatabase sqliteDatabase) {
		System.out.println("iniAllTableInfo: ");
		  // Setting1 starts at 0, so the welcome dialog shows; Setting3 is the saved mode-2
		  // position and Setting4 the night flag.
		  sqliteDatabase.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)",
				  new Object[]{"Setting1",0});
		  sqliteDatabase.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)",
				  new Object[]{"Setting2",12});
		  sqliteDatabase.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)",
				  new Object[]{"Setting3",0});
		  sqliteDatabase.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)",
				  new Object[]{"Setting4",0});
		  sqliteDatabase.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)",
				  new Object[]{"Setting5",0});
		  sqliteDatabase.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)",
				  new Object[]{"Setting6",0});
		  sqliteDatabase.execSQL("Insert Into tblSetinfo(SetName,SetValue) values(?,?)",
				  new Object[]{"Setting7",0});		  
	}  
}
