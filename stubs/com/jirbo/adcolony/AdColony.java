// Stand-in for the AdColony ad SDK: no ad network can be reached here. Lifecycle calls do nothing.
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {

    public static String appId = null;

    public static void configure(Activity activity, String client_options, String app_id, String... zone_ids) {
        appId = app_id;
    }

    /**
     * The listener is dropped, so availability changes are never reported.
     */
    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {}

    public static void pause() {}

    public static void resume(Activity activity) {}
}
