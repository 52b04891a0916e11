/*
 * Lets the invocation-count aspect run the ConnectivityManager form of determineConnectionType
 * through determineManagerImpl.
 */
package com.evtetec.id.android;

import android.net.ConnectivityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetermineManagerClosure extends AroundClosure {
    public DetermineManagerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The args parameter is ignored; state holds {cm, join point} as built by DIDWebUtils.
        return DIDWebUtils.determineManagerImpl(((ConnectivityManager) state[0]), ((JoinPoint) state[1]));
    }
}
