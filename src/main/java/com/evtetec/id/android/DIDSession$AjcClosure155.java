/*
 * Closure with six state slots: session, Context, NewsletterDetails, DIDOptionalConfigs,
 * OneIDCallback and join point. run casts each in that order, calls
 * setInlineNewsletters_aroundBody154 and returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure155 extends AroundClosure {
    public DIDSession$AjcClosure155(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.setInlineNewsletters_aroundBody154((DIDSession) state[0], (Context) state[1], (NewsletterDetails) state[2], (DIDOptionalConfigs) state[3], (OneIDCallback) state[4], (JoinPoint) state[5]);
        return null;
    }
}
