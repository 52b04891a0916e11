/*
 * Binds one AuthDisneyBrain to a Function1, so each IdentityState passed in goes with that brain
 * to AuthDisneyBrain.zipCookiesAndUser, whose result is returned.
 */
package com.evtetec.cuento.webapp.auth.disney;

import com.evtetec.identity.core.IdentityState;

import kotlin.jvm.functions.Function1;

public final class IdentityStateFunction implements Function1 {
    public final AuthDisneyBrain brain;

    public IdentityStateFunction(AuthDisneyBrain authDisneyBrain) {
        this.brain = authDisneyBrain;
    }

    @Override
    public final Object invoke(Object p1) {
        return AuthDisneyBrain.zipCookiesAndUser(this.brain, (IdentityState) p1);
    }
}
