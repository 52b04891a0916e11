package com.evtetec.api.conditionevaluator;

/**
 * Non-instantiable class of resource identifiers.
 */
public final class R {

    private R() {
    }
}
