// Stand-in for the auction library's logger (not served): debug lines go to logcat.
package com.auction.utils;

import android.util.Log;

public class BidLog {
    public static void LogDByDebug(String msg) {
        Log.d("BidLog", msg);
    }
}
