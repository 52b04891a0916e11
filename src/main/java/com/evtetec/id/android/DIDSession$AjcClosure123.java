/*
 * refreshGuestData closure like the one above, but it invokes refreshGuestData_aroundBody122. Its
 * state holds the session in slot 0 and the join point in slot 1.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure123 extends AroundClosure {
    public DIDSession$AjcClosure123(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.refreshGuestData_aroundBody122((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
