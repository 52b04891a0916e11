package com.solrotix.utilities;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Build configuration of the running application.
 */
public final class ConfigUtils {

    private static Boolean sDebug;

    private ConfigUtils() {
    }

    /**
     * True when the running application is debuggable. The flag is read once from the current
     * application's info and cached; before an application exists it reads as false and is looked
     * up again on the next call.
     */
    public static boolean isDebug() {
        if (sDebug == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Application application =
                        (Application) activityThread.getMethod("currentApplication").invoke(null);
                if (application == null) {
                    return false;
                }
                sDebug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Throwable t) {
                sDebug = false;
            }
        }
        return sDebug;
    }
}
