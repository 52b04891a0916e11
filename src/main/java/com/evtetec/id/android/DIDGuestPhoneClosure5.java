/*
 * Wraps DIDGuestPhone.hasChanges for the invocation count aspect.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuestPhoneClosure5 extends AroundClosure {

	public DIDGuestPhoneClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The result is boxed because run returns Object, and hasChanges unboxes it with
		// Conversions.booleanValue.
		return Conversions.booleanObject(DIDGuestPhone.hasChangesAroundBody4((DIDGuestPhone)state[0], (JoinPoint)state[1]));
	}

}
