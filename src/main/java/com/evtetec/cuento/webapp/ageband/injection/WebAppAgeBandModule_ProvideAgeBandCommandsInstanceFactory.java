/*
 * Supplies AgeBandCommands for Dagger straight from the module's provideAgeBandCommandsInstance
 * method. That method takes no inputs, so this factory holds only the module. Instances come from
 * create, and get calls the static method so the null check runs either way.
 */
package com.evtetec.cuento.webapp.ageband.injection;

import com.evtetec.cuento.webapp.ageband.AgeBandCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppAgeBandModule_ProvideAgeBandCommandsInstanceFactory implements Factory<AgeBandCommands> {
    /**
     * This is the sole state. A null module makes get throw NullPointerException once the static
     * method calls into it.
     */
    private final WebAppAgeBandModule module;

    private WebAppAgeBandModule_ProvideAgeBandCommandsInstanceFactory(WebAppAgeBandModule webAppAgeBandModule) {
        this.module = webAppAgeBandModule;
    }

    public static WebAppAgeBandModule_ProvideAgeBandCommandsInstanceFactory create(WebAppAgeBandModule webAppAgeBandModule) {
        return new WebAppAgeBandModule_ProvideAgeBandCommandsInstanceFactory(webAppAgeBandModule);
    }

    /**
     * The static form builds the commands without a factory instance; the result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AgeBandCommands provideAgeBandCommandsInstance(WebAppAgeBandModule webAppAgeBandModule) {
        AgeBandCommands provideAgeBandCommandsInstance = webAppAgeBandModule.provideAgeBandCommandsInstance();
        Preconditions.checkNotNullFromProvides(provideAgeBandCommandsInstance);
        return provideAgeBandCommandsInstance;
    }

    @Override
    public final AgeBandCommands get() {
        return provideAgeBandCommandsInstance(this.module);
    }
}
