/*
 * Holds {phone, typeOf, guid, join point} for the aspect, and run calls initAroundBody2, which
 * rejects a null or empty type.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestPhoneClosure3 extends AroundClosure {

	public DIDGuestPhoneClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		DIDGuestPhone.initAroundBody2((DIDGuestPhone)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
		return null;
	}

}
