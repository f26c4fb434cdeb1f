/*
 * Checks connectivity on a worker thread and posts the result to the activity's mainHandler under
 * the key GetNetworkStatus.
 */
package com.renvivo.appjoke;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;

final class NetworkChecker implements Runnable {
	private AppJokeActivity activity;

	NetworkChecker(AppJokeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ConnectivityManager manager = (ConnectivityManager) activity.activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// True only when an active network exists and reports available; no active network gives
		// false.
		boolean networkAvailable = info != null
				&& info.isAvailable();
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putBoolean("GetNetworkStatus", networkAvailable);
		message.setData(bundle);
		activity.mainHandler.sendMessage(message);
	}

}
