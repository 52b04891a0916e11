/*
 * AspectJ around-closure for clearData: run unpacks the strategy, data and join point as clearData
 * packs them, calls the void body, which only delegates, and returns null.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataStorageStrategy$AjcClosure7 extends AroundClosure {
	public DIDSSOGuestDataStorageStrategy$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		DIDSSOGuestDataStorageStrategy.clearDataBody((DIDSSOGuestDataStorageStrategy)state[0], (DIDLocalData)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
