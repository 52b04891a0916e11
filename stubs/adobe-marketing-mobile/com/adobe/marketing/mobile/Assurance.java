// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the Assurance extension,
// named by its class when the app registers it with MobileCore.
package com.adobe.marketing.mobile;

public final class Assurance {

    public static final Class<? extends Extension> EXTENSION = AssuranceExtension.class;

    private Assurance() {
    }

    static final class AssuranceExtension extends Extension {
    }
}
