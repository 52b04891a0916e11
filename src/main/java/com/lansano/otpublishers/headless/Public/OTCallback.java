package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

/**
 * Answers one asynchronous call of the consent SDK (start, profile rename ...): exactly one of the two
 * methods is called, with the SDK's response.
 */
public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
