/*
 * Holds an ad break's data and pushes its lifecycle events through four subjects; implementations
 * supply breakData and endAt.
 */
package com.jalvivik.androidmediaplugin

import com.jalvivik.androidmediaplugin.data.Break2
import io.reactivex.subjects.PublishSubject

abstract class AdBreak {

    /**
     * These subjects replay nothing, so late subscribers miss earlier events.
     */
    val started: PublishSubject<PlaybackProgress> = PublishSubject.create()
    val updated: PublishSubject<Long> = PublishSubject.create()
    val ended: PublishSubject<Unit> = PublishSubject.create()
    val canceled: PublishSubject<Unit> = PublishSubject.create()

    abstract val breakData: Break2

    abstract fun endAt(maxDurationMs: Long)
}
