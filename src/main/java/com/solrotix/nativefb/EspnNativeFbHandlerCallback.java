package com.solrotix.nativefb;

/**
 * Told what the Facebook connect service decided: sign in, create an account, logged in (with the credentials)
 * or an error.
 */
public interface EspnNativeFbHandlerCallback {

    void handleCallback(EspnNativeFbHandler.EspnFbHandlerResponseType type, String url, EspnNativeFbCredentials creds);
}
