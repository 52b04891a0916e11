package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

/**
 * An algorithm for creating a {@link LogRequest} according to the expectations of different log
 * destinations like New Relic and Go.com.
 */
@DIDInternalElement
public interface DIDLoggerStrategy {
    /**
     * Builds the request in the shape a given log destination expects from the extras passed in.
     */
    @DIDInternalElement
    LogRequest createLogRequest(JSONObject extras);
}
