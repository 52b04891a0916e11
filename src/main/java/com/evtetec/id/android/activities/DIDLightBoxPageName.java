/*
 * Maps each light box page to the string name that getName returns; for example, FORGOT_PASSWORD
 * maps to "resetPassword".
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.processor.DIDInternalElement;

@DIDInternalElement
enum DIDLightBoxPageName {
    LOGIN("login"),
    REAUTH("reauth"),
    FORGOT_USERNAME("recoverUsername"),
    FORGOT_PASSWORD("resetPassword"),
    CREATE_PROFILE("registration"),
    UPDATE_PROFILE("profile"),
    UPDATE_DISPLAYNAME("displayName"),
    SOCIAL_REGISTRATION("socialRegistration"),
    SOCIAL_LOGIN_EXCEPTION_HANDLER("socialLoginExceptionHandler"),
    PPU("ppu"),
    NEWSLETTERS("newsletters"),
    READY("ready"),
    REQUEST_ACTIVITY("requestActivity"),
    EMAIL_VERIFICATION("emailVerification");

    /**
     * Set only by the constructor. Several constants differ from their names, so callers should
     * use getName, not the enum's built-in name(), to get the page string.
     */
    private String name;
    DIDLightBoxPageName(String name) {
        this.name = name;
    }

    /**
     * @return name of page
     */
    String getName() {
        return name;
    }
}
