/*
 * Lets the aspect run the three-argument constructor's body: run unboxes slot 1 to the int status
 * code and passes slots 2 and 3 as the JSON body and headers and slot 4 as the join point to
 * initFromParts; it returns null because that body is void.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$InitRawClosure extends AroundClosure {
    public ImprovedGuestControllerResponse$InitRawClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;

        ImprovedGuestControllerResponse.initFromParts((com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse) state[0], org.aspectj.runtime.internal.Conversions.intValue(state[1]), (org.json.JSONObject) state[2], (java.util.Map) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
