/*
 * Resumes the init$ body that takes a Context, for AspectJ around advice; state holds the session,
 * the context and the join point, in that order.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure3 extends AroundClosure {
	public DIDSession$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		Context context = (Context) state[1];
		DIDSession.init$_aroundBody2(session, (Context) context, (JoinPoint) state[2]);
		// Null stands in for the void result.
		return null;
	}
}
