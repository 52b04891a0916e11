/*
 * Collects string constants for Guest Controller error codes, covering authorization, missing
 * values, PPU legal and marketing cases, disabled profiles, socket timeouts and unavailable
 * systems. Each value equals its own name, so a code string can be matched directly against these
 * fields.
 */
package com.evtetec.id.android.guestcontroller;

import androidx.annotation.VisibleForTesting;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Guest Controller Error Codes
 */
@DIDInternalElement
public class GuestControllerErrorCode {

    /**
     * The four AUTHORIZATION_ codes cover lock-out, invalid or expired tokens, invalid refresh
     * tokens and an unexpected authorization failure.
     */
    public static final String AUTHORIZATION_ACCOUNT_SECURITY_LOCKED_OUT = "AUTHORIZATION_ACCOUNT_SECURITY_LOCKED_OUT";

    public static final String AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN = "AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN";

    public static final String AUTHORIZATION_INVALID_REFRESH_TOKEN = "AUTHORIZATION_INVALID_REFRESH_TOKEN";

    public static final String AUTHORIZATION_UNEXPECTED_ERROR = "AUTHORIZATION_UNEXPECTED_ERROR";

    public static final String MISSING_VALUE = "MISSING_VALUE";

    public static final String PPU_LEGAL = "PPU_LEGAL";

    public static final String PPU_MARKETING = "PPU_MARKETING";

    public static final String PROFILE_DISABLED = "PROFILE_DISABLED";

    public static final String SOCKET_TIMEOUT = "SOCKET_TIMEOUT";

    public static final String SYSTEM_UNAVAILABLE = "SYSTEM_UNAVAILABLE";

    /**
     * Protected and marked for testing so tests can create an instance; the class holds only
     * constants.
     */
    @VisibleForTesting
    protected GuestControllerErrorCode() {
        // Non-instantiable
    }

}
