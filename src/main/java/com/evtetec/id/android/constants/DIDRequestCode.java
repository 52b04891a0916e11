/*
 * Integer request codes grouped by hex range. The 0x100 series covers login, reauth, profile,
 * recovery, permission, verification and newsletter flows. The 0x200 series covers guest refresh,
 * PPU, low trust and SSO, and the 0x300 series covers social login.
 */
package com.evtetec.id.android.constants;

public interface DIDRequestCode {
    int REQUEST_FACEBOOK_LOGIN = 0x300;
    int REQUEST_GOOGLE_LOGIN = 0x301;
    int REQUEST_LOGIN = 0x100;
    int REQUEST_REAUTH = 0x101;
    int REQUEST_UPDATE_PROFILE = 0x102;
    int REQUEST_CREATE_PROFILE = 0x103;
    int REQUEST_FORGOT_USERNAME = 0x104;
    int REQUEST_FORGOT_PASSWORD = 0x105;
    int REQUEST_UPDATE_DISPLAYNAME = 0x106;
    int REQUEST_NEW_PROSPECT = 0x107;
    int REQUEST_SOCIAL_REGISTRATION = 0x108;
    int REQUEST_ACTIVITY_PERMISSION = 0x109;
    int REQUEST_EMAIL_VERIFICATION = 0x10A;
    int REQUEST_INLINE_NEWSLETTERS = 0x10B;

    int REQUEST_REFRESH_GUEST_DATA = 0x201;
    int REQUEST_PPU = 0x204;
    int REQUEST_LOW_TRUST = 0x205;
    int REQUEST_SSO_LOGIN = 0x206;
    int REQUEST_PPU_SSO_LOGIN = 0x207;

    /**
     * Each value in this interface is distinct, so a code names one request. 9000 and 9005 are
     * decimal and lie outside the hex groups.
     */
    int REQUEST_CODE_NO_OP = -1;
    int REQUEST_CODE_RESOLVE_ERR = 9000;
    int REQUEST_CODE_GOOGLE_SIGN_IN = 9005;
}
