/*
 * Keeps one shared map of session attributes (conversation and correlation UUIDs, launch id, swid,
 * anon flag) and attaches it to every event sent through the insights logger. getInstance must be
 * called first, since the constructor sets the logger. Start methods regenerate the conversation
 * and correlation ids before logging, so a start event and its later end events carry the same
 * ids. Most calls change the shared map in place, while the timed trackServiceEnd variants log a
 * TreeMap copy so their timing and error fields do not reach later events. The no-argument end
 * methods log whatever code the last matching start call stored, or the default otherwise.
 */
package com.evtetec.id.android;

import android.content.Context;
import android.util.Log;

import com.evtetec.id.android.gintonic.annotation.DIDTrace;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDNewRelicInsightsLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The purpose of this singleton class is to manage an event tracking lifecycle. It
 * provides the following methods:
 * <p>
 * {@link #trackDispatchEvent(String)} - Track a dispatch event
 * <p>
 * {@link #trackLaunchActionStart(String)} - Track the start of a launch action
 * <p>
 * {@link #trackLaunchActionEnd()} - Track the end of the previously marked launch action
 * <p>
 * {@link #trackLaunchActionEnd(String)} - Track the provided actionCode end of a launch action
 * <p>
 * {@link #trackServiceStart(String, String)} - Track the start of a service call
 * <p>
 * {@link #trackServiceEnd()} - Track the end of a service call
 * <p>
 * {@link #trackServiceEnd(String)} - Track the end of a service call, provide an actionCode
 * <p>
 * {@link #markServiceCallStart()} - Mark the start of a service call without using logging
 */
@DIDInternalElement
public class DIDStateManager implements DIDEventParams {

    private static final String TAG = DIDStateManager.class.getSimpleName();

    // Singleton Instance
    private static DIDStateManager instance = null;

    /**
     * Set once in the constructor and used by every track method.
     */
    private DIDNewRelicInsightsLogger logger;

    private String currentEvent = "event.unknown";
    /**
     * Logged by trackLaunchActionEnd() with no arguments; only the two-argument
     * trackLaunchActionStart replaces it.
     */
    private String currentEndCode = "event.end.unknown";
    /**
     * Both service codes are set together by trackServiceStart, and serviceEndCode is what
     * trackServiceEnd() with no arguments logs.
     */
    private String serviceStartCode = "event.service.unknown";
    private String serviceEndCode = "event.service.unknown";

    /**
     * Sorted map passed by reference to the logger for plain events, so later changes show up in
     * everything it holds afterwards.
     */
    private Map<String, Object> currentStateParam = new TreeMap<>();

    // Analytics Session Data
    private String conversationId;
    /**
     * Epoch milliseconds taken when conversationId was generated, and sent both in the map and in
     * the query string.
     */
    private Long conversationIdTimeStamp;
    private String correlationId;
    private String appInstanceId;
    /**
     * Comes from the token when isLoggedIn() succeeds, from trackSwid, or is a fresh random UUID
     * on the anonymous path.
     */
    private String swid;

    @DIDInternalElement
    @DIDTrace
    public void markServiceCallStart() {
        // Refreshes both ids without logging, so later end events, the query string and
        // getCurrentSessionIds carry new values.
        generateNewConversationId();
        generateNewCorrelationId();
    }

    @DIDTrace
    protected void tallyLoggedInState(Boolean isLoggedIn) {
        // Unboxing means a null argument throws NullPointerException here.
        if (isLoggedIn) {
            currentStateParam.put("anon", Boolean.toString(false));
            // Uses the swid field as it stands; isLoggedIn() refreshes it from the token only when
            // it returns true, so it may be null or stale if that check has not run.
            currentStateParam.put("swid", swid);
        } else {
            // Each anonymous call mints a new swid, so two logged-out timed service ends in a row
            // report two different swid values.
            swid = UUID.randomUUID().toString();
            currentStateParam.put("anon", Boolean.toString(true));
            currentStateParam.remove("swid");
            currentStateParam.put("swid", swid);
        }
    }

    @DIDTrace
    protected void trackServiceEnd(String actionCode) {
        // Logs the live map with no timing or error fields.
        logger.logStandardEvent(actionCode, currentStateParam);
    }

    @DIDTrace
    protected void trackInit() {
        Log.d(DIDLogger.tag(TAG), "TrackInit");
        // Each trackInit call replaces mobile_launch_id with a new UUID.
        generateAppInstanceId();
        // isLoggedIn() may update the swid field here, but the swid key itself is not written into
        // the map by this step.
        currentStateParam.put("anon", Boolean.toString(!isLoggedIn()));
        logger.start(currentStateParam);
    }

    @DIDInternalElement
    @DIDTrace
    public void trackDispatchEvent(final String data) {
        try {
            // The input must be a JSON object string; a parse failure or any later exception is
            // caught below, and then no event is sent.
            JSONObject jsonData = new JSONObject(data);
            Map<String, Object> dispatchEventData = new HashMap<>();
            Iterator<String> keys = jsonData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values keep their org.json types, so nested objects stay JSONObject and JSON
                // null stays JSONObject.NULL.
                dispatchEventData.put(key, jsonData.get(key));
            }

            if (dispatchEventData.containsKey("swid")) {
                Object value = dispatchEventData.get("swid");
                // Skips JSON null; a non-string swid throws ClassCastException, which the catch
                // handles, and the whole event is dropped.
                if (value != null && !JSONObject.NULL.equals(value)) {
                    // Writes the swid into the shared map, so this event and all later ones carry
                    // it.
                    trackSwid((String) value);
                }
            }
            if (dispatchEventData.containsKey("sdk_version")) {
                dispatchEventData.remove("sdk_version");
            }

            // A payload-supplied conversation_id is handed over as a separate override map rather
            // than changing the shared state.
            if(dispatchEventData.containsKey("conversation_id")) {
                Map<String, Object> conversationOverright = new TreeMap<>();
                conversationOverright.put("conversation_id",
                        dispatchEventData.get("conversation_id"));

                logger.logDispatchEvent(dispatchEventData, this.currentStateParam, conversationOverright);
            } else {
                logger.logDispatchEvent(dispatchEventData, this.currentStateParam);
            }
        } catch (Exception e) {
            Log.e(DIDLogger.tag(TAG), "Error while parsing sendLogs data", e);
        }
    }

    @DIDTrace
    @DIDInternalElement
    public void trackLaunchActionEnd() {
        // After the one-argument trackLaunchActionStart this still logs the previously stored or
        // default end code.
        logger.logStandardEvent(currentEndCode, currentStateParam);
    }

    @DIDTrace
    @DIDInternalElement
    public void trackLaunchActionEnd(String actionCode) {
        logger.logStandardEvent(actionCode, currentStateParam);
    }

    @DIDTrace
    @DIDInternalElement
    public void trackLaunchActionStart(String actionCode) {
        // New ids are made before logging so that the start event already carries the ids its end
        // event will use.
        generateNewConversationId();
        generateNewCorrelationId();
        currentEvent = actionCode;

        logger.logStandardEvent(actionCode, currentStateParam);
    }

    @DIDTrace
    @DIDInternalElement
    public void trackLaunchActionStart(String actionCode, String endCode) {
        generateNewConversationId();
        generateNewCorrelationId();

        currentEvent = actionCode;
        currentEndCode = endCode;

        logger.logStandardEvent(actionCode, currentStateParam);
    }

    @DIDTrace
    @DIDInternalElement
    public void trackServiceEnd() {
        // Uses the end code stored by the last trackServiceStart, or the default when none has
        // run.
        logger.logStandardEvent(serviceEndCode, currentStateParam);
    }

    @DIDTrace
    @DIDInternalElement
    public void trackServiceEnd(String actionCode, long startTime, boolean success) {
        // Logging a copy keeps process_time, success and error fields out of the shared map.
        Map<String, Object> copy = new TreeMap<>(currentStateParam);
        // Elapsed milliseconds, assuming startTime came from System.currentTimeMillis(); a start
        // of 1000 and a current time of 1250 give 250, stored as a Long.
        copy.put("process_time", (System.currentTimeMillis() - startTime));
        // Stored as the string "true" or "false", matching the anon flag format.
        copy.put("success", Boolean.toString(success));

        logger.logStandardEvent(actionCode, copy);
    }

    @DIDTrace
    @DIDInternalElement
    public void trackServiceEnd(String actionCode, long startTime, boolean success, String errorCode, String errorCategory) {
        // Refreshes anon and swid before copying; when logged out this replaces the swid in the
        // shared map with a new UUID.
        tallyLoggedInState(isLoggedIn());
        Map<String, Object> copy = new TreeMap<>(currentStateParam);
        copy.put("process_time", (System.currentTimeMillis() - startTime));
        copy.put("success", Boolean.toString(success));
        if (errorCode != null) {
            // Null error arguments are left out of the event rather than stored as null.
            copy.put("error_codes", errorCode);
        }
        if (errorCategory != null) {
            copy.put("error_category", errorCategory);
        }
        logger.logStandardEvent(actionCode, copy);
    }

    @DIDTrace
    @DIDInternalElement
    public void trackServiceEnd(String actionCode, long startTime, boolean success, String errorInfo, String errorCategory, String errorCode) {
        tallyLoggedInState(isLoggedIn());
        Map<String, Object> copy = new TreeMap<>(currentStateParam);
        copy.put("process_time", (System.currentTimeMillis() - startTime));
        copy.put("success", Boolean.toString(success));
        // Same as the previous variant, plus an optional info key.
        if (errorInfo != null) {
            copy.put("info", errorInfo);
        }
        if (errorCode != null) {
            copy.put("error_codes", errorCode);
        }
        if (errorCategory != null) {
            copy.put("error_category", errorCategory);
        }
        logger.logStandardEvent(actionCode, copy);
    }

    @DIDInternalElement
    @DIDTrace
    public void trackServiceEnd(String actionCode, Map<String, Object> context) {
        // A null context is replaced so state can still be merged in.
        if (context == null) {
            context = new HashMap<>();
        }
        // State values overwrite caller keys with the same name (a caller conversation_id is
        // replaced by the current one), and a caller-supplied map is changed in place.
        context.putAll(currentStateParam);

        logger.logStandardEvent(actionCode, context);
    }

    @DIDTrace
    @DIDInternalElement
    public void trackServiceStart(String actionCode, String endCode ) {
        generateNewConversationId();
        generateNewCorrelationId();

        // Stored so trackServiceEnd() can later log the matching end code.
        serviceStartCode = actionCode;
        serviceEndCode = endCode;

        logger.logStandardEvent(serviceStartCode, currentStateParam);
    }

    private DIDStateManager(Context context) {
        // The logger receives the application context rather than the context passed in.
        logger = DIDNewRelicInsightsLogger.getInstance(context.getApplicationContext());
    }

    /**
     * Return a singleton instance.
     *
     * @return Singleton instance.
     */
    @DIDInternalElement
    public static DIDStateManager getInstance(Context context) {
        // Only the first call's context is used; later calls return that instance and ignore their
        // argument.
        if (instance == null) {
            instance = new DIDStateManager(context);
        }
        return instance;
    }

    private void generateNewConversationId() {
        conversationId = UUID.randomUUID().toString();
        conversationIdTimeStamp = new Date().getTime();

        // Both keys are overwritten in the shared map, so any earlier conversation value is gone
        // from later events.
        currentStateParam.put("conversation_id", conversationId);
        currentStateParam.put("conversationIdTimeStamp", conversationIdTimeStamp);
    }

    private void generateNewCorrelationId() {
        correlationId = UUID.randomUUID().toString();
        currentStateParam.put("correlation_id", correlationId);
    }

    private void generateAppInstanceId() {
        appInstanceId = UUID.randomUUID().toString();
        currentStateParam.put("mobile_launch_id", appInstanceId);
    }

    protected boolean isLoggedIn() {
        // Every token check must pass, including a positive number of seconds left; the chain
        // stops at the first false.
        boolean isLoggedIn = DIDGuest.getInstance().hasGuest() &&
                DIDGuest.getInstance().hasToken() &&
                DIDGuest.getInstance().hasProfile() &&
                DIDGuest.getInstance().getToken().hasAccessToken() &&
                DIDGuest.getInstance().getToken().hasTTL() &&
                DIDGuest.getInstance().getToken().hasCreated() &&
                (DIDGuest.getInstance().getToken().secondsUntilTokenExpiration() > 0);

        if (isLoggedIn) {
            // Updates only the swid field; callers such as tallyLoggedInState write it into the
            // map.
            swid = DIDGuest.getInstance().getToken().getSWID();
        }

        return isLoggedIn;
    }

    @DIDInternalElement
    public void resetState() {
        // Clears every key, including ids and mobile_launch_id, but the id fields keep their
        // values, so the query string and session ids still return the old ones until the next
        // start call.
        currentStateParam.clear();
    }

    @DIDInternalElement
    public void trackTokenData(Map<String, String> token) {
        if (token != null) {
            // Other token keys are ignored, and a null map does nothing.
            if (token.containsKey("swid")) {
                trackSwid(token.get("swid"));
            }
        }
    }

    protected void trackSwid(String swid) {
        this.swid = swid;
        currentStateParam.put("swid", this.swid);
    }

    @DIDInternalElement
    public String getCurrentStateQueryParam() {
        // Both ids must exist, so before any start call this returns an empty string; otherwise it
        // gives the form correlationId=a&conversationId=b&conversationIdTimeStamp=123.
        if (correlationId != null && conversationId != null) {
            return "correlationId=" + correlationId + "&conversationId=" + conversationId
                    + "&conversationIdTimeStamp=" + conversationIdTimeStamp;
        } else {
            return "";
        }
    }

    @DIDInternalElement
    public Map<String, String> getCurrentSessionIds() {
        // Ids not yet generated are left out, so before any start call the map is empty.
        Map<String, String> currentSessionIds = new HashMap<>();
        if (conversationId != null) {
            currentSessionIds.put("CONVERSATION-ID", conversationId);
        }
        if (correlationId != null) {
            currentSessionIds.put("CORRELATION-ID", correlationId);
        }
        return  currentSessionIds;
    }
}
