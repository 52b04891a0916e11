/*
 * Dagger factory that returns a new WebViewConfiguration with both constructor flags set to true
 * on every call, whatever its inputs.
 */
package com.solrotix.fantasy.injection.webapp;

import com.evtetec.webapp.core.engine.WebViewConfiguration;

import dagger.internal.Factory;

public final class WebViewConfigurationFactory implements Factory {
    public final WebAppCourierModule module;

    public WebViewConfigurationFactory(WebAppCourierModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new WebViewConfiguration(true, true);
    }
}
