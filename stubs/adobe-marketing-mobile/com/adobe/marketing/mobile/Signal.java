// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the Signal extension,
// named by its class when the app registers it with MobileCore.
package com.adobe.marketing.mobile;

public final class Signal {

    public static final Class<? extends Extension> EXTENSION = SignalExtension.class;

    private Signal() {
    }

    static final class SignalExtension extends Extension {
    }
}
