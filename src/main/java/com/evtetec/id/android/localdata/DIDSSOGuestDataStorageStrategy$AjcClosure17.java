/*
 * AspectJ around-closure for removeAccountCache: run unpacks the strategy and join point in the
 * order the caller stores them, calls the void body and returns null.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataStorageStrategy$AjcClosure17 extends AroundClosure {
	public DIDSSOGuestDataStorageStrategy$AjcClosure17(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		DIDSSOGuestDataStorageStrategy.removeAccountCacheBody((DIDSSOGuestDataStorageStrategy)state[0], (org.aspectj.lang.JoinPoint)state[1]);
		return null;
	}
}
