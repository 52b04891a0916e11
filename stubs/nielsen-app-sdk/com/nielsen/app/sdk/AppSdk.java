// Stand-in for com.nielsen.app.sdk.AppSdk (Nielsen App SDK, not served). No Nielsen measurement service is bundled,
// so nothing is sent anywhere: the stand-in writes each measurement call to the device log, with the last playhead
// position it was given.
package com.nielsen.app.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppSdk {
    private static final String TAG = "NielsenAppSdk";

    private long playheadPosition;

    public AppSdk(Context context, JSONObject config, IAppNotifier notifier) {
        Log.d(TAG, "created with " + config);
    }

    /** The older form, with the configuration as a JSON string. */
    public AppSdk(Context context, String config, IAppNotifier notifier) {
        Log.d(TAG, "created with " + config);
    }

    public void play(JSONObject channelInfo) {
        Log.d(TAG, "play " + channelInfo);
    }

    public void loadMetadata(JSONObject contentMetadata) {
        Log.d(TAG, "loadMetadata " + contentMetadata);
    }

    public void setPlayheadPosition(long position) {
        playheadPosition = position;
    }

    public void sendID3(String id3) {
        Log.d(TAG, "sendID3 " + id3);
    }

    public void stop() {
        Log.d(TAG, "stop at " + playheadPosition);
    }

    public void end() {
        Log.d(TAG, "end at " + playheadPosition);
    }

    public void close() {
        Log.d(TAG, "close");
    }

    /** The opt-out choice goes to the Nielsen service, which is not bundled: nothing is sent, so false. */
    public boolean userOptOut(String optOut) {
        Log.d(TAG, "userOptOut " + optOut + " not sent: no Nielsen service");
        return false;
    }

    /** The opt-out page comes from the Nielsen service, which is not bundled: there is none. */
    public String userOptOutURLString() {
        return null;
    }
}
