package com.melviria;

import android.os.Bundle;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyVideoAd;

/**
 * Adds AdColony video ads to the activity chain. InitializeAdColony configures the SDK once on the
 * UI thread, and the availability listener keeps m_ads_available current. PlayAdColony shows
 * either a rewarded or a plain video, and the outcome reaches native through PlayEnds. SDK pause
 * and resume are forwarded only after configuration.
 */
public class RB5AdColonyActivity extends RB5UpsightActivity implements AdColonyAdAvailabilityListener, AdColonyAdListener {
	
	private boolean m_initialized = false;
	private boolean m_ads_available = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformInitStatistics(this.getClass());
	}
	
	private void InitializeOnUIThread(final String config, final String app_id, final String zone) {
		// The check runs on the UI thread, so repeated initialize calls configure the SDK only
		// once.
		if (!m_initialized) {
			AdColony.configure(this, config, app_id, zone);
			AdColony.addAdAvailabilityListener(this);
			m_initialized = true;
		}
	}
	
	private native void PlatformInitStatistics(final Class<?> root_class);
	
	public void InitializeAdColony(final String config, final String app_id, final String zone) {
		runOnUiThread(new Runnable() {
			public void run() {
				InitializeOnUIThread(config, app_id, zone);
			}
		});
	}
	
	private native void PlayEnds(final boolean success);
	
	/**
	 * Returns true only when an ad was actually shown. When ads are unavailable or not ready, it
	 * returns false and PlayEnds is never called.
	 */
	public boolean PlayAdColony(final boolean motivated) {
		if (CanPlayAdColony()) {
			if (motivated) {
				AdColonyV4VCAd ad = new AdColonyV4VCAd();
				if (ad.isReady()) {
					ad.withListener(this);
					ad.show();
					return true;
				}
			} else {
				AdColonyVideoAd ad = new AdColonyVideoAd();
				if (ad.isReady()) {
					ad.withListener(this);
					ad.show();
					return true;
				}
			}
		}
		return false;
	}

	public boolean CanPlayAdColony() {
		return m_ads_available;
	}
	
	@Override
	public void onAdColonyAdStarted(final AdColonyAd ad) {}

	@Override
	public void onAdColonyAdAttemptFinished(final AdColonyAd ad) {
		// The outcome counts as a success only if the ad was shown and was neither canceled nor
		// skipped.
		PlayEnds(ad.shown() && !ad.canceled() && !ad.skipped());
	}

	@Override
	public void onAdColonyAdAvailabilityChange(final boolean available, final String zone_id) {
		m_ads_available = available;
	}
	
	@Override
	public void onPause() {
		if (m_initialized)
			AdColony.pause();
		super.onPause();
	}
	
	@Override
	public void onResume() {
		if (m_initialized)
			AdColony.resume(this);
		super.onResume();
	}
	
}
