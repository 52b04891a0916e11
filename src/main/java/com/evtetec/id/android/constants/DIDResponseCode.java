/*
 * Integer result codes for the outcomes of the request flows: login state, profile create and
 * update, refresh, newsletters, token, logout and email verification.
 */
package com.evtetec.id.android.constants;

public interface DIDResponseCode {
    int RESULT_LOGGED_IN = 3;
    int RESULT_NOT_LOGGED_IN = 4;
    int RESULT_PROFILE_CREATE = 16;
    int RESULT_PROFILE_UPDATE = 17;
    /**
     * 0 is the same value as the platform's Activity.RESULT_CANCELED.
     */
    int RESULT_CANCELED = 0;
    int RESULT_LOW_TRUST = 20;
    int RESULT_OPT_IN = 21;
    int RESULT_REAUTH = 22;
    int RESULT_REFRESH = 23;
    int RESULT_REFRESH_GUEST_DATA_SUCCESS = 24;
    int RESULT_REFRESH_GUEST_DATA_FAILURE = 25;
    int RESULT_SET_INLINE_NEWSLETTERS_SUCCESS = 37;
    int RESULT_SET_INLINE_NEWSLETTERS_FAILURE = 38;
    int RESULT_GET_TOKEN_SUCCESS = 39;
    int RESULT_GET_TOKEN_FAILURE = 40;
    int RESULT_GET_INLINE_NEWSLETTERS_SUCCESS = 41;
    /**
     * The failure code for getting inline newsletters is 48, not the next number, 42. Every value
     * here is distinct.
     */
    int RESULT_GET_INLINE_NEWSLETTERS_FAILURE = 48;

    int RESULT_LOG_OUT_HANDLED = 34;
    int RESULT_EMAIL_VERIFICATION_SUCCESS = 35;
    int RESULT_EMAIL_VERIFICATION_FAILURE = 36;
}
