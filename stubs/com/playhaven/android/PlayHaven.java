// Stand-in for the PlayHaven (Upsight) ad SDK: configure refuses an empty token or secret.
package com.playhaven.android;

import android.content.Context;

public class PlayHaven {

    /**
     * Nothing is kept; the SDK stores the credentials for later requests.
     */
    public static void configure(Context context, String token, String secret) throws PlayHavenException {
        if (token == null || token.isEmpty() || secret == null || secret.isEmpty())
            throw new PlayHavenException("Token and secret are required");
    }
}
