/*
 * Lets AspectJ around advice resume the isGooglePlusCapable body, replaying the session and join
 * point that were captured in the closure's state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure17 extends AroundClosure {
	public DIDSession$AjcClosure17(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		// The boolean result is boxed because run must return an Object.
		return Conversions.booleanObject(DIDSession.isGooglePlusCapable_aroundBody16(session, (JoinPoint) state[1]));
	}
}
