/*
 * Lets TraceAspect's around advice resume a traced onPageFinished call by running
 * onPageFinishedBody with the arguments it captured.
 */
package com.evtetec.id.android.activities;

import android.webkit.WebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$1$AjcClosure3 extends AroundClosure {
    public DIDLightBoxActivity$3$1$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots follow the array that onPageFinished builds: client, view, url, join point.
        DIDLightBoxActivity$3$1.onPageFinishedBody((DIDLightBoxActivity$3$1) state[0], (WebView) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
