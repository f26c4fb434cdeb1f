/*
 * When run, hands its LoadingSystem to the static LoadingSystem.copyDatabase, so the unpack can be
 * given to a thread as a Runnable.
 */
package com.renvivo.appjoke;

final class FirstStartRunnable implements Runnable {
	private LoadingSystem system;

	FirstStartRunnable(LoadingSystem system) {
		this.system = system;
	}

	@Override
	public final void run() {
		LoadingSystem.copyDatabase(system);
	}
}
