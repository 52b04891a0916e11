/*
 * Lets the aspect run the network constructor's body: run passes the stored instance,
 * NetworkResponse and join point from state slots 0 to 2 to initFromNetworkResponse, and returns
 * null because that body is void.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$InitNetworkClosure extends AroundClosure {
    public ImprovedGuestControllerResponse$InitNetworkClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;

        ImprovedGuestControllerResponse.initFromNetworkResponse((com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse) state[0], (com.android.volley.NetworkResponse) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
