/*
 * Callback pair for reporting a degraded state and a validated state.
 */
package com.solrotix.watchespn.sdk;

interface DegradationCallback {
    void onDegraded();
    void onValidated();
}
