/*
 * Sets up the game screen, then registers each expansion file already on the device as an extra
 * asset pack, so the parent activity can read its contents.
 */
package com.zalvaza.hobbyfarm.free.google;

import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.vending.expansion.downloader.Helpers;
import com.melviria.RB5VungleActivity;

public class GameActivity extends RB5VungleActivity {

	private static final String TAG = "rb5-java";

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
           super.onCreate(savedInstanceState);   
           getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); 
           setContentView(R.layout.main);
           // Must follow setContentView, since the edit text view only exists once the main layout
           // is inflated.
           setEditText(findViewById(R.id.edittext));
           //Pick up on expansion files
           //Only add to Asset Manager if the file exists.
           for (Downloader.XAPKFile xf : Downloader.xAPKS) {
               String fileName = Helpers.getExpansionAPKFileName(this, xf.mIsMain, xf.mFileVersion);
               // Missing or wrong-sized files are skipped; false leaves them undeleted.
               if (Helpers.doesFileExist(this, fileName, xf.mFileSize, false))
                   addAssetsPack(Helpers.generateSaveFileName(this, fileName));
           }
    }     
}
