/*
 * Holds configuration read by Gson from the JSON keys clientType, device, os,
 * pendingAuthentication, pendingLogout, requestor and time, plus a service-provider URL whose
 * field has no explicit serialized name. Getters mostly return fields as stored. The two pending
 * flags turn null into false, validity depends only on a requestor being present, and the base URL
 * is chosen between two fixed hosts by a substring test.
 */
package com.adobe.adobepass.accessenabler.models;

import com.adobe.adobepass.accessenabler.models.configuration.Cell;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassConfiguration implements Serializable {

    private static final String LOG_TAG = "NAE:PassConfiguration";

    private static final String STAGING_URL = "https://sp.auth-staging.adobe.com";

    private static final String PASS_URL = "https://sp.auth.adobe.com";

    public Cell<String> getClientType() {
        return clientType;
    }

    public Cell<String> getDevice() {
        return device;
    }

    /**
     * Valid only means a requestor was parsed or set; no other field is checked.
     */
    public boolean getIsValid() {
        return requestor != null;
    }

    public Cell<String> getOs() {
        return os;
    }

    /**
     * A missing JSON key leaves the field null, so null is reported as false rather than handed to
     * callers that unbox it.
     */
    public Boolean getPendingAuthentication() {
        if (pendingAuthentication != null) return pendingAuthentication;
        return false;
    }

    public Boolean getPendingLogout() {
        if (pendingLogout != null) return pendingLogout;
        return false;
    }

    public Requestor getRequestor() {
        return requestor;
    }

    public Long getServerTime() {
        return time;
    }

    private void setServerTime(Long time) {
        this.time = time;
    }

    /**
     * Any stored URL containing "staging" yields the staging constant, and null or anything else
     * yields the production constant, so the stored string itself is never returned.
     */
    public String getServiceProviderUrl() {
        if (spUrl != null && spUrl.contains("staging")) {
            return STAGING_URL;
        }
        return PASS_URL;
    }

    public void setClientType(Cell<String> clientType) {
        this.clientType = clientType;
    }

    public void setDevice(Cell<String> device) {
        this.device = device;
    }

    public void setOs(Cell<String> os) {
        this.os = os;
    }

    public void setPendingAuthentication(Boolean pendingAuthentication) {
        this.pendingAuthentication = pendingAuthentication;
    }

    public void setPendingLogout(Boolean pendingLogout) {
        this.pendingLogout = pendingLogout;
    }

    public void setRequestor(Requestor requestor) {
        this.requestor = requestor;
    }

    public void setServiceProviderUrl(String spUrl) {
        this.spUrl = spUrl;
    }

    @SerializedName("clientType")
    private com.adobe.adobepass.accessenabler.models.configuration.Cell<String> clientType;

    @SerializedName("device")
    private com.adobe.adobepass.accessenabler.models.configuration.Cell<String> device;

    @SerializedName("os")
    private com.adobe.adobepass.accessenabler.models.configuration.Cell<String> os;

    @SerializedName("pendingAuthentication")
    private Boolean pendingAuthentication;

    @SerializedName("pendingLogout")
    private Boolean pendingLogout;

    @SerializedName("requestor")
    private Requestor requestor;

    @SerializedName("time")
    private Long time;

    /**
     * Without an annotation Gson maps this field to the JSON key spUrl; otherwise it is filled
     * through setServiceProviderUrl.
     */
    private String spUrl;

}
