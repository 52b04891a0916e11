/*
 * Lets the invocation-count aspect run getEmail's body: run takes the instance and join point from
 * state and returns the profile's email entry.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure13 extends AroundClosure {

	public DIDExternalData$AjcClosure13(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		return DIDExternalData.getEmailAroundBody((DIDExternalData) state[0],
				(JoinPoint) state[1]);
	}
}
