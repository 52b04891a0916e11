/*
 * Callback reporting either an affiliate id or an error without detail.
 */
package com.solrotix.watchespn.sdk;

public interface AuthAffiliateIdCallback {
    void onAffiliateId(String affiliateId);

    void onError();
}
