/*
 * Wraps DIDGuestAddress.hasChanges for the invocation count aspect, passing {address, join point}
 * through its state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuestAddressClosure7 extends AroundClosure {

	public DIDGuestAddressClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The boolean is boxed because run returns Object, and hasChanges unboxes it with
		// Conversions.booleanValue.
		return Conversions.booleanObject(DIDGuestAddress.hasChangesAroundBody6((DIDGuestAddress)state[0], (JoinPoint)state[1]));
	}

}
