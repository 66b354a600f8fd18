// Stand-in for the AdColony ad SDK (see AdColonyAd): a rewarded (V4VC) video ad.
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {

    public AdColonyV4VCAd() {
        super("v4vc");
    }
}
