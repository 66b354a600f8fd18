// Stand-in for the AdColony ad SDK (see AdColonyAd).
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {

    public AdColonyVideoAd() {
        super("video");
    }
}
