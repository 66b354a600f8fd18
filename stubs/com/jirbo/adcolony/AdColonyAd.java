// Stand-in for the AdColony ad SDK: no ad is ready until a test provides its kind in `ready`;
// showing a ready ad uses it up and records its kind in `shown`.
package com.jirbo.adcolony;

import java.util.HashSet;
import java.util.Set;

public class AdColonyAd {

    public static final Set<String> ready = new HashSet<String>();
    public static String shown = null;

    private final String kind;
    private boolean was_shown = false;

    AdColonyAd(String kind) {
        this.kind = kind;
    }

    public boolean isReady() {
        return ready.contains(kind);
    }

    /**
     * The listener is ignored, so started and finished callbacks never come.
     */
    public AdColonyAd withListener(AdColonyAdListener listener) {
        return this;
    }

    public void show() {
        if (ready.remove(kind)) {
            shown = kind;
            was_shown = true;
        }
    }

    public boolean shown() {
        return was_shown;
    }

    public boolean canceled() {
        return false;
    }

    public boolean skipped() {
        return false;
    }
}
