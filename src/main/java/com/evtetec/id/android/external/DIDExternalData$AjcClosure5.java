/*
 * Lets the invocation-count aspect run setExternalToken's body: state holds the instance, the new
 * value and the join point, in that order. Run returns null because the setter is void.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure5 extends AroundClosure {

	public DIDExternalData$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		DIDExternalData.setExternalTokenAroundBody((DIDExternalData) state[0],
				(String) state[1], (JoinPoint) state[2]);
		return null;
	}
}
