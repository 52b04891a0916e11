/*
 * AspectJ around-closure for setData: run unpacks the strategy, context, local data and join point
 * in the order setData packs them, calls the void body and returns null.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataStorageStrategy$AjcClosure3 extends AroundClosure {
	public DIDSSOGuestDataStorageStrategy$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		DIDSSOGuestDataStorageStrategy.setDataBody((DIDSSOGuestDataStorageStrategy)state[0], (android.content.Context)state[1], (DIDLocalData)state[2], (org.aspectj.lang.JoinPoint)state[3]);
		return null;
	}
}
