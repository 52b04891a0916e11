/*
 * Lets the invocation counting aspect run showWelcomeMessageBody, which shows a welcome toast only
 * when the guest has a profile.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOLoginManagerShowWelcomeMessageClosure extends AroundClosure {
    public DIDSSOLoginManagerShowWelcomeMessageClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State holds the manager, then the join point.
        DIDSSOLoginManager.showWelcomeMessageBody((DIDSSOLoginManager) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
