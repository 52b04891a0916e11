/*
 * Lets the invocation-count aspect run getNamespace's body: run takes the instance and join point
 * from state and returns the namespace field.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure7 extends AroundClosure {

	public DIDExternalData$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		return DIDExternalData.getNamespaceAroundBody((DIDExternalData) state[0],
				(JoinPoint) state[1]);
	}
}
