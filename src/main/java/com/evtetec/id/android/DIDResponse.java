package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Data object carrying the outcome of a request: a {@link DIDResponseCode}, the originating
 * {@link DIDRequest} and, for a failure, the {@link DIDException} that caused it.
 */
@DIDInternalElement
public class DIDResponse implements DIDResponseCode {
    private final int responseCode;
    private final DIDRequest request;
    private final DIDException error;

    /**
     * A response with no error.
     */
    @DIDInternalElement
    public DIDResponse(int responseCode, DIDRequest request) {
        this(responseCode, request, null);
    }

    @DIDInternalElement
    public DIDResponse(int responseCode, DIDRequest request, DIDException error) {
        this.responseCode = responseCode;
        this.request = request;
        this.error = error;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public DIDRequest getRequest() {
        return request;
    }

    /**
     * The error of a failed request, or null.
     */
    public DIDException getError() {
        return error;
    }

    /**
     * The data of the request this response answers (an opt-in reference or an update trigger),
     * or null when the request carried none.
     */
    public String getResponseData() {
        return request != null ? request.getRequestData() : null;
    }

    @Override
    public String toString() {
        return "DIDResponse{responseCode=" + DIDWebUtils.getResultCodeStr(responseCode)
                + ", request=" + request
                + ", error=" + (error != null ? error.getMessage() : null) + "}";
    }
}
