/*
 * Picks the PreloadStrategy that callers see and substitutes NoPreload whenever loading should not
 * continue.
 */
package com.evtetec.dmp.sequential

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager

import javax.inject.Provider

/**
 * Provides the current [PreloadStrategy], or [NoPreload] when loading should not continue.
 */
class PreloadStrategyProvider(
    private val preloadManagerProvider: Provider<DefaultPreloadManager>,
    private val shouldContinueLoadingProvider: Provider<Boolean>,
) : Provider<PreloadStrategy> {
    var preloadStrategy: PreloadStrategy = DefaultPreloadStrategy()
        set(value) {
            field = value
            // Once the new strategy is stored, a() is called on the current preload manager.
            preloadManagerProvider.get().a()
        }

    /**
     * The flag is read on every call and never cached.
     */
    override fun get(): PreloadStrategy = if (shouldContinueLoadingProvider.get()) preloadStrategy else NoPreload
}
