// Stand-in for com.adobe.adobepass.accessenabler.models.MetadataStatus (Adobe Pass AccessEnabler SDK, not served):
// the answer to a metadata request: a simple (text) result or a user-metadata result (null when none is known),
// and whether that result is encrypted.
package com.adobe.adobepass.accessenabler.models;

public class MetadataStatus {
    private final MetadataKey key;
    private final String simpleResult;
    private final Object userMetadataResult;
    private final boolean encrypted;

    public MetadataStatus(MetadataKey key, String simpleResult, Object userMetadataResult, boolean encrypted) {
        this.key = key;
        this.simpleResult = simpleResult;
        this.userMetadataResult = userMetadataResult;
        this.encrypted = encrypted;
    }

    public MetadataKey getKey() {
        return key;
    }

    public String getSimpleResult() {
        return simpleResult;
    }

    public Object getUserMetadataResult() {
        return userMetadataResult;
    }

    /** Whether the user-metadata result is encrypted. */
    public boolean isEncrypted() {
        return encrypted;
    }

    @Override
    public String toString() {
        return "MetadataStatus(key=" + (key != null ? key.getKey() : null) + ", simpleResult=" + simpleResult
                + ", userMetadataResult=" + userMetadataResult + ")";
    }
}
