// Stand-in for Google Play's licence server, which can't be reached from here: it refuses every check.
package com.google.android.vending.licensing;

public class LicenseChecker {

    /**
     * Static and synchronous here; the real checker answers through a callback.
     */
    public static boolean checkAccess(String publicKey, byte[] salt) {
        return false;
    }
}
