/*
 * Lets TraceAspect's around advice resume a traced onPageStarted call by running onPageStartedBody
 * with the arguments it captured.
 */
package com.evtetec.id.android.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$1$AjcClosure1 extends AroundClosure {
    public DIDLightBoxActivity$3$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots follow the array that onPageStarted builds: client, view, url, favicon, join
        // point.
        DIDLightBoxActivity$3$1.onPageStartedBody((DIDLightBoxActivity$3$1) state[0], (WebView) state[1], (String) state[2], (Bitmap) state[3], (JoinPoint) state[4]);
        return null;
    }
}
