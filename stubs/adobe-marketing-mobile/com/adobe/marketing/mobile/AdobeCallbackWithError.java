// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): a callback with a value or
// an error.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {

    void fail(AdobeError error);
}
