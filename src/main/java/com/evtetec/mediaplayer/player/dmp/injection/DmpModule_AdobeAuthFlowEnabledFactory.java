/*
 * Dagger factory that exposes DmpModule.adobeAuthFlowEnabled() as a Boolean and reads the module
 * again on every get() call.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import dagger.internal.Factory;

public final class DmpModule_AdobeAuthFlowEnabledFactory implements Factory<Boolean> {
    private final DmpModule module;

    private DmpModule_AdobeAuthFlowEnabledFactory(DmpModule dmpModule) {
        this.module = dmpModule;
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns the shared TRUE or FALSE instance. No null check is needed
        // because the value comes from a primitive.
        return Boolean.valueOf(adobeAuthFlowEnabled(this.module));
    }

    public static DmpModule_AdobeAuthFlowEnabledFactory create(DmpModule module) {
        return new DmpModule_AdobeAuthFlowEnabledFactory(module);
    }

    public static boolean adobeAuthFlowEnabled(DmpModule module) {
        return module.adobeAuthFlowEnabled();
    }
}
