// Stand-in for the Chartboost ad SDK: no ad network can be reached here, so caching loads nothing
// and no ad is there until a test adds its location to `interstitials` or `rewardedVideos`.
// Showing one uses it up and records it in `shown` until back closes it. Lifecycle calls do nothing.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    public static String appId = null;
    public static ChartboostDelegate delegate = null;
    public static final Set<String> interstitials = new HashSet<String>();
    public static final Set<String> rewardedVideos = new HashSet<String>();
    public static String shown = null;

    /**
     * The signature is ignored; the real SDK needs both ID and signature to start a session.
     */
    public static void startWithAppId(Activity activity, String app_id, String app_signature) {
        appId = app_id;
    }

    /**
     * The delegate is stored but never called here, while the real SDK reports caching, display
     * and rewards through it.
     */
    public static void setDelegate(ChartboostDelegate chartboost_delegate) {
        delegate = chartboost_delegate;
    }

    public static void cacheInterstitial(String location) {}

    public static void cacheRewardedVideo(String location) {}

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showInterstitial(String location) {
        if (interstitials.remove(location))
            shown = "interstitial " + location;
    }

    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location))
            shown = "rewarded video " + location;
    }

    // Back closes the ad on screen, if any.
    public static boolean onBackPressed() {
        final boolean closes = shown != null;
        shown = null;
        return closes;
    }

    public static void onCreate(Activity activity) {}

    public static void onStart(Activity activity) {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static void onStop(Activity activity) {}

    public static void onDestroy(Activity activity) {}
}
