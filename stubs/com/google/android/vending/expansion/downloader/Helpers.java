// Stand-in for part of Google's expansion-file downloader library, which no registry serves:
// where an expansion file lives and whether it is in place.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Helpers {

    // main.<version>.<package>.obb, or patch.… for a patch file.
    public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
    }

    // <external storage>/Android/obb/<package>/<fileName>
    public static String generateSaveFileName(Context c, String fileName) {
        return Environment.getExternalStorageDirectory() + "/Android/obb/" + c.getPackageName()
                + File.separator + fileName;
    }

    // Whether the file is there with the given size; one of another size is deleted only when asked.
    public static boolean doesFileExist(Context c, String fileName, long fileSize, boolean deleteFileOnMismatch) {
        final File file = new File(generateSaveFileName(c, fileName));
        if (file.exists()) {
            if (file.length() == fileSize)
                return true;
            if (deleteFileOnMismatch)
                file.delete();
        }
        return false;
    }

    // The app's string for a download state (its resources hold the library's strings).
    public static int getDownloaderStringResourceIDFromState(Context c, int state) {
        // Only the unlicensed state gets its own string; every other state falls back to
        // state_unknown, where the library maps each state. getIdentifier gives 0 if the app lacks
        // the name.
        final String name = state == IDownloaderClient.STATE_FAILED_UNLICENSED ? "state_failed_unlicensed" : "state_unknown";
        return c.getResources().getIdentifier(name, "string", c.getPackageName());
    }
}
