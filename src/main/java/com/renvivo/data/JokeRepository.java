/*
 * Reads jokes by _ID range from appjoke.db into a list of JokeItem objects.
 */
package com.renvivo.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivo.appjoke.JokeItem;

import java.util.ArrayList;
import java.util.List;

public final class JokeRepository {
	private Context context = null;
	private AppDatabaseHelper dbHelper = null;

	public JokeRepository(Context context) {
		this.context = context;
		dbHelper = new AppDatabaseHelper(context);
	}

	/**
	 * Both arguments are inclusive _ID bounds.
	 * A start of 41 and an end of 51 can return up to 11 rows.
	 */
	public final List queryJokes(int firstId, int lastId) {
		// An empty range or a firstId above lastId gives an empty list.
		List jokes = new ArrayList(); 
		String[] whereArgs = new String[] {String.valueOf(firstId),
				String.valueOf(lastId)};
		// Each call opens and closes its own database handle.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select _ID,title,content from tblJokeInfo where _ID>=? "
						+ "And _ID<=?", whereArgs);

		while (cursor.moveToNext()) {
			JokeItem jokeItem = new JokeItem();
			// _ID is found by name, and title and content by their positions in the select list.
			jokeItem
					.setId(cursor.getInt(cursor.getColumnIndex("_ID")));
			jokeItem.setTitle(cursor.getString(1));
			jokeItem.setContent(cursor.getString(2));
			jokes.add(jokeItem);
		}

		cursor.close();
		db.close();
		return jokes;
	}

	@Override
	protected final void finalize() throws Throwable {
		// Releases the helper when this object is collected.
		dbHelper.close();
		super.finalize();
	}
}
