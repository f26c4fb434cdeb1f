/*
 * Checks the settings that a new database holds, how saveSetting treats seeded and unknown names,
 * and the bounds of queryJokes. It builds SettingsStore and JokeRepository directly, without
 * LoadingSystem.
 */
package com.renvivo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.renvivo.appjoke.JokeItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the data layer, on a database that AppDatabaseHelper creates itself. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	private Context context = RuntimeEnvironment.getApplication();
	private SettingsStore store = new SettingsStore(context);

	private SettingsValues load() {
		SettingsValues values = new SettingsValues();
		store.loadSettings(values);
		return values;
	}

	@Test
	public void createdDatabaseSeedsTheSettings() {
		SettingsValues values = load();
		for (int i = 1; i <= 7; i++) {
			// Setting1 to Setting7 hold 0, except Setting2, which is seeded as 12; Setting8 has no
			// row, so getValue gives null.
			assertEquals(i == 2 ? 12 : 0, values.getValue("Setting" + i).intValue());
		}
		assertNull(values.getValue("Setting8"));
	}

	@Test
	public void saveSettingUpdatesAnExistingRowAndInsertsNone() {
		SettingsValues values = new SettingsValues();
		values.putValue("Setting5", 3);
		values.putValue("Setting9", 4);
		// Both names are saved from the same values: Setting5 has a seeded row and is updated to
		// 3, while Setting9 has none and gets no row.
		store.saveSetting(values, "Setting5");
		store.saveSetting(values, "Setting9");
		assertEquals(3, load().getValue("Setting5").intValue());
		assertNull(load().getValue("Setting9"));
	}

	@Test
	public void queryJokesTakesBothBoundsInclusively() {
		// Four rows are inserted into the empty table in one statement, so their ids are 1 to 4,
		// and bounds 2 and 3 select the t2/c2 and t3/c3 rows.
		new AppDatabaseHelper(context).getWritableDatabase().execSQL(
				"insert into tblJokeInfo(title,content) values(?,?),(?,?),(?,?),(?,?)",
				new Object[] {"t1", "c1", "t2", "c2", "t3", "c3", "t4", "c4"});
		List jokes = new JokeRepository(context).queryJokes(2, 3);
		assertEquals(2, jokes.size());
		assertEquals("t2", ((JokeItem) jokes.get(0)).getTitle());
		assertEquals("c3", ((JokeItem) jokes.get(1)).getContent());
	}
}
