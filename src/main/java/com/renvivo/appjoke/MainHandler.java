/*
 * Reads the boolean GetNetworkStatus from the message's data bundle, where a missing key counts as
 * false; true marks the activity network-ready and resets it to the first page, and false asks
 * jokeNavigator for load state 0.
 */
package com.renvivo.appjoke;

import android.os.Handler;
import android.os.Message;

/**
 * Receives NetworkChecker's result on the main thread.
 */
final class MainHandler extends Handler {
	private AppJokeActivity activity;

	MainHandler(AppJokeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.getData().getBoolean("GetNetworkStatus")) {
			activity.networkReady = true;
			activity.resetToFirstPage();
		} else {
			activity.jokeNavigator.showLoadState(0);
		}
	}
}
