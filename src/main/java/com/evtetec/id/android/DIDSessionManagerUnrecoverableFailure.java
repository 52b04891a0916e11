/*
 * Describes a session-manager failure that always forces logout and always reports status 400. It
 * is built either from a guest controller error, which also supplies error details, or from a bare
 * category and code, which leaves the details null. Callers read it as JSON, as diagnostics text,
 * or as a localized message looked up by error code.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.GuestControllerErrors;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
public class DIDSessionManagerUnrecoverableFailure extends DIDSessionManagerFailure {

    private String keyErrorCategory;
    private String keyErrorCode;
    private int status;
    /**
     * Null when built from the category/code constructor, so every reader checks it first.
     */
    private GuestControllerErrors errorDetails;

    @DIDInternalElement
    public DIDSessionManagerUnrecoverableFailure(ImprovedGuestControllerError guestControllerError) {
        this.keyErrorCategory = guestControllerError.getKeyErrorCategory();

        // Status is hard coded to 400.
        this.status = 400;

        this.keyErrorCode = guestControllerError.getKeyErrorCode();
        this.errorDetails = guestControllerError.getErrors();
    }

    @DIDInternalElement
    public DIDSessionManagerUnrecoverableFailure(String keyErrorCategory, String keyErrorCode) {
        this.status = 400;
        this.keyErrorCategory = keyErrorCategory;
        this.keyErrorCode = keyErrorCode;
        this.errorDetails = null;
    }

    @Override
    @DIDInternalElement
    public String getDiagnostics() {
        // With no details the result is an empty string rather than "null".
        return String.format("%s", errorDetails != null ? errorDetails.toString() : "");
    }

    @Override
    @DIDInternalElement
    public boolean isForcedLogout() {
        // True for every instance, so callers treat this failure as requiring logout.
        return Boolean.TRUE;
    }

    @Override
    @DIDInternalElement
    public JSONObject getFailureInformation() {
        JSONObject failureInfo = new JSONObject();

        try {
            failureInfo.put("status", this.status);
            failureInfo.put("keyErrorCategory", this.keyErrorCategory);
            failureInfo.put("keyErrorCode", this.keyErrorCode);
            // The "error" key is left out entirely when there are no details, so consumers must
            // not expect it.
            if (errorDetails != null)
                failureInfo.put("error", this.errorDetails);
        } catch (JSONException jsonex) {
            // The partly filled object is still returned, keeping any keys put before the
            // exception.
            DIDLogger.e(DIDSessionManagerUnrecoverableFailure.class.getSimpleName(), "Something went wrong creating failure information");
        }

        return failureInfo;
    }

    @Override
    @DIDInternalElement
    public String getLocalizedMessage() {
        // Only the error code selects the message; the category plays no part.
        return DIDErrorStrings.getString(this.keyErrorCode);
    }

    @Override
    @DIDInternalElement
    public String getKeyErrorCategory() {
        return this.keyErrorCategory;
    }

    @Override
    @DIDInternalElement
    public String getKeyErrorCode() {
        return this.keyErrorCode;
    }

    @DIDInternalElement
    public int getStatusCode() {
        return this.status;
    }

    @DIDInternalElement
    public GuestControllerErrors getErrorDetails() {
        return this.errorDetails;
    }

}
