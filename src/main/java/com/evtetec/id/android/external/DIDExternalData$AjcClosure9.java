/*
 * Lets the invocation-count aspect run getExternalId's body: run takes the instance and join point
 * from state and returns the externalId field.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure9 extends AroundClosure {

	public DIDExternalData$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		return DIDExternalData.getExternalIdAroundBody(
				(DIDExternalData) state[0], (JoinPoint) state[1]);
	}
}
