/*
 * Waits three seconds off the UI thread, then changes one ad view's visibility on the UI thread:
 * mode 1 hides the ad layout and mode 2 shows the close image.
 */
package com.renvivo.appjoke;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;


public final class AdLoadTask extends AsyncTask {
	private int mode;
	private RelativeLayout adLayout;
	private ImageView adCloseView;

	/**
	 * Only the view for the given mode is kept; the other may be null.
	 */
	public AdLoadTask(int mode, RelativeLayout adLayout, ImageView adCloseView) {
		this.mode = mode;
		if (this.mode == 1) {
			this.adLayout = adLayout;
		}
		if (this.mode == 2) {
			this.adCloseView = adCloseView; 
		}

	}

	/**
	 * Sleeps 3000 ms on the worker thread, then publishProgress hands off to onProgressUpdate on
	 * the UI thread, where the view is changed.
	 */
	private String delayAndPublish() {
		ThreadUtils.sleep(3000);
		publishProgress();
		return "";
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return delayAndPublish();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		if (mode == 1) {
			if (adLayout != null) {
				adLayout.setVisibility(View.GONE);
			}
		}
		if (mode == 2) {
			if (adCloseView != null) {
				adCloseView.setVisibility(View.VISIBLE);
			}
		}
		super.onProgressUpdate(values);
	}
}
