// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): an error given to a callback.
package com.adobe.marketing.mobile;

public class AdobeError {

    private final String errorName;

    protected AdobeError(String errorName) {
        this.errorName = errorName;
    }

    public String getErrorName() {
        return errorName;
    }
}
