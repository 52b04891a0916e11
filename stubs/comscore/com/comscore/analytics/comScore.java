// Stand-in for comScore's older static API (com.comscore.analytics.comScore, not served): the older app's calls
// hand on to the newer entry point's stand-in (com.comscore.Analytics); the auto-update interval is logged.
package com.comscore.analytics;

import android.content.Context;
import android.util.Log;

import com.comscore.Analytics;

public final class comScore {

    private comScore() {
    }

    public static void setAppContext(Context context) {
        Analytics.start(context);
    }

    public static void enableAutoUpdate(int intervalSeconds, boolean foregroundOnly) {
        Log.d("comScore", "Auto update every " + intervalSeconds + " s, foreground only " + foregroundOnly);
    }

    public static void onEnterForeground() {
        Analytics.notifyEnterForeground();
    }

    public static void onExitForeground() {
        Analytics.notifyExitForeground();
    }
}
