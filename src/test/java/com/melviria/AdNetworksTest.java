/*
 * Drives GameActivity's ad methods against the ad SDK classes on the test classpath, whose public
 * static fields record what was shown and are filled by the tests to say what is available. Each
 * test starts from cleared fields and a fresh activity. What the activity sends back to the engine
 * is read in order through TestSupport.engine, filtered by prefix.
 */
package com.melviria;

import static com.melviria.TestSupport.engine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.playhaven.android.Placement;
import com.playhaven.android.view.FullScreen;
import com.vungle.sdk.VunglePub;
import com.zalvaza.hobbyfarm.free.google.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

	private GameActivity activity;

	@Before
	public void launch() {
		// The stand-ins keep what a test provides in static fields: each test starts with no ad.
		VunglePub.appId = null;
		VunglePub.videoAvailable = false;
		AdColony.appId = null;
		AdColonyAd.ready.clear();
		AdColonyAd.shown = null;
		Chartboost.appId = null;
		Chartboost.interstitials.clear();
		Chartboost.rewardedVideos.clear();
		Chartboost.shown = null;
		Placement.content.clear();
		// Built only after the reset, so nothing the activity reads during setup is left from an
		// earlier test.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private static void idle() {
		// Runs every task queued on the main looper, such as the SDK initialisations that the
		// activity posts to the UI thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A finished attempt with the given flags; only shown with neither canceled nor skipped should
	 * count as success.
	 */
	private static AdColonyAd attempt(final boolean was_shown, final boolean was_canceled, final boolean was_skipped) {
		return new AdColonyVideoAd() {
			public boolean shown() { return was_shown; }
			public boolean canceled() { return was_canceled; }
			public boolean skipped() { return was_skipped; }
		};
	}

	private static java.util.List<String> calls(final String prefix) {
		return engine().stream().filter(call -> call.startsWith(prefix)).toList();
	}

	@Test
	public void vungleInitializesOnceOnTheUiThreadAndPlaysWhenAVideoIsThere() throws Exception {
		// Called off the UI thread, the init is posted, so appId stays null until idle. The second
		// call, made after it ran, is ignored.
		final Thread engineThread = new Thread(() -> activity.InitializeVungle("first"));
		engineThread.start();
		engineThread.join();
		assertNull(VunglePub.appId);
		idle();
		activity.InitializeVungle("second");
		idle();
		assertEquals("first", VunglePub.appId);

		assertFalse(activity.CanPlayVungle());
		assertFalse(activity.PlayVungle(true));
		VunglePub.videoAvailable = true;
		assertTrue(activity.CanPlayVungle());
		assertTrue(activity.PlayVungle(true));
		assertEquals("incentivized", VunglePub.shown);
		VunglePub.videoAvailable = true;
		assertTrue(activity.PlayVungle(false));
		assertEquals("advert", VunglePub.shown);

		// 28 of 30 reports true and 27 of 30 false, so the pass mark lies between a ratio of 0.9
		// (fails) and about 0.933 (passes).
		activity.onVungleView(28, 30);
		activity.onVungleView(27, 30);
		assertEquals(Arrays.asList("RB5VungleActivity.PlayEnds(true)", "RB5VungleActivity.PlayEnds(false)"),
				calls("RB5VungleActivity.PlayEnds"));
	}

	@Test
	public void adColonyPlaysTheKindAskedForOnlyWhenAvailableAndReady() {
		activity.InitializeAdColony("config", "first", "zone");
		activity.InitializeAdColony("config", "second", "zone");
		idle();
		assertEquals("first", AdColony.appId);

		// A ready v4vc ad is not enough until the zone is reported available. After that, true
		// plays only v4vc and false only video. A second v4vc play fails without a new ready
		// entry, and losing availability blocks a ready video again.
		AdColonyAd.ready.add("v4vc");
		assertFalse(activity.PlayAdColony(true));
		activity.onAdColonyAdAvailabilityChange(true, "zone");
		assertFalse(activity.PlayAdColony(false));
		assertTrue(activity.PlayAdColony(true));
		assertEquals("v4vc", AdColonyAd.shown);
		assertFalse(activity.PlayAdColony(true));
		AdColonyAd.ready.add("video");
		assertTrue(activity.PlayAdColony(false));
		assertEquals("video", AdColonyAd.shown);
		activity.onAdColonyAdAvailabilityChange(false, "zone");
		AdColonyAd.ready.add("video");
		assertFalse(activity.PlayAdColony(false));
	}

	@Test
	public void adColonyReportsSuccessOnlyForAShownUncanceledUnskippedAd() {
		// Attempts in order: shown cleanly, not shown, canceled, skipped; only the first reports
		// true.
		activity.onAdColonyAdAttemptFinished(attempt(true, false, false));
		activity.onAdColonyAdAttemptFinished(attempt(false, false, false));
		activity.onAdColonyAdAttemptFinished(attempt(true, true, false));
		activity.onAdColonyAdAttemptFinished(attempt(true, false, true));
		assertEquals(Arrays.asList("RB5AdColonyActivity.PlayEnds(true)", "RB5AdColonyActivity.PlayEnds(false)",
				"RB5AdColonyActivity.PlayEnds(false)", "RB5AdColonyActivity.PlayEnds(false)"),
				calls("RB5AdColonyActivity.PlayEnds"));
	}

	@Test
	public void upsightStartsWithGoodKeysAndShowsThePlacementFullScreen() throws Exception {
		// The first key pair is refused, so no content can show and ShowBannerUpsight starts
		// nothing, though "main" content is present.
		Placement.content.add("main");
		activity.StartSessionUpsight("", "secret");
		idle();
		assertFalse(activity.CanShowBannerUpsight());
		activity.ShowBannerUpsight();
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.StartSessionUpsight("token", "secret");
		idle();
		assertTrue(activity.CanShowBannerUpsight());
		activity.ShowBannerUpsight();
		final ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FullScreen.class.getName(), shown.intent.getComponent().getClassName());
		assertEquals("main", shown.intent.getStringExtra("placement"));

		// Closed from the show until 5 s after the result comes back, even with fresh content.
		Placement.content.add("main");
		assertFalse(activity.CanShowBannerUpsight());
		activity.onActivityResult(shown.requestCode, Activity.RESULT_OK, null);
		// 4 s after the result the 5 s wait still holds; at 5.5 s it has passed. A later result
		// for request code 1 changes nothing.
		Thread.sleep(4000);
		assertFalse(activity.CanShowBannerUpsight());
		Thread.sleep(1500);
		assertTrue(activity.CanShowBannerUpsight());
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		assertTrue(activity.CanShowBannerUpsight());
	}

	@Test
	public void chartboostStartsOnceAndShowsWhatIsCached() {
		assertFalse(activity.CanShowBannerChartboost());
		Chartboost.interstitials.add("Default");
		Chartboost.rewardedVideos.add("Default");
		assertFalse(activity.CanPlayVideoChartboost());
		activity.InitChartboost("first", "signature");
		activity.InitChartboost("second", "signature");
		idle();
		assertEquals("first", Chartboost.appId);

		// Showing uses up the cached interstitial, so the next check fails; the rewarded video is
		// cached apart from it and plays once.
		assertTrue(activity.CanShowBannerChartboost());
		activity.ShowBannerChartboost();
		assertEquals("interstitial Default", Chartboost.shown);
		assertFalse(activity.CanShowBannerChartboost());
		assertTrue(activity.CanPlayVideoChartboost());
		assertTrue(activity.PlayVideoChartboost());
		assertEquals("rewarded video Default", Chartboost.shown);
		assertFalse(activity.PlayVideoChartboost());
	}

	@Test
	public void chartboostRewardsOnlyAVideoCompletedBeforeItIsDismissed() {
		activity.InitChartboost("app", "signature");
		idle();
		// Traced: complete then dismiss reports true. A second dismiss reports false because the
		// completion was used up. A completion that comes before PlayVideoChartboost does not
		// count for that play, so its dismiss reports false.
		Chartboost.delegate.didCompleteRewardedVideo("Default", 1);
		Chartboost.delegate.didDismissRewardedVideo("Default");
		Chartboost.delegate.didDismissRewardedVideo("Default");
		Chartboost.delegate.didCompleteRewardedVideo("Default", 1);
		Chartboost.rewardedVideos.add("Default");
		activity.PlayVideoChartboost();
		Chartboost.delegate.didDismissRewardedVideo("Default");
		assertEquals(Arrays.asList("RB5ChartboostActivity.VideoComplete(true)", "RB5ChartboostActivity.VideoComplete(false)",
				"RB5ChartboostActivity.VideoComplete(false)"), calls("RB5ChartboostActivity.VideoComplete"));
	}

	@Test
	public void backClosesTheChartboostAdFirstElseTheActivity() {
		activity.InitChartboost("app", "signature");
		idle();
		Chartboost.interstitials.add("Default");
		activity.ShowBannerChartboost();
		// The first back closes the shown ad and keeps the activity; with no ad up, the second
		// back finishes it.
		activity.onBackPressed();
		assertNull(Chartboost.shown);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
