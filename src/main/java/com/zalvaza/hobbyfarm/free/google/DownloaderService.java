package com.zalvaza.hobbyfarm.free.google;

public class DownloaderService extends com.google.android.vending.expansion.downloader.impl.DownloaderService
{
    @Override
    public String getPublicKey() { return BASE64_PUBLIC_KEY; }
    
    @Override
    public byte[] getSALT() { return SALT; }
    
    // The Base64 encoded licensing public key.
    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    // Placeholder salt; replace with the app's own random bytes.
    private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0 };

    @Override
    public String getAlarmReceiverClassName() {
        // The base service's alarms target this receiver; getName keeps the name correct if
        // DownloaderReceiver is renamed or moved.
        return DownloaderReceiver.class.getName();
    }
}
