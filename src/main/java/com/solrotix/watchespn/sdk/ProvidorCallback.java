/*
 * Result callback: onSuccess delivers a ProvidorResponse.Row.Providor, and onFailure carries no
 * details.
 */
package com.solrotix.watchespn.sdk;

public interface ProvidorCallback {
    void onSuccess(ProvidorResponse.Row.Providor providor);
    void onFailure();
}
