/*
 * Lets the invocation counting aspect run sendSuccessfulSSOLogoutResponseBody, which sends the
 * logout response through the session delegate manager.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOLoginManagerSendSuccessfulSSOLogoutResponseClosure extends AroundClosure {
    public DIDSSOLoginManagerSendSuccessfulSSOLogoutResponseClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State holds the manager, then the join point.
        DIDSSOLoginManager.sendSuccessfulSSOLogoutResponseBody((DIDSSOLoginManager) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
