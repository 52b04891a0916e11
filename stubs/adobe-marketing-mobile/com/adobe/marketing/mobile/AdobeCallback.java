// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): a callback with a value.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {

    void call(T value);
}
