/*
 * Delivers a Cast MediaInfo with its custom JSON data, or an error string.
 */
package com.solrotix.watchespn.sdk;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;

public interface MediaInfoCallback {
    void onSuccess(MediaInfo mediaSource, JSONObject customData);
    void onFailure(String error);
}
