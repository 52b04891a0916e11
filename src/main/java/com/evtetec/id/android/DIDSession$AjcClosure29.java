/*
 * Resumes the getGuestData body for AspectJ around advice from the captured session and join
 * point, and returns the body's result unchanged.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure29 extends AroundClosure {
	public DIDSession$AjcClosure29(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		return DIDSession.getGuestData_aroundBody28(session, (JoinPoint) state[1]);
	}
}
