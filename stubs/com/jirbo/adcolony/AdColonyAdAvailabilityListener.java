// Stand-in for the AdColony ad SDK: what it reports of a zone's ads.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zone_id);
}
