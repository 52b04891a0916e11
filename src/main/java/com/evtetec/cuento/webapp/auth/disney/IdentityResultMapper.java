/*
 * A Kotlin Function1 that casts its argument to IdentityResult and returns the result of
 * AuthDisneyBrain.ignoreDeletionResult.
 */
package com.evtetec.cuento.webapp.auth.disney;

import com.evtetec.identity.core.IdentityResult;

import kotlin.jvm.functions.Function1;

public final class IdentityResultMapper implements Function1 {
    public IdentityResultMapper() {
    }

    @Override
    public final Object invoke(Object p1) {
        return AuthDisneyBrain.ignoreDeletionResult((IdentityResult) p1);
    }
}
