/*
 * Holds the two-argument DIDGuestAddress constructor's state for the aspect, and run calls
 * initAroundBody4, which validates the type.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestAddressClosure5 extends AroundClosure {

	public DIDGuestAddressClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The slots follow {this, typeValue, guid, point}, and the guid may be null.
		DIDGuestAddress.initAroundBody4((DIDGuestAddress)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
		return null;
	}

}
