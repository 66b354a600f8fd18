// Stand-in for the base download service of Google's expansion-file downloader library, which no
// registry serves: it checks the licence before any download, and the licence server refuses.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.licensing.LicenseChecker;

public abstract class DownloaderService extends Service {

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!LicenseChecker.checkAccess(getPublicKey(), getSALT())) {
            DownloaderClientMarshaller.reportState(IDownloaderClient.STATE_FAILED_UNLICENSED);
            stopSelf(startId);
        }
        // A granted licence would start no download here, unlike the library's service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives no channel, where the library's service returns a binder for client
        // messages.
        return null;
    }
}
