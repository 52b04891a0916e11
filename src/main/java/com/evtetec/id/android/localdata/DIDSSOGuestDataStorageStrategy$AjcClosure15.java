/*
 * AspectJ around-closure for clearDataAndLogout: run unpacks the strategy and join point from
 * state, calls the void body, which purges SSO data first, and returns null.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataStorageStrategy$AjcClosure15 extends AroundClosure {
	public DIDSSOGuestDataStorageStrategy$AjcClosure15(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		DIDSSOGuestDataStorageStrategy.clearDataAndLogoutBody((DIDSSOGuestDataStorageStrategy)state[0], (org.aspectj.lang.JoinPoint)state[1]);
		return null;
	}
}
