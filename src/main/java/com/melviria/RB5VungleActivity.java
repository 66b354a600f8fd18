package com.melviria;

import android.os.Bundle;

import com.vungle.sdk.VunglePub;

/**
 * Adds Vungle video ads on top of the AdColony activity. The SDK is initialized once on the UI
 * thread. PlayVungle shows either an incentivized or a plain advert. The viewing result reaches
 * native through this class's own PlayEnds.
 */
public class RB5VungleActivity extends RB5AdColonyActivity implements VunglePub.EventListener {
	
	private boolean	       m_initialized = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Private methods are not overridden, so both the AdColony class's registration (through
		// super) and this class's own registration run, each receiving the runtime class.
		PlatformInitStatistics(this.getClass());
	}
	
	private void InitializeOnUIThread(final String app_id) {
		if (!m_initialized) {
			VunglePub.init(this, app_id);
			VunglePub.setEventListener(this);
			m_initialized = true;
		}
	}
	
	private native void PlatformInitStatistics(final Class<?> root_class);
	
	public void InitializeVungle(final String app_id) {
		runOnUiThread(new Runnable() {
			public void run() {
				InitializeOnUIThread(app_id);
			}
		});
	}
	
	private native void PlayEnds(final boolean success);
	
	public boolean PlayVungle(final boolean motivated) {
		if (CanPlayVungle())
			return motivated ? VunglePub.displayIncentivizedAdvert(true) : VunglePub.displayAdvert();
		return false;
	}

	public boolean CanPlayVungle() {
		return VunglePub.isVideoAvailable(true);
	}
	
	@Override
	public void onVungleAdStart() {}

	@Override
	public void onVungleAdEnd() {}

	@Override
	public void onVungleView(double watch_time_sec, double total_time_sec) {
		// A view counts as a success only if more than 90% was watched. For example, 28 of 30
		// seconds is about 0.93, giving true, while 25 of 30 is about 0.83, giving false.
		PlayEnds(watch_time_sec/total_time_sec > 0.9);
	}
	
	@Override
	public void onPause() {
		if (m_initialized)
			VunglePub.onPause();
		super.onPause();
	}
	
	@Override
	public void onResume() {
		if (m_initialized)
			VunglePub.onResume();
		super.onResume();
	}
	
}
