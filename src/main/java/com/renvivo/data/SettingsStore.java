/*
 * Loads every setting row into a SettingsValues map and writes single settings back by name,
 * opening and closing the database on each call.
 */
package com.renvivo.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SettingsStore {
  private Context context = null;
  private AppDatabaseHelper dbHelper = null;

  public SettingsStore(Context context) {
    this.context = context;
    dbHelper = new AppDatabaseHelper(context);
  }

  public final void loadSettings(SettingsValues settingsValues) {
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    Cursor cursor =
        db.rawQuery("select _ID,SetName,SetValue from tblSetinfo", null);
    while (cursor.moveToNext()) {
      // Duplicate SetName rows leave the last one read in the map.
      settingsValues.putValue(cursor.getString(1), cursor.getInt(cursor
              .getColumnIndex("SetValue")));
    }
    cursor.close();
    db.close(); 
  } 

  public final void saveSetting(SettingsValues settingsValues, String settingName) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    // Updates every row with that name; a name with no row changes nothing, since no row is
    // inserted.
    db.execSQL("update tblSetinfo set SetValue=? where SetName=?",
        new Object[] {settingsValues.getValue(settingName), settingName});
    db.close();
  } 

  @Override
  protected final void finalize() throws Throwable {
    dbHelper.close();
    super.finalize();
  }

}
