/*
 * AspectJ around-closure for clearSessionData: run unpacks the strategy and join point from state,
 * calls the void body and returns null because the body produces nothing.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataStorageStrategy$AjcClosure9 extends AroundClosure {
	public DIDSSOGuestDataStorageStrategy$AjcClosure9(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		DIDSSOGuestDataStorageStrategy.clearSessionDataBody((DIDSSOGuestDataStorageStrategy)state[0], (org.aspectj.lang.JoinPoint)state[1]);
		return null;
	}
}
