/*
 * Supplies RxJava's shared computation Scheduler through a static method, so callers get it
 * without creating an instance.
 */
package com.jalnovo.sdk.internal.sockets

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

abstract class ConnectionUpgradeTimerModule {
    companion object {
        /**
         * Provides the computation scheduler.
         */
        @JvmStatic
        fun provideScheduler(): Scheduler {
            return Schedulers.computation()
        }
    }
}
