/*
 * Reports whether the in-home check passed, or an error without detail.
 */
package com.solrotix.watchespn.sdk;

public interface InHomeAuthCallback {
    void inHomeAuthenticated(boolean inHome);
    void onError();
}
