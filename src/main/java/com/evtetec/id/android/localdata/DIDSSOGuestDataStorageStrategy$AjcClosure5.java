/*
 * AspectJ around-closure for getData: run unpacks the strategy, requested data and join point as
 * getData packs them, and returns the body's result from the default strategy.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataStorageStrategy$AjcClosure5 extends AroundClosure {
	public DIDSSOGuestDataStorageStrategy$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		java.lang.Object ret = DIDSSOGuestDataStorageStrategy.getDataBody((DIDSSOGuestDataStorageStrategy)state[0], (DIDLocalData)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return ret;
	}
}
