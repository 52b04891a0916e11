package com.evtetec.id.android.log;

import android.net.Uri;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs to the {@link DIDLogConstants#LOG_GO_COM} destination: each field of the event is sent as a
 * query parameter of a GET request, as {@link DIDNewRelicInsightsLogger} sends its events.
 */
@DIDInternalElement
class DIDGoDotComLogger implements DIDLoggerStrategy, DIDLogConstants {
    private static final String TAG = DIDGoDotComLogger.class.getSimpleName();
    private static final Uri BASE_LOGGING_URI = new Uri.Builder()
            .scheme("https")
            .authority(LOG_GO_COM)
            .appendPath("log")
            .build();

    @Override
    public LogRequest createLogRequest(JSONObject extras) {
        Uri.Builder url = BASE_LOGGING_URI.buildUpon();
        Iterator<String> keys = extras.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                url.appendQueryParameter(key, String.valueOf(extras.get(key)));
            } catch (JSONException e) {
                DIDLogger.e(TAG, "error building query parameter, key :" + key);
            }
        }
        return new LogRequest(url.toString(), "GET", null);
    }
}
