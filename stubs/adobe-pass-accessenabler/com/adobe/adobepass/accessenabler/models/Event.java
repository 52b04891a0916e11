// Stand-in for com.adobe.adobepass.accessenabler.models.Event (Adobe Pass AccessEnabler SDK, not served):
// a tracking event handed to IAccessEnablerDelegate.sendTrackingData: its type, error text and detail.
package com.adobe.adobepass.accessenabler.models;

public class Event {
    private final int type;
    private final String errorMessage;
    private final String detail;

    public Event(int type, String errorMessage, String detail) {
        this.type = type;
        this.errorMessage = errorMessage;
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDetail() {
        return detail;
    }
}
