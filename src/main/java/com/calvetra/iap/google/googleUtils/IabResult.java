package com.calvetra.iap.google.googleUtils;

/**
 * The outcome of an in-app billing operation: the billing response code and its message, which
 * IabException carries as its own message.
 */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() { return mMessage; }
}
