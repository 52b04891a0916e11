/*
 * AspectJ around-closure for getPhoneTypes: running it calls getPhoneTypesImpl with the join point
 * held in state slot 0.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSiteConfigUtils$AjcClosure3 extends AroundClosure {
    public DIDSiteConfigUtils$AjcClosure3(final Object[] state) {
        super(state);
    }

    public Object run(final Object[] array) {
        return DIDSiteConfigUtils.getPhoneTypesImpl((JoinPoint)this.state[0]);
    }
}
