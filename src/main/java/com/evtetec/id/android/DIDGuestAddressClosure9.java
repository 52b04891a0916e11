/*
 * Wraps DIDGuestAddress.getChangedJSON for the aspect, and run returns the JSON of changed fields,
 * which the caller casts back to JSONObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestAddressClosure9 extends AroundClosure {

	public DIDGuestAddressClosure9(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return DIDGuestAddress.getChangedJSONAroundBody8((DIDGuestAddress)state[0], (JoinPoint)state[1]);
	}

}
