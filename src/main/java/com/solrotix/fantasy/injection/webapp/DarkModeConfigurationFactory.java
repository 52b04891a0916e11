/*
 * Dagger factory for a DarkModeConfiguration built wholly from constants, so every call yields the
 * same settings.
 */
package com.solrotix.fantasy.injection.webapp;

import com.evtetec.webapp.core.darkmode.DarkModeConfiguration;

import dagger.internal.Factory;

import java.util.Collections;

public final class DarkModeConfigurationFactory implements Factory {
    public final WebAppCourierModule module;

    public DarkModeConfigurationFactory(WebAppCourierModule module) {
        this.module = module;
    }

    /**
     * Passes true and two single-entry maps, the first mapping appearance to dark and the second
     * to light; singletonMap makes both maps immutable.
     */
    public static DarkModeConfiguration createDarkModeConfiguration(WebAppCourierModule instance) {
        return new DarkModeConfiguration(true, Collections.singletonMap("appearance", "dark"),
                Collections.singletonMap("appearance", "light"));
    }

    @Override
    public final Object get() {
        return createDarkModeConfiguration(module);
    }
}
