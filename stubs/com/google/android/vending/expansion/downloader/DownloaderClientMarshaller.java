// Stand-in for part of Google's expansion-file downloader library, which no registry serves:
// starts the download service and carries its state reports to the connected clients.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class DownloaderClientMarshaller {

    private static final List<IDownloaderClient> clients = new ArrayList<IDownloaderClient>();

    // No download can complete here without a licence, so one is always required: starts the service.
    public static void startDownloadServiceIfRequired(Context context, Class<?> serviceClass) {
        // Returns nothing, where the library takes a notification intent and returns whether a
        // download is needed.
        context.startService(new Intent(context, serviceClass));
    }

    // While connected, the client gets each state that the service reports.
    public static IStub CreateStub(final IDownloaderClient client) {
        return new IStub() {
            public void connect(Context c) {
                clients.add(client);
            }

            public void disconnect(Context c) {
                clients.remove(client);
            }
        };
    }

    /**
     * The library has no such method; its service reaches clients through messages, while here the
     * service stub calls this directly.
     */
    public static void reportState(int state) {
        for (IDownloaderClient client : new ArrayList<IDownloaderClient>(clients))
            client.onDownloadStateChanged(state);
    }
}
