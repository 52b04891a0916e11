/*
 * Resumes the init$ body that takes a Context and a DIDSessionDelegate, for AspectJ around advice;
 * state holds the session, the context, the delegate and the join point, in that order.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure5 extends AroundClosure {
	public DIDSession$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		Context context = (Context) state[1];
		DIDSessionDelegate delegate = (DIDSessionDelegate) state[2];
		DIDSession.init$_aroundBody4(session, (Context) context, (DIDSessionDelegate) delegate, (JoinPoint) state[3]);
		// Null stands in for the void result.
		return null;
	}
}
