/*
 * Lets the one-argument DIDGuestAddress constructor's body pass through the invocation count
 * aspect.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestAddressClosure1 extends AroundClosure {

	public DIDGuestAddressClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The indexes follow the array {this, typeValue, point} that this constructor builds.
		DIDGuestAddress.initAroundBody0((DIDGuestAddress)state[0], (String)state[1], (JoinPoint)state[2]);
		return null;
	}

}
