/*
 * Covers three paths of the start-up screen. A first start unpacks the database, sets config =
 * true in the app's shared preferences and sends the Intent for AppJokeActivity. A later start
 * leaves stored data in place. A failed unpack toasts, finishes and leaves config unset. Each
 * outcome is checked through the started Intent, the shared preferences, stored settings or a
 * direct JokeRepository query.
 */
package com.renvivo.appjoke;

import static com.renvivo.appjoke.StartApp.idleUntil;
import static com.renvivo.appjoke.StartApp.setting;
import static com.renvivo.appjoke.StartApp.startLoading;
import static com.renvivo.appjoke.StartApp.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.renvivo.data.JokeRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadingSystemTest {
	private Context context = RuntimeEnvironment.getApplication();

	@Test
	public void firstStartUnpacksTheDatabaseAndOpensTheMainScreen() throws InterruptedException {
		Intent intent = startLoading();
		assertEquals(AppJokeActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(context.getSharedPreferences("com.renvivo.appjoke", Context.MODE_PRIVATE)
				.getBoolean("config", false));
		// 21081 lies 19 ids past 21062, the id that the date formula in AppJokeActivityTest gives
		// for 31 December (13001 + 20 * (31 * 12 + 31) + 1).
		assertEquals(1, new JokeRepository(context).queryJokes(21081, 21081).size());
	}

	@Test
	public void laterStartKeepsTheDatabaseAndOpensTheMainScreen() throws InterruptedException {
		startLoading();
		// Settings live in the database, so Setting3 surviving the second start shows that start
		// did not unpack a new copy over it.
		store("Setting3", 5);

		Intent intent = startLoading();
		assertEquals(AppJokeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, setting("Setting3"));
	}

	@Test
	public void failedUnpackTellsTheUserAndClosesTheLoadingScreen() throws InterruptedException {
		// A folder where the database file goes makes writing it fail.
		assertTrue(context.getDatabasePath("appjoke.db").mkdirs());

		// setup() creates, starts and resumes the activity; idleUntil then runs posted main-thread
		// work until the activity is finishing or about ten seconds pass.
		LoadingSystem loading = Robolectric.buildActivity(LoadingSystem.class).setup().get();
		idleUntil(loading::isFinishing);
		assertTrue(loading.isFinishing());
		assertNull(shadowOf(loading).getNextStartedActivity());
		assertEquals("笑话数据解压失败，请检查存储空间后重新打开。", ShadowToast.getTextOfLatestToast());
		assertFalse(context.getSharedPreferences("com.renvivo.appjoke", Context.MODE_PRIVATE)
				.getBoolean("config", false));
	}
}
