package com.evtetec.id.android.log;

import android.net.Uri;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONArray;

import org.json.JSONObject;

/**
 * Logs to the {@link DIDLogConstants#NEW_RELIC_INSIGHT_LOGGER} destination: the event is posted as
 * a one-element JSON array of events in the request body, to the same log host the other loggers
 * use.
 */
@DIDInternalElement
class DIDInsightsLogger implements DIDLoggerStrategy, DIDLogConstants {
    private static final String LOGGING_URL = new Uri.Builder()
            .scheme("https")
            .authority(LOG_GO_COM)
            .appendPath("log")
            .build()
            .toString();

    @Override
    public LogRequest createLogRequest(JSONObject extras) {
        JSONArray events = new JSONArray();
        events.put(extras);
        return new LogRequest(LOGGING_URL, "POST", events.toString());
    }
}
