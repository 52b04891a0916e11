// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the Analytics extension,
// named by its class when the app registers it with MobileCore.
package com.adobe.marketing.mobile;

public final class Analytics {

    public static final Class<? extends Extension> EXTENSION = AnalyticsExtension.class;

    private Analytics() {
    }

    static final class AnalyticsExtension extends Extension {
    }
}
