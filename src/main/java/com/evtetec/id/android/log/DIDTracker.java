package com.evtetec.id.android.log;

import android.content.Context;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDOptionalConfigs;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the library's events for the remote logger. A timed event is opened with
 * {@link #correlationIdForNewTimedEvent}, gathers the errors tracked under its correlation id and
 * is sent, with its duration and outcome, by {@link #logTimedEvent}; an instant event is sent at
 * once. All events of one tracker share its conversation id.
 */
@DIDInternalElement
public class DIDTracker {
    private static final String KEY_ACTION = "action";
    private static final String KEY_INFO = "info";
    private static final String KEY_SWID = "swid";
    private static final String KEY_SUCCESS = "success";
    private static final String KEY_SILENT = "silent";
    private static final String KEY_CONVERSATION_ID = "conversationId";
    private static final String KEY_CORRELATION_ID = "correlationId";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_ERRORS = "errors";
    private static final String KEY_REPORTING = "reporting";
    private static final String KEY_INVOCATION_COUNT = "invocationCount";
    private static final String ACTION_INVOCATION_COUNT = "log:invocationcount";

    private static DIDTracker instance;

    private final Context context;
    private final String conversationId = UUID.randomUUID().toString();
    private final Map<String, DIDTrackerContext> openEvents = new ConcurrentHashMap<>();
    private volatile DIDTrackerContext currentContext;

    private DIDTracker(Context context) {
        this.context = context;
    }

    public static synchronized DIDTracker getInstance(Context context) {
        if (instance == null) {
            instance = new DIDTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Opens a timed event and makes it the current one.
     */
    public String correlationIdForNewTimedEvent(String eventName, boolean silent) {
        String correlationId = UUID.randomUUID().toString();
        DIDTrackerContext trackerContext = new DIDTrackerContext(conversationId, correlationId, eventName, silent, System.currentTimeMillis());
        openEvents.put(correlationId, trackerContext);
        currentContext = trackerContext;
        return correlationId;
    }

    /**
     * The context of an open event; an id of no open event gets a context of its own that is not
     * tracked, so the caller can still send its ids.
     */
    public DIDTrackerContext getTrackerContext(String correlationId) {
        DIDTrackerContext trackerContext = correlationId != null ? openEvents.get(correlationId) : null;
        if (trackerContext != null) {
            return trackerContext;
        }
        String id = correlationId != null ? correlationId : UUID.randomUUID().toString();
        return new DIDTrackerContext(conversationId, id, null, false, System.currentTimeMillis());
    }

    /**
     * The last event opened, or a new untracked context when none was.
     */
    public DIDTrackerContext getCurrentTrackerContext() {
        DIDTrackerContext trackerContext = currentContext;
        return trackerContext != null ? trackerContext : getTrackerContext(null);
    }

    public void trackError(String correlationId, String errorCode, String errorCategory, String info) {
        DIDTrackerContext trackerContext = correlationId != null ? openEvents.get(correlationId) : null;
        if (trackerContext == null) {
            DIDLogger.w(DIDTracker.class.getSimpleName(), "Error " + errorCode + " tracked for no open event " + correlationId);
            return;
        }
        trackerContext.addError(errorCode, errorCategory, info);
    }

    /**
     * Closes the timed event and sends it; an event is sent once, later calls for it are dropped.
     */
    public void logTimedEvent(String correlationId, boolean success) {
        DIDTrackerContext trackerContext = correlationId != null ? openEvents.remove(correlationId) : null;
        if (trackerContext == null) {
            DIDLogger.w(DIDTracker.class.getSimpleName(), "No open event for " + correlationId);
            return;
        }
        if (currentContext == trackerContext) {
            currentContext = null;
        }
        Map<String, Object> event = newEvent(trackerContext.getEventName(), correlationId, success, trackerContext.isSilent());
        event.put(KEY_DURATION, System.currentTimeMillis() - trackerContext.getStartTime());
        List<Map<String, String>> errors = trackerContext.getErrors();
        if (!errors.isEmpty()) {
            event.put(KEY_ERRORS, errors);
        }
        send(event);
    }

    public void logInstantEvent(String action, boolean silent) {
        logInstantEvent(action, null, null, null, silent);
    }

    public void logInstantEvent(String action, String info, String swid, boolean silent) {
        logInstantEvent(action, info, swid, null, silent);
    }

    public void logInstantEvent(String action, String info, String swid, DIDOptionalConfigs options, boolean silent) {
        Map<String, Object> event = newEvent(action, UUID.randomUUID().toString(), true, silent);
        if (info != null) {
            event.put(KEY_INFO, info);
        }
        if (swid != null) {
            event.put(KEY_SWID, swid);
        }
        if (options != null && options.getReportingValues() != null) {
            event.put(KEY_REPORTING, new HashMap<>(options.getReportingValues()));
        }
        send(event);
    }

    /**
     * Sends the invocation counts gathered by {@link DIDInvocationCountTracker}.
     */
    public void logInternalInvocationCount(Map<String, Object> invocations) {
        Map<String, Object> event = newEvent(ACTION_INVOCATION_COUNT, UUID.randomUUID().toString(), true, true);
        event.put(KEY_INVOCATION_COUNT, new HashMap<>(invocations));
        send(event);
    }

    private Map<String, Object> newEvent(String action, String correlationId, boolean success, boolean silent) {
        Map<String, Object> event = new HashMap<>();
        event.put(KEY_ACTION, action);
        event.put(KEY_CONVERSATION_ID, conversationId);
        event.put(KEY_CORRELATION_ID, correlationId);
        event.put(KEY_SUCCESS, success);
        event.put(KEY_SILENT, silent);
        synchronized (DIDLogConstants.LOG_DATE_FORMAT) {
            event.put(KEY_TIMESTAMP, DIDLogConstants.LOG_DATE_FORMAT.format(new Date()));
        }
        return event;
    }

    private void send(Map<String, Object> event) {
        DIDRemoteLogger.getInstance(context).logTheEvent(event);
    }
}
