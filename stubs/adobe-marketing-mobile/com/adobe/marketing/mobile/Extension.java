// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the base of the SDK's
// extensions, which MobileCore.registerExtensions takes by class.
package com.adobe.marketing.mobile;

public abstract class Extension {

    protected Extension() {
    }
}
