/*
 * Each broadcast asks the downloader library to start DownloaderService, which it does only while
 * a download is still required; the intent's contents are ignored.
 */
package com.zalvaza.hobbyfarm.free.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

// The download service's alarm: starts it again when a download is still required.
public class DownloaderReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        DownloaderClientMarshaller.startDownloadServiceIfRequired(context, DownloaderService.class);
    }
}
