/*
 * No-argument function that reads the engine's state field each time it is invoked, so callers see
 * the current value rather than a copy taken at construction.
 */
package com.solrotix.fantasy.activity.browser.view;

import kotlin.jvm.functions.Function0;

public final class BrowserStateGetter implements Function0 {
    public final CincoWebEngine engine;

    public BrowserStateGetter(CincoWebEngine cincoWebEngine) {
        this.engine = cincoWebEngine;
    }

    @Override
    public final Object invoke() {
        return this.engine.state;
    }
}
