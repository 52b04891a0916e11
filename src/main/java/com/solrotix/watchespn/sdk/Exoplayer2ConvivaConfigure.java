/*
 * Factory that builds an Exoplayer2ConvivaTracker, passing every argument through in order and
 * fixing the video player name to "ExoPlayer", which the base tracker sends as the playerName
 * dimension.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;

public class Exoplayer2ConvivaConfigure implements ConvivaConfigure {
    @Override
    public BaseConvivaTracker buildConvivaTracker(Application application, String packageVersion, boolean debug, String sessionKey, String token, String appVersion, String type, boolean isQA, SwidManager swidManager) {
        return new Exoplayer2ConvivaTracker(application, packageVersion, debug, sessionKey, token, appVersion, type, isQA, swidManager, "ExoPlayer");
    }
}
