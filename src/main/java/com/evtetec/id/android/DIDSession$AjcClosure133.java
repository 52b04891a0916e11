/*
 * Closure with the same slot order as the one above: session, configs, String, join point. It
 * delegates to launchNewsletters_aroundBody132, and run returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure133 extends AroundClosure {
    public DIDSession$AjcClosure133(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.launchNewsletters_aroundBody132((DIDSession) state[0], (DIDOptionalConfigs) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
