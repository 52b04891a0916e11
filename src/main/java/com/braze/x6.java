/*
 * Passes one captured string to BrazeUser.q when the selector is 0, or to
 * DmpMediaCodecVideoRenderer.describe for any other selector, and returns that call's result.
 */
package com.braze;

import com.evtetec.dmp.renderers.DmpMediaCodecVideoRenderer;

import kotlin.jvm.functions.Function0;

public final class x6 implements Function0 {
    public final int a;
    public final String b;
    public x6(String str, int i) {
        a = i;
        b = str;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return BrazeUser.q(b);
            default:
                return DmpMediaCodecVideoRenderer.describe(b);
        }
    }
}
