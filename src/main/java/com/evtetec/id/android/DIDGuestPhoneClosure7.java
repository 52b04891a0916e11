/*
 * Wraps DIDGuestPhone.getChangedJSON for the aspect, and run returns the changed-field JSON, which
 * the caller casts back to JSONObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestPhoneClosure7 extends AroundClosure {

	public DIDGuestPhoneClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return DIDGuestPhone.getChangedJSONAroundBody6((DIDGuestPhone)state[0], (JoinPoint)state[1]);
	}

}
