/*
 * Lets the aspect run the DIDToken constructor body with the token, JSON object and join point in
 * state[0..2]; run returns null because there is no value.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class DIDTokenInitClosure extends AroundClosure {
    public DIDTokenInitClosure(final Object[] b) {
        super(b);
    }
    
    public Object run(final Object[] array) {
        DIDToken.initBody((DIDToken)this.state[0], (JSONObject)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
