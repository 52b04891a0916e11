/*
 * Lets the invocation-counting advice run DIDProgress's onCreateView body later and returns the
 * inflated View as an Object.
 */
package com.evtetec.id.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDProgress$AjcClosure1 extends AroundClosure {

    public DIDProgress$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is fragment, inflater, container, saved state, then join point, matching the
        // array DIDProgress.onCreateView builds.
        return DIDProgress.onCreateView_aroundBody0((DIDProgress) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
