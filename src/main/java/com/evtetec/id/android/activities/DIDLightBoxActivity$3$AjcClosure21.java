/*
 * Lets AspectJ around advice resume an onOpenUrl call by passing the captured instance, two
 * strings and join point to onOpenUrl_aroundBody20.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$AjcClosure21 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The two strings keep their call order in slots 1 and 2.
        DIDLightBoxActivity$3.onOpenUrl_aroundBody20((DIDLightBoxActivity$3) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
