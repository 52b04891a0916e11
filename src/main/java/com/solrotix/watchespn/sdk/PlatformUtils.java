/*
 * Classifies the device once, at construction, into a PlatformType. It gives AMAZON when the build
 * manufacturer matches ignoring case, else OCULUS when the standalone VR system feature is
 * present, else GOOGLE. getPlatformType returns the stored value.
 */
package com.solrotix.watchespn.sdk;

import android.content.Context;
import android.os.Build;

public class PlatformUtils {

    public final PlatformType platformType;

    public PlatformUtils(Context context) {
        if (Build.MANUFACTURER.equalsIgnoreCase("Amazon")) {
            platformType = PlatformType.AMAZON;
        } else if (context.getPackageManager()
                .hasSystemFeature("oculus.hardware.standalone_vr")) {
            platformType = PlatformType.OCULUS;
        } else {
            platformType = PlatformType.GOOGLE;
        }
    }

    public PlatformType getPlatformType() {
        return platformType;
    }
}
