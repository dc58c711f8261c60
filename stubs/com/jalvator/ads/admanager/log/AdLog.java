// Stands in for the in-house ad mediation SDK's log (com.jalvator.ads; the maker's, not published).
package com.jalvator.ads.admanager.log;

import android.util.Log;

public final class AdLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
