// Stand-in for com.adobe.adobepass.accessenabler.models.MetadataStatus (Adobe Pass AccessEnabler SDK, not served):
// the answer to a metadata request: a simple (text) result or a user-metadata result, null when none is known.
package com.adobe.adobepass.accessenabler.models;

public class MetadataStatus {
    private final MetadataKey key;
    private final String simpleResult;
    private final Object userMetadataResult;

    public MetadataStatus(MetadataKey key, String simpleResult, Object userMetadataResult) {
        this.key = key;
        this.simpleResult = simpleResult;
        this.userMetadataResult = userMetadataResult;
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

    @Override
    public String toString() {
        return "MetadataStatus(key=" + (key != null ? key.getKey() : null) + ", simpleResult=" + simpleResult
                + ", userMetadataResult=" + userMetadataResult + ")";
    }
}
