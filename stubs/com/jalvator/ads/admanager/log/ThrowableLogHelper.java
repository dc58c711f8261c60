// Stands in for the in-house ad mediation SDK's log helper (com.jalvator.ads; the maker's, not published).
package com.jalvator.ads.admanager.log;

import android.util.Log;

public final class ThrowableLogHelper {
    public static String exception(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
