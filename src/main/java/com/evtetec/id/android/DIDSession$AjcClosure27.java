/*
 * Resumes the stop body for AspectJ around advice from the captured session and join point, and
 * ignores the arguments passed to run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure27 extends AroundClosure {
	public DIDSession$AjcClosure27(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		DIDSession.stop_aroundBody26(session, (JoinPoint) state[1]);
		// Null stands in for the void result.
		return null;
	}
}
