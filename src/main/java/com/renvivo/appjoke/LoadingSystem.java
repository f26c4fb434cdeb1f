/*
 * Splash activity: onStart reads the config flag from shared preferences and starts a worker
 * thread with one of two runnables, chosen by that flag. copyDatabase unpacks the bundled
 * database, sets the flag and opens the main screen; openMainActivity starts AppJokeActivity and
 * finishes this activity, so back does not return here.
 */
package com.renvivo.appjoke;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

public class LoadingSystem extends Activity {

	/**
	 * Set to true once the copy succeeds.
	 */
	boolean databaseReady = false;

	final void openMainActivity() {
		Intent mIntent = new Intent();
		mIntent.setClass(LoadingSystem.this, AppJokeActivity.class);
		startActivity(mIntent);
		LoadingSystem.this.finish();
	}

	// Unpacks the zipped database from the raw resources into the app's databases folder.
	static void copyDatabase(LoadingSystem system) {
		SharedPreferences.Editor editor = system.getSharedPreferences(
				"com.renvivo.appjoke", MODE_PRIVATE).edit();
		// The folder where AppDatabaseHelper opens appjoke.db. mkdir creates only this last
		// directory.
		File dir = system.getDatabasePath("appjoke.db").getParentFile();
		if (!dir.exists()) {
			dir.mkdir();
		}
		File dbFile = new File(dir, "appjoke.db");
		FileOutputStream output = null;
		InputStream input = null;
		try {
			// The FileOutputStream below truncates, so an existing file is overwritten.
			if (!dbFile.exists()) {
				dbFile.createNewFile();
			}
			input = system.getApplicationContext().getResources()
					.openRawResource(R.raw.appjoke);
			ZipInputStream zipInput = new ZipInputStream(
					new BufferedInputStream(input));
			// Only the first entry of the archive is read; its bytes are copied in 2048-byte
			// chunks until read returns -1.
			zipInput.getNextEntry();
			BufferedInputStream bufferedInput = new BufferedInputStream(zipInput);
			output = new FileOutputStream(dbFile);
			byte[] buffer = new byte[2048];
			int read;
			while ((read = bufferedInput.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
			input.close();
			output.close();
			// config is set only after a full copy, so a failed copy leaves it false and the next
			// onStart takes the first-start path again.
			editor.putBoolean("config", true);
			editor.commit();
			system.databaseReady = true;
			system.openMainActivity();
		} catch (Exception e) {
			// On failure the main activity is not opened: the user is told and the loading screen
			// closes.
			System.out.println(e);
			system.runOnUiThread(new CopyFailedRunnable(system));
		} finally {
			try {
				input.close();
				output.close();
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress);

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences configPref = getSharedPreferences(
				"com.renvivo.appjoke", MODE_PRIVATE);
		// A missing flag reads as false.
		boolean configChecked = configPref.getBoolean("config", false);

		if (configChecked) {
			new Thread(new ConfiguredStartRunnable(this)).start();
		}

		if (!configChecked) {
			new Thread(new FirstStartRunnable(this)).start();
		}
	}
}
