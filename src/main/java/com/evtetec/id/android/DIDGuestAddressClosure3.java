/*
 * Carries the copy constructor's arguments to the aspect, and run copies the source's fields
 * through initAroundBody2.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestAddressClosure3 extends AroundClosure {

	public DIDGuestAddressClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The casts follow the array {this, source, point} built in the copy constructor.
		DIDGuestAddress.initAroundBody2((DIDGuestAddress)state[0], (DIDGuestAddress)state[1], (JoinPoint)state[2]);
		return null;
	}

}
