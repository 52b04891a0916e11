/*
 * Stateless supplier that returns SGAIPlugin.describeExitPlayer on every invocation.
 */
package com.evtetec.dmp.sgai;

import kotlin.jvm.functions.Function0;

public final class SgaiDefaultSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return SGAIPlugin.describeExitPlayer();
    }
}
