// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the Lifecycle extension,
// named by its class when the app registers it with MobileCore.
package com.adobe.marketing.mobile;

public final class Lifecycle {

    public static final Class<? extends Extension> EXTENSION = LifecycleExtension.class;

    private Lifecycle() {
    }

    static final class LifecycleExtension extends Extension {
    }
}
