/*
 * AspectJ around-closure for getGuestData: run casts state[0] to the strategy and state[1] to the
 * join point, matching how getGuestData packs them, and returns the body's JSON.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataStorageStrategy$AjcClosure11 extends AroundClosure {
	public DIDSSOGuestDataStorageStrategy$AjcClosure11(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		java.lang.Object ret = DIDSSOGuestDataStorageStrategy.getGuestDataBody((DIDSSOGuestDataStorageStrategy)state[0], (org.aspectj.lang.JoinPoint)state[1]);
		return ret;
	}
}
