/*
 * Defines the contract for session manager failures as an unchecked exception. Error category,
 * error code and localized message are public. Diagnostics, the forced-logout flag and failure
 * details as JSON stay protected.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

@DIDInternalElement
public abstract class DIDSessionManagerFailure extends RuntimeException {

    @DIDInternalElement
    public abstract String getKeyErrorCategory();

    @DIDInternalElement
    public abstract String getKeyErrorCode();

    @Override
    @DIDInternalElement
    public abstract String getLocalizedMessage();

    protected abstract String getDiagnostics();

    protected abstract boolean isForcedLogout();

    protected abstract JSONObject getFailureInformation();
}
