// Stand-in for the ad SDK's callback interface (the real SDK is not available here).
package com.adview;

public interface AdViewInterface {
	void onClickAd();

	void onDisplayAd();
}
