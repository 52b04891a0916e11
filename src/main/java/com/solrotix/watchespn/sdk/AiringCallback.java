/*
 * Result callback: onSuccess delivers an Airing, and onFailure carries no details.
 */
package com.solrotix.watchespn.sdk;

public interface AiringCallback {
    void onSuccess(Airing airing);
    void onFailure();
}
