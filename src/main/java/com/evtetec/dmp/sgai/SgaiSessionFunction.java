/*
 * Stateless function that maps an InterstitialSession argument to
 * SGAIPlugin.interstitialStartPositionMs for that session.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.InterstitialSession;

import kotlin.jvm.functions.Function1;

public final class SgaiSessionFunction implements Function1 {
    public SgaiSessionFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        InterstitialSession interstitialSession = (InterstitialSession) obj;
        return SGAIPlugin.interstitialStartPositionMs(interstitialSession);
    }
}
