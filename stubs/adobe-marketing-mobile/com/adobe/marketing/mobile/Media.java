// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the Media extension,
// named by its class when the app registers it with MobileCore.
package com.adobe.marketing.mobile;

public final class Media {

    public static final Class<? extends Extension> EXTENSION = MediaExtension.class;

    private Media() {
    }

    static final class MediaExtension extends Extension {
    }
}
