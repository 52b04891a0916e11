package com.evtetec.cuento.conditionevaluator;

public final class R {
    private R() {
    }
}
