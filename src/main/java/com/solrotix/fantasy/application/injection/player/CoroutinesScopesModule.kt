/*
 * Supplies a coroutine scope backed by the injected dispatcher and a bundle of the standard
 * kotlinx dispatchers.
 */
package com.solrotix.fantasy.application.injection.player

import com.solrotix.coroutines.AppCoroutineDispatchers

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutinesScopesModule {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings; unscoped,
     * so each injection gets a new scope.
     */
    @Provides
    fun providesCoroutineScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + defaultDispatcher)
    }

    @Provides
    fun providesAppCoroutineDispatchers(): AppCoroutineDispatchers {
        return AppCoroutineDispatchers(
            io = Dispatchers.IO,
            default = Dispatchers.Default,
            unconfined = Dispatchers.Unconfined,
            main = Dispatchers.Main
        )
    }
}
