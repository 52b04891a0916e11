/*
 * Dagger factory that turns a pair from ArgumentsPairFactory into a BrowserIntent.Initialize,
 * using the first element as its String argument and the second as its Boolean argument.
 */
package com.solrotix.fantasy.activity.browser.injection;

import com.solrotix.fantasy.activity.browser.view.BrowserIntent;

import kotlin.Pair;

public final class ModalUrlArgsProvider implements dagger.internal.Factory {
    public final WebBrowserInitialIntentModule module;
    public final ArgumentsPairFactory source;

    public ModalUrlArgsProvider(WebBrowserInitialIntentModule webBrowserInitialIntentModule, ArgumentsPairFactory argumentsPairFactory) {
        this.module = webBrowserInitialIntentModule;
        this.source = argumentsPairFactory;
    }

    @Override
    public final Object get() {
        Pair pair = (Pair) this.source.get();
        this.module.getClass();
        // The casts require a String first and a Boolean second; a pair holding other types throws
        // ClassCastException here.
        return new BrowserIntent.Initialize((String) pair.getFirst(), (Boolean) pair.getSecond());
    }
}
