/*
 * AspectJ around-closure for getAddressTypes: running it calls getAddressTypesImpl with the join
 * point held in state slot 0.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSiteConfigUtils$AjcClosure1 extends AroundClosure {
    public Object run(final Object[] array) {
        return DIDSiteConfigUtils.getAddressTypesImpl((JoinPoint)this.state[0]);
    }

    public DIDSiteConfigUtils$AjcClosure1(final Object[] state) {
        super(state);
    }
}
