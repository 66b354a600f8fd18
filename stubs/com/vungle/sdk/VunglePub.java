// Stand-in for the Vungle ad SDK: no ad network can be reached here, so no video is available
// until a test provides one; a display records what it showed. Lifecycle calls do nothing.
package com.vungle.sdk;

import android.content.Context;

public class VunglePub {

    public interface EventListener {
        void onVungleAdStart();

        void onVungleAdEnd();

        void onVungleView(double watched_seconds, double total_seconds);
    }

    public static String appId = null;
    public static boolean videoAvailable = false;
    public static String shown = null;

    public static void init(Context context, String app_id) {
        appId = app_id;
    }

    /**
     * The listener is dropped, so no start, end or view callback fires.
     */
    public static void setEventListener(EventListener listener) {}

    public static boolean isVideoAvailable(boolean debug) {
        return videoAvailable;
    }

    public static boolean displayAdvert() {
        return display("advert");
    }

    /**
     * show_close is ignored; the SDK uses it to offer a close button.
     */
    public static boolean displayIncentivizedAdvert(boolean show_close) {
        return display("incentivized");
    }

    private static boolean display(String kind) {
        if (!videoAvailable)
            return false;
        videoAvailable = false;
        shown = kind;
        return true;
    }

    public static void onPause() {}

    public static void onResume() {}
}
