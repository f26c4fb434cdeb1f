/*
 * Blocks whatever thread runs it for 1000 ms through ThreadUtils.sleep, so it belongs on a worker
 * thread, then calls openMainActivity on its LoadingSystem.
 */
package com.renvivo.appjoke;

/**
 * Keeps the loading screen up for a moment, then opens the main screen.
 */
final class ConfiguredStartRunnable implements Runnable {
	private LoadingSystem system;

	ConfiguredStartRunnable(LoadingSystem system) {
		this.system = system;
	}

	@Override
	public final void run() {
		ThreadUtils.sleep(1000);
		system.openMainActivity();
	}
}
