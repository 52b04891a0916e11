package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * One HTTP request to a log destination, as a {@link DIDLoggerStrategy} builds it: the URL, the
 * HTTP method and, for a request that sends a body, the body text.
 */
@DIDInternalElement
public class LogRequest {
    public final String url;
    public final String method;
    public final String body;

    public LogRequest(String url, String method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    /**
     * Whether the request writes a body to the connection.
     */
    public boolean hasOutput() {
        return body != null;
    }
}
