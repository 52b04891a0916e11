/*
 * Result callback: onSuccess delivers a ConfigResponse, and onFailure carries no details.
 */
package com.solrotix.watchespn.sdk;

public interface ConfigCallback {
    void onSuccess(ConfigResponse configResponse);
    void onFailure();
}
