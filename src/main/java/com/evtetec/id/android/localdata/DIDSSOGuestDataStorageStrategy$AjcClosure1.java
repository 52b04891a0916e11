/*
 * AspectJ around-closure for getInstance: run unpacks the saved state as context, default strategy
 * and join point, in the order getInstance packs them, and returns the singleton.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataStorageStrategy$AjcClosure1 extends AroundClosure {
	public DIDSSOGuestDataStorageStrategy$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		java.lang.Object ret = DIDSSOGuestDataStorageStrategy.getInstanceBody((android.content.Context)state[0], (DIDGuestDataStorageStrategy)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return ret;
	}
}
