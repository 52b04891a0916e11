/*
 * Holds one SWID string, set through the public field after the no-argument constructor.
 */
package com.solrotix.watchespn.sdk;

@SuppressWarnings("WeakerAccess")
class SwidResponse {
    public String SWID;

    public SwidResponse() {}
}
