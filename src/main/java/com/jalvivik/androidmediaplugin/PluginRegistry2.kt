package com.jalvivik.androidmediaplugin

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.lang.ref.WeakReference

/**
 * Hands the ad managers of the plugin to the player. Each manager is wrapped in a WeakReference, so
 * holding it in the stream does not keep it alive; subscribers must check for null. A subscriber
 * gets the latest manager first, then each one provided after it.
 */
class PluginRegistry2 {

    private val managerStream = BehaviorProcessor.create<WeakReference<AdManager>>()
    val managers: Flowable<WeakReference<AdManager>>
        get() = managerStream

    /**
     * Each call pushes a new weak reference into the stream.
     */
    fun provideManager(manager: AdManager) {
        managerStream.onNext(WeakReference(manager))
    }
}
