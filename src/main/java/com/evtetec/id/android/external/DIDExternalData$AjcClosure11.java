/*
 * Lets the invocation-count aspect run getExternalToken's body: run reads the instance and join
 * point from the stored state and returns the token.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure11 extends AroundClosure {

	public DIDExternalData$AjcClosure11(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		return DIDExternalData.getExternalTokenAroundBody(
				(DIDExternalData) state[0], (JoinPoint) state[1]);
	}
}
