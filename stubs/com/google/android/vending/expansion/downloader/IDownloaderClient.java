// Stand-in for part of Google's expansion-file downloader library, which no registry serves:
// what the download service reports to its client.
package com.google.android.vending.expansion.downloader;

/**
 * Lacks the library's service-connected and progress callbacks.
 */
public interface IDownloaderClient {
    int STATE_FAILED_UNLICENSED = 15;

    void onDownloadStateChanged(int newState);
}
