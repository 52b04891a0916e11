/*
 * Resumes the launchRecoverUsername body that takes a DIDOptionalConfigs, for AspectJ around
 * advice; state holds the session, the configs and the join point, in that order.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure73 extends AroundClosure {
	public DIDSession$AjcClosure73(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DIDSession session = (DIDSession) state[0];
		DIDOptionalConfigs configs = (DIDOptionalConfigs) state[1];
		DIDSession.launchRecoverUsername_aroundBody72(session, (DIDOptionalConfigs) configs, (JoinPoint) state[2]);
		// Null stands in for the void result.
		return null;
	}
}
