// Stand-in for the PlayHaven (Upsight) ad SDK: no ad network can be reached here, so preloading
// loads nothing and a placement is displayable only while a test has put its tag in `content`.
package com.playhaven.android;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Placement {

    public static final Set<String> content = new HashSet<String>();

    private final String tag;

    public Placement(String placement_tag) {
        tag = placement_tag;
    }

    public String getPlacementTag() {
        return tag;
    }

    /**
     * Fixed false; in the SDK it is true while a preload runs.
     */
    public boolean isLoading() {
        return false;
    }

    public boolean isDisplayable() {
        return content.contains(tag);
    }

    public boolean isFullscreenCompatible() {
        return true;
    }

    public void reset() {}

    public void preload(Context context) {}
}
