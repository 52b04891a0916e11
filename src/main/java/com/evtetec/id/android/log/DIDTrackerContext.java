package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of one tracked event: the ids that tie its requests together, its name, when it
 * started and the errors recorded for it while it runs.
 */
@DIDInternalElement
public class DIDTrackerContext {
    public static final String HEADER_CONVERSATION_ID = "conversation-id";
    public static final String HEADER_CORRELATION_ID = "correlation-id";

    private final String conversationId;
    private final String correlationId;
    private final String eventName;
    private final boolean silent;
    private final long startTime;
    private final List<Map<String, String>> errors = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    DIDTrackerContext(String conversationId, String correlationId, String eventName, boolean silent, long startTime) {
        this.conversationId = conversationId;
        this.correlationId = correlationId;
        this.eventName = eventName;
        this.silent = silent;
        this.startTime = startTime;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean isSilent() {
        return silent;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The ids that the requests made for this event carry as headers, so the service can tie them
     * to the event.
     */
    public Map<String, String> getCurrentSessionIdsAndReporting() {
        Map<String, String> ids = new HashMap<>();
        ids.put(HEADER_CONVERSATION_ID, conversationId);
        ids.put(HEADER_CORRELATION_ID, correlationId);
        return ids;
    }

    /**
     * Null parts of an error are left out of it.
     */
    void addError(String code, String category, String info) {
        Map<String, String> error = new HashMap<>();
        if (code != null) {
            error.put("code", code);
        }
        if (category != null) {
            error.put("category", category);
        }
        if (info != null) {
            error.put("info", info);
        }
        errors.add(error);
    }

    List<Map<String, String>> getErrors() {
        synchronized (errors) {
            return new ArrayList<>(errors);
        }
    }
}
