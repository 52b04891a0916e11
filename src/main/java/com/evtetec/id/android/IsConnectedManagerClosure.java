/*
 * Runs isConnectedManagerImpl for the invocation-count aspect: false for a null manager or when
 * the active network is missing or not connected.
 */
package com.evtetec.id.android;

import android.net.ConnectivityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IsConnectedManagerClosure extends AroundClosure {
    public IsConnectedManagerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Boxes the boolean; isConnected unboxes it again.
        return Conversions.booleanObject(DIDWebUtils.isConnectedManagerImpl(((ConnectivityManager) state[0]), ((JoinPoint) state[1])));
    }
}
