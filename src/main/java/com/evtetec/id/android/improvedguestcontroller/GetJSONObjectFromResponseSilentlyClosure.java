/*
 * Lets the invocation counting aspect run
 * DIDNetworkResponseUtils.getJSONObjectFromResponseSilently by unpacking the captured response and
 * join point and passing them to the parsing body.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.NetworkResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetJSONObjectFromResponseSilentlyClosure extends AroundClosure {
    public GetJSONObjectFromResponseSilentlyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes follow the {response, jPoint} array built by getJSONObjectFromResponseSilently,
        // and the args passed to run are not used.
        NetworkResponse response = (NetworkResponse) state[0];
        JoinPoint jPoint = (JoinPoint) state[1];
        return DIDNetworkResponseUtils.getJSONObjectFromResponseSilentlyBody(response, jPoint);
    }
}
