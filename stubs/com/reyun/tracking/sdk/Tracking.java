// Stand-in for the Reyun attribution SDK (its server can't be had here): each call logs its event.
package com.reyun.tracking.sdk;

import android.util.Log;

public class Tracking {
    private static final String TAG = "Tracking";

    public static void setAdShow(String platform, String adId, String result) {
        Log.i(TAG, "setAdShow " + platform + " " + adId + " " + result);
    }

    public static void setAdClick(String platform, String adId) {
        Log.i(TAG, "setAdClick " + platform + " " + adId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "setRegisterWithAccountID " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "setLoginSuccessBusiness " + accountId);
    }

    public static void setAppDuration(long duration) {
        Log.i(TAG, "setAppDuration " + duration);
    }

    public static void setPageDuration(String page, long duration) {
        Log.i(TAG, "setPageDuration " + page + " " + duration);
    }

    /**
     * Only logs here; nothing is flushed or shut down, and later calls keep logging as before.
     */
    public static void exitSdk() {
        Log.i(TAG, "exitSdk");
    }
}
