package com.evtetec.commerce.container.injection;

import android.os.Bundle;

import com.evtetec.cuento.conditionevaluator.LocalDecisionContext;

/**
 * Reads the {@link LocalDecisionContext} parcelable from a bundle.
 */
public final class DecisionContextBundleReader {
    /**
     * Returns null when the key is absent. The typed getParcelable call requires API 33.
     */
    public static Object getDecisionContext(Bundle bundle) {
        return bundle.getParcelable("ARGUMENT_DECISION_CONTEXT", LocalDecisionContext.class);
    }
}
