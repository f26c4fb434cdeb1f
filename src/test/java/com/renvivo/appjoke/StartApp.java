/*
 * Drives the app the way Android starts it: startLoading runs LoadingSystem and returns the Intent
 * it sends, openMain turns that Intent into a main screen, and idleUntil pumps the main looper
 * while background threads work. setting and store go through SettingsStore, so tests see the same
 * values as the app. The start test chains these calls and prints the dialog title, tab labels,
 * title, content and count.
 */
package com.renvivo.appjoke;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvivo.data.SettingsStore;
import com.renvivo.data.SettingsValues;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android does and prints its main screen: `mvn -q test -Dtest=StartApp`.
 * Its static methods also start the app for the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Starts LoadingSystem and returns the Intent that its start thread sends. */
	static Intent startLoading() throws InterruptedException {
		LoadingSystem loading = Robolectric.buildActivity(LoadingSystem.class).create().start()
				.resume().get();
		// The Intent comes from another thread after a delay, so the looper is idled until one is
		// queued; peek leaves it queued for the call below.
		idleUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
		// getNextStartedActivity removes the Intent from the shadow's queue; if none came within
		// the wait, this returns null.
		return shadowOf(loading).getNextStartedActivity();
	}

	/** Starts AppJokeActivity from the Intent and idles until the network check has answered. */
	static ActivityController<AppJokeActivity> openMain(Intent intent) throws InterruptedException {
		ActivityController<AppJokeActivity> controller = Robolectric
				.buildActivity(AppJokeActivity.class, intent).setup();
		// The loading text is read from the same activity's resources; if the check never answers,
		// the title stays equal to it, and openMain still returns after about ten seconds.
		String loadingText = controller.get().getString(R.string.STR_ID_NetWork);
		idleUntil(() -> !loadingText.equals(text(controller.get(), R.id.TXTTitle)));
		return controller;
	}

	/** Idles the main looper until done holds, for at most about ten seconds. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 1000 rounds of 10 ms make the ten-second bound; the condition is tested before each
		// round, so a condition that already holds costs no sleep, and running out returns
		// quietly, leaving the caller's assertion to fail.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Sleeping gives background threads time to work; idling then runs what they posted to
			// the main looper.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Reads a setting as the app stores it. */
	static int setting(String name) {
		SettingsValues values = new SettingsValues();
		new SettingsStore(RuntimeEnvironment.getApplication()).loadSettings(values);
		// getValue's Integer is unboxed to int here, so a name with no stored row throws
		// NullPointerException.
		return values.getValue(name);
	}

	/** Stores a setting as the app does. */
	static void store(String name, int value) {
		SettingsValues values = new SettingsValues();
		// Only this one name is saved; DataRulesTest shows that saveSetting updates existing rows
		// only, so a name that was not seeded is not stored.
		values.putValue(name, value);
		new SettingsStore(RuntimeEnvironment.getApplication()).saveSetting(values, name);
	}

	static String text(AppJokeActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void start() throws InterruptedException {
		AppJokeActivity activity = openMain(startLoading()).get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A title is printed only while a dialog is still showing, as on a first start before
		// acceptance.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("[dialog] " + shadowOf(dialog).getTitle());
		}
		System.out.println("[" + text(activity, R.id.BTNmainTitle) + "] ["
				+ text(activity, R.id.BTNmainTitle2) + "]");
		System.out.println(text(activity, R.id.TXTTitle));
		System.out.println(text(activity, R.id.TXTDisplayContent));
		System.out.println(text(activity, R.id.TXTotal));
	}
}
