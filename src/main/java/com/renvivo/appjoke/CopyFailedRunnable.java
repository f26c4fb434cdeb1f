/*
 * Uses the LoadingSystem itself as the toast's context, then finishes it without starting
 * AppJokeActivity, which LoadingSystemTest checks along with the unset config flag.
 */
package com.renvivo.appjoke;

import android.widget.Toast;

/**
 * Tells the user that the database could not be unpacked and closes the loading screen, on the
 * main thread. The next start tries the copy again.
 */
final class CopyFailedRunnable implements Runnable {
	private LoadingSystem system;

	CopyFailedRunnable(LoadingSystem system) {
		this.system = system;
	}

	@Override
	public final void run() {
		Toast.makeText(system, "笑话数据解压失败，请检查存储空间后重新打开。", Toast.LENGTH_LONG).show();
		system.finish();
	}
}
