/*
 * Lets the one-argument DIDGuestPhone constructor's body pass through the invocation count aspect,
 * though initAroundBody0 itself does nothing.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestPhoneClosure1 extends AroundClosure {

	public DIDGuestPhoneClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		DIDGuestPhone.initAroundBody0((DIDGuestPhone)state[0], (String)state[1], (JoinPoint)state[2]);
		return null;
	}

}
