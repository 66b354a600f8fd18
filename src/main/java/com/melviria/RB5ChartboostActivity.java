package com.melviria;

import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/**
 * Adds Chartboost interstitials and rewarded videos, all at the "Default" location. InitChartboost
 * starts the SDK once on the UI thread and caches one ad of each kind. Every later show call
 * immediately caches the next ad. A rewarded video's result is recorded when it completes and
 * reported to native through VideoComplete when it is dismissed. Lifecycle and back-button calls
 * reach the SDK only after initialization.
 */
public class RB5ChartboostActivity extends RB5Activity
{
	private boolean initialized = false;
	private RB5ChartboostActivity activity = null;
	private boolean m_video_complete_view = false;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		activity = this;
		super.onCreate(savedInstanceState);
		PlatformInitChartboost(this.getClass());
	}
	
	private native void PlatformInitChartboost(final Class<?> root_class);
	
	public void InitChartboost(final String appId, final String appSig) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (!initialized) {
					Chartboost.startWithAppId(activity, appId, appSig);
					// A video dismissed without completing reports false. The flag is reset after
					// each report, so the next video starts out false.
					Chartboost.setDelegate(new ChartboostDelegate() {
						@Override
						public void didCompleteRewardedVideo(final String location, final int reward) {
							m_video_complete_view = true;
						}
						@Override
						public void didDismissRewardedVideo(final String location) {
							VideoComplete(m_video_complete_view);
							m_video_complete_view = false;
						}
					});
			        // The activity's own onCreate and onStart ran before initialization, and the
			        // overrides below forward only once initialized is true, so these two calls
			        // are made here by hand.
			        Chartboost.onCreate(activity);
			        Chartboost.onStart(activity);
			        Chartboost.cacheInterstitial("Default");
			        Chartboost.cacheRewardedVideo("Default");
			        initialized = true;
				}
			}
		});
	}
	
	private native void VideoComplete(final boolean success);
	
	public void ShowBannerChartboost() {
		if (initialized) {
			Chartboost.showInterstitial("Default");
			Chartboost.cacheInterstitial("Default");
		}
	}
	
	public boolean CanShowBannerChartboost() {
		return initialized && Chartboost.hasInterstitial("Default");
	}
	
	public boolean PlayVideoChartboost() {
		if (CanPlayVideoChartboost()) {
			// Cleared before showing, so a stale completion from an earlier video cannot be
			// reported.
			m_video_complete_view = false;
			Chartboost.showRewardedVideo("Default");
			Chartboost.cacheRewardedVideo("Default");
			return true;
		}
		return false;
	}

	public boolean CanPlayVideoChartboost() {
		return initialized && Chartboost.hasRewardedVideo("Default");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (initialized) {
			Chartboost.onStart(this);
			Chartboost.cacheInterstitial("Default");
			Chartboost.cacheRewardedVideo("Default");
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (initialized)
			Chartboost.onStop(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (initialized)
			Chartboost.onDestroy(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (initialized)
			Chartboost.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (initialized)
			Chartboost.onResume(this);
	}
	
	@Override
	public void onBackPressed() {
		// If Chartboost consumes the back press, for example to close an ad it is showing, the
		// activity is not finished.
		if (!initialized || !Chartboost.onBackPressed())
			super.onBackPressed();
	}
		
}
