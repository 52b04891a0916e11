/*
 * Wraps a Volley error and carries the Guest Controller response parsed from a failed reply, so
 * error listeners can read its body, headers and status. GuestControllerRequest.parseNetworkError
 * builds it and then attaches the response through the protected setter.
 */
package com.evtetec.id.android.guestcontroller;

import com.android.volley.VolleyError;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Volley Error wrapper
 */
@DIDInternalElement
public class GuestControllerError extends VolleyError {

    /**
     * Null until setResponse is called, so getResponse returns null for an error built without a
     * response.
     */
    private GuestControllerResponse guestControllerResponse;

    protected GuestControllerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    protected GuestControllerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    @DIDInternalElement
    public GuestControllerResponse getResponse() {
        /* +{"method": "GuestControllerError.getResponse",
          "comment": "Returns the Guest Controller Response"} */
        return guestControllerResponse;
    }

    /**
     * Protected so only this package and subclasses can attach the parsed response after
     * construction.
     */
    protected void setResponse(GuestControllerResponse guestControllerResponse) {
        this.guestControllerResponse = guestControllerResponse;
    }

}
