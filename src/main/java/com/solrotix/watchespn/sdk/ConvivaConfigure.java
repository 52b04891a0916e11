/*
 * Factory that subclasses of the SDK plug in to build the Conviva tracker matching their player.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;

public interface ConvivaConfigure {
    BaseConvivaTracker buildConvivaTracker(Application application, String packageVersion, boolean debug, String sessionKey, String token, String appVersion, String type, boolean isQA, SwidManager swidManager);
}
