/*
 * Zero-argument supplier chosen by the kind code. Kind 0 describes a captured InterstitialSession
 * through SGAIPlugin.describeClearedInterstitial.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.InterstitialSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SgaiRunnableFunction implements Function0 {

    public final int kind;
    public final Object target;

    public SgaiRunnableFunction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                InterstitialSession interstitialSession = (InterstitialSession) target;
                return SGAIPlugin.describeClearedInterstitial(interstitialSession);
            default:
                // Other kinds run the captured Function0 if one is present. A null target is
                // skipped rather than failing, and Unit is returned either way.
                Function0 function0 = (Function0) target;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
