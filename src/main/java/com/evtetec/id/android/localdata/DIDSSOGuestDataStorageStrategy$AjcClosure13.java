/*
 * AspectJ around-closure for setGuestData: run unpacks the strategy, guest string and join point
 * in the order setGuestData stores them, calls the void body and returns null.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataStorageStrategy$AjcClosure13 extends AroundClosure {
	public DIDSSOGuestDataStorageStrategy$AjcClosure13(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		DIDSSOGuestDataStorageStrategy.setGuestDataBody((DIDSSOGuestDataStorageStrategy)state[0], (java.lang.String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
		return null;
	}
}
