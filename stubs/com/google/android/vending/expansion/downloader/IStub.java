// Stand-in for part of Google's expansion-file downloader library, which no registry serves:
// a client's connection to the download service.
package com.google.android.vending.expansion.downloader;

import android.content.Context;

/**
 * The library's stub also offers getMessenger.
 */
public interface IStub {
    void connect(Context c);

    void disconnect(Context c);
}
