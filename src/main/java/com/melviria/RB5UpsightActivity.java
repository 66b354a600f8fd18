package com.melviria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.playhaven.android.Placement;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Adds Upsight fullscreen placements, named "main", on top of RB5FlurryActivity.
 * StartSessionUpsight configures the SDK once and sends an open request, whose response preloads
 * the placement. ShowBannerUpsight launches the placement for a result and then starts preloading
 * a fresh one. m_show_delay blocks a new show from launch until 5000 ms after the result returns.
 */
public class RB5UpsightActivity extends RB5FlurryActivity {
	
	private boolean	       m_initialized = false;
	/**
	 * Volatile because the Timer thread sets it back to true while the UI and other threads read
	 * it.
	 */
	private volatile boolean m_show_delay = true;
	private Timer		   m_timer = new Timer();
	private String         m_token = null;
    private String         m_secret = null;
	private Activity       activity = null;
	private Placement 	   m_placement = null;
	/**
	 * Identifies this class's own fullscreen result in onActivityResult; any other request code
	 * goes to the superclass.
	 */
	private final int      m_request_code = 321678815;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Both fields are set before super.onCreate runs, so they are non-null throughout the base
		// class's native initialization.
		activity = this;
		m_placement = new Placement("main");
		super.onCreate(savedInstanceState);
		PlatformInitUpsight(this.getClass());
	}
	
	private native void PlatformInitUpsight(final Class<?> root_class);
	
	public void StartSessionUpsight(final String token, final String secret) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (!m_initialized) {
					try {
						m_token = token;
						m_secret = secret;
		                PlayHaven.configure(activity, m_token, m_secret);
		                new OpenRequest() {
		    				protected void handleResponse(Context context, String response) {
		    					super.handleResponse(context, response);
		    					precachePlacements();
		    				}
		    			}.send(activity);
		                m_initialized = true;
					} catch (PlayHavenException e) {
		                e.printStackTrace();
		            }
				}
			}
		});
	}
	
	private void precachePlacements() {
		// A placement that is loading or already displayable is left alone, so repeated calls do
		// not restart a preload.
		if (!m_placement.isLoading() && !m_placement.isDisplayable()) {
			m_placement.reset();
			m_placement.preload(this);
		}
	}
	
	public void ShowBannerUpsight() {
		if (m_initialized)
		{
			try {
				m_show_delay = false;
				startActivityForResult(FullScreen.createIntent(this, m_placement), m_request_code);
            } catch (Exception e) {
                e.printStackTrace();
                // No result will come to reopen showing.
                m_show_delay = true;
            }
            // A shown placement is not reused. A new one replaces it and starts preloading whether
            // or not the launch succeeded.
            m_placement = new Placement("main");
            // Preload next placement.
            precachePlacements();
		}
    }

    public boolean CanShowBannerUpsight() {
		// The placement must be loaded and fullscreen-capable, and the cooldown after the last
		// show must have ended.
		return m_initialized && m_show_delay && m_placement.isDisplayable() && m_placement.isFullscreenCompatible();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (m_initialized) {
			// Each return to the foreground after configuration sends a new open request, whose
			// response preloads again.
			new OpenRequest() {
				protected void handleResponse(Context context, String response) {
					super.handleResponse(context, response);
					precachePlacements();
				}
			}.send(activity);
		}
	}

	@Override
	public void onActivityResult(final int request_code, final int result_code, final Intent data) {
		if (request_code == m_request_code) {
			m_timer.schedule(new TimerTask() {
				@Override
				public void run() {
					m_show_delay = true;
				}
			}, 5000);
		} else
			super.onActivityResult(request_code, result_code, data);
	}
	
}
