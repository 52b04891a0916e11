// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the UserProfile extension,
// named by its class when the app registers it with MobileCore.
package com.adobe.marketing.mobile;

public final class UserProfile {

    public static final Class<? extends Extension> EXTENSION = UserProfileExtension.class;

    private UserProfile() {
    }

    static final class UserProfileExtension extends Extension {
    }
}
