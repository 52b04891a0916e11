/*
 * Resumes the init$ body that takes a Context, a DIDSessionDelegate and a
 * DIDSilentServiceConnection, for AspectJ around advice, reading five state slots with the join
 * point last.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure9 extends AroundClosure {
	/**
	 * The array given here becomes this.state; run reads from it and ignores its own arguments.
	 */
	public DIDSession$AjcClosure9(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		Context context = (Context) state[1];
		DIDSessionDelegate delegate = (DIDSessionDelegate) state[2];
		// A state array in any other order makes these casts throw ClassCastException.
		DIDSession.DIDSilentServiceConnection connection = (DIDSession.DIDSilentServiceConnection) state[3];
		DIDSession.init$_aroundBody8(session, (Context) context, (DIDSessionDelegate) delegate, (DIDSession.DIDSilentServiceConnection) connection, (JoinPoint) state[4]);
		return null;
	}
}
