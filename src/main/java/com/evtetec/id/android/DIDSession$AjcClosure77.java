/*
 * Resumes the launchRecoverUsername body that takes a String, for AspectJ around advice; state
 * holds the session, the string and the join point, in order.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure77 extends AroundClosure {
	public DIDSession$AjcClosure77(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		String value = (String) state[1];
		DIDSession.launchRecoverUsername_aroundBody76(session, (String) value, (JoinPoint) state[2]);
		// Null stands in for the void result.
		return null;
	}
}
