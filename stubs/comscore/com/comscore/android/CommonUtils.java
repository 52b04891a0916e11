// Stand-in for comScore's CommonUtils (com.comscore:android-analytics, not served): the called device check only.
package com.comscore.android;

import android.os.Build;

import java.io.File;

public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Answers from the device: a build signed with test keys, or an "su" binary in one of the
     * directories of the process's PATH, counts as rooted.
     */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String directory : path.split(File.pathSeparator)) {
            if (!directory.isEmpty() && new File(directory, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
