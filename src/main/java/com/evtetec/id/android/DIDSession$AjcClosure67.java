/*
 * Resumes the argument-free launchProfile body for AspectJ around advice, using the session at
 * state[0] and the join point at state[1].
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure67 extends AroundClosure {
	public DIDSession$AjcClosure67(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		DIDSession.launchProfile_aroundBody66(session, (JoinPoint) state[1]);
		// Null stands in for the void result.
		return null;
	}
}
