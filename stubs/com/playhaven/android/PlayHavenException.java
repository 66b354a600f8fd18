// Stand-in for the PlayHaven (Upsight) ad SDK.
package com.playhaven.android;

public class PlayHavenException extends Exception {

    public PlayHavenException(String message) {
        super(message);
    }
}
