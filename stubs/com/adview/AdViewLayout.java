// Stand-in for the ad SDK's banner view: it fetches no ads and shows a plain placeholder banner.
// It reports the display once it is attached to the window, and a click on the banner.
package com.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdViewLayout extends FrameLayout {
	private AdViewInterface adViewInterface;

	public AdViewLayout(Activity activity, String key) {
		super(activity);
		TextView banner = new TextView(activity);
		banner.setText("广告");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.rgb(46, 125, 50));
		banner.setGravity(Gravity.CENTER);
		banner.setPadding(48, 24, 48, 24);
		banner.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (adViewInterface != null) {
					adViewInterface.onClickAd();
				}
			}
		});
		addView(banner);
	}

	public void setAdViewInterface(AdViewInterface adViewInterface) {
		this.adViewInterface = adViewInterface;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adViewInterface != null) {
			adViewInterface.onDisplayAd();
		}
	}
}
