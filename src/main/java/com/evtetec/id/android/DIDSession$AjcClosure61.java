/*
 * Resumes the launchRegistration body that takes a String, for AspectJ around advice; state holds
 * the session, the string and the join point, in order.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure61 extends AroundClosure {
	public DIDSession$AjcClosure61(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		String value = (String) state[1];
		DIDSession.launchRegistration_aroundBody60(session, (String) value, (JoinPoint) state[2]);
		// Null stands in for the void result.
		return null;
	}
}
