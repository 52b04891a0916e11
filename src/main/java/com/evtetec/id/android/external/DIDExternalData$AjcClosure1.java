/*
 * Lets the invocation-count aspect run the constructor body: run ignores its argument, passes the
 * stored instance and join point to initAroundBody, and returns null.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure1 extends AroundClosure {

	public DIDExternalData$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		DIDExternalData.initAroundBody((DIDExternalData) state[0],
				(JoinPoint) state[1]);
		return null;
	}
}
