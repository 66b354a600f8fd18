// Stand-in for the PlayHaven (Upsight) ad SDK: the screen that shows a placement's content.
// Opening it uses the content up.
package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.playhaven.android.Placement;

public class FullScreen extends Activity {

    /**
     * Content goes when the intent is built, even if never started.
     */
    public static Intent createIntent(Context context, Placement placement) {
        Placement.content.remove(placement.getPlacementTag());
        return new Intent(context, FullScreen.class).putExtra("placement", placement.getPlacementTag());
    }
}
