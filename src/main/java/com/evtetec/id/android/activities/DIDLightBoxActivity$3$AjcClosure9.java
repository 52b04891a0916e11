/*
 * Lets AspectJ around advice resume an onCreateWindow call by passing the captured instance, view,
 * two flags, message and join point to onCreateWindow_aroundBody8.
 */
package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$3$AjcClosure9 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The boolean result is boxed with Conversions.booleanObject, so the advice receives it as
        // an Object when it proceeds.
        return Conversions.booleanObject(DIDLightBoxActivity$3.onCreateWindow_aroundBody8((DIDLightBoxActivity$3) state[0], (WebView) state[1], Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), (Message) state[4], (JoinPoint) state[5]));
    }
}
