/*
 * Lets the invocation counting aspect run onFailureSSOLoginBody, which clears the
 * login-in-progress flag.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOLoginManagerOnFailureSSOLoginClosure extends AroundClosure {
    public DIDSSOLoginManagerOnFailureSSOLoginClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes follow the array built in onFailureSSOLogin: manager, join point.
        DIDSSOLoginManager.onFailureSSOLoginBody((DIDSSOLoginManager) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
