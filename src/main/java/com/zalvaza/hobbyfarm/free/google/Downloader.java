/*
 * Checks every listed expansion file by name and exact size. When all are present, it forwards the
 * launch intent's extras to GameActivity and finishes. Otherwise it has the downloader library
 * start DownloaderService and shows the service's states in a status line. The client stub is made
 * only on the download path, so onStart and onStop connect nothing once the game has been started.
 */
package com.zalvaza.hobbyfarm.free.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IStub;

// The launcher: starts the game when its expansion files are in place, else downloads them.
public class Downloader extends Activity implements IDownloaderClient
{
    // An expansion file the game needs.
    public static class XAPKFile {
        public final boolean mIsMain;
        public final int mFileVersion;
        public final long mFileSize;

        XAPKFile(boolean isMain, int fileVersion, long fileSize) {
            mIsMain = isMain;
            mFileVersion = fileVersion;
            mFileSize = fileSize;
        }
    }

    // One main expansion file, of the manifest's versionCode.
    public static final XAPKFile[] xAPKS = { new XAPKFile(true, 1, 52428800L) };

    private IStub mDownloaderClientStub = null;
    private TextView mStatusText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (expansionFilesDelivered()) {
            // The launch's extras are the game's command line (getCmd).
            startActivity(new Intent(this, GameActivity.class).putExtras(getIntent()));
            finish();
            return;
        }
        // The stub made next gets the service's progress through onDownloadStateChanged, once
        // onStart connects it.
        DownloaderClientMarshaller.startDownloadServiceIfRequired(this, DownloaderService.class);
        mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this);
        setContentView(R.layout.downloader);
        mStatusText = findViewById(R.id.statusText);
    }

    // Checks each expansion file as GameActivity does when it adds them to the assets.
    boolean expansionFilesDelivered() {
        for (XAPKFile xf : xAPKS) {
            String fileName = Helpers.getExpansionAPKFileName(this, xf.mIsMain, xf.mFileVersion);
            // A file of any other size counts as missing, and the false argument leaves it on disk
            // rather than deleting it, as ExpansionFilesTest checks.
            if (!Helpers.doesFileExist(this, fileName, xf.mFileSize, false))
                return false;
        }
        return true;
    }

    @Override
    protected void onStart() {
        if (mDownloaderClientStub != null)
            mDownloaderClientStub.connect(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (mDownloaderClientStub != null)
            mDownloaderClientStub.disconnect(this);
        super.onStop();
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        // Each downloader state maps to a string resource. mStatusText is set only on the download
        // path, which is also the only path that connects the stub calling here.
        mStatusText.setText(Helpers.getDownloaderStringResourceIDFromState(this, newState));
    }
}
