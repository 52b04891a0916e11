/*
 * Adapts a one-argument function call into PrivacyBrain.reloadWebView on the held brain, casting
 * the argument to Unit.
 */
package com.evtetec.cuento.webapp.marketingprivacy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyBrainUnitAction implements Function1 {

    public final PrivacyBrain brain;

    public PrivacyBrainUnitAction(PrivacyBrain privacyBrain) {
        this.brain = privacyBrain;
    }

    @Override
    public final Object invoke(Object p0) {
        return PrivacyBrain.reloadWebView(this.brain, (Unit) p0);
    }
}
