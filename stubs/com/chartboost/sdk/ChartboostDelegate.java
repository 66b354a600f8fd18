// Stand-in for the Chartboost ad SDK: what it reports of a rewarded video.
package com.chartboost.sdk;

/**
 * Holds only two of the real delegate's callbacks.
 */
public abstract class ChartboostDelegate {
    public void didCompleteRewardedVideo(String location, int reward) {}

    public void didDismissRewardedVideo(String location) {}
}
