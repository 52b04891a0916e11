/*
 * Adds nothing to BaseSessionResponse; it only gives that shape a distinct type.
 */
package com.solrotix.watchespn.sdk;

public class MaintainSessionResponse extends BaseSessionResponse {

    public MaintainSessionResponse() {
        super();
    }
}
