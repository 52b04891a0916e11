/*
 * Dagger module for the age band feature. It declares the ageBand support key and keeps one
 * AgeBandCommands and one AgeBandBrain per WebAppScope. The unscoped methods rebind those same
 * scoped instances to the general WebAppCommands and WebAppBrain types. So the brain publishes
 * through the very commands object the engine receives.
 */
package com.evtetec.cuento.webapp.ageband.injection

import com.evtetec.cuento.webapp.ageband.AgeBandBrain
import com.evtetec.cuento.webapp.ageband.AgeBandCommands
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.commands.WebAppCommands
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import dagger.Module
import dagger.Provides

@Module
class WebAppAgeBandModule {

    /**
     * Declares ageBand as supported with value 1.
     */
    @Provides
    fun provideAgeBandWebAppSupports(): WebAppSupportsProvider =
        ConstantWebAppSupports(mapOf(SUPPORT_KEY_AGE_BAND to 1))

    @Provides
    fun provideAgeBandCommands(ageBandCommands: AgeBandCommands): WebAppCommands =
            ageBandCommands

    @Provides
    @WebAppScope
    fun provideAgeBandCommandsInstance(): AgeBandCommands =
            AgeBandCommands()

    @Provides
    fun provideAgeBandBrain(ageBandBrain: AgeBandBrain): WebAppBrain =
            ageBandBrain

    /**
     * Scoped, so the WebAppBrain binding and any other injection share this one brain and its
     * commands.
     */
    @Provides
    @WebAppScope
    fun provideAgeBandBrainInstance(
        dependencies: WebAppAgeBandDependencies,
        ageBandCommands: AgeBandCommands
    ): AgeBandBrain =
            AgeBandBrain(dependencies, ageBandCommands)

}
