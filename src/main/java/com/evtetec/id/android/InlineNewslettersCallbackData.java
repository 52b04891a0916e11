/*
 * A DIDResponse subtype with no state of its own; each constructor passes its arguments to the
 * superclass, one adding a DIDException.
 */
package com.evtetec.id.android;

public class InlineNewslettersCallbackData extends DIDResponse {
    public InlineNewslettersCallbackData(int responseCode, DIDRequest request) {
        super(responseCode, request);
    }

    public InlineNewslettersCallbackData(int responseCode, DIDRequest request, DIDException exception) {
        super(responseCode, request, exception);
    }
}
