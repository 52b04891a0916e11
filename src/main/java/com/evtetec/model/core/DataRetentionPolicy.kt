package com.evtetec.model.core

import java.util.concurrent.TimeUnit

sealed class DataRetentionPolicy {
    /**
     * Retention based on a duration, stored in milliseconds.
     */
    class Stale private constructor(val duration: Long) {
        /**
         * Converts the duration to milliseconds, so 5 minutes is stored as 300000. Values too
         * large for a Long saturate at Long.MAX_VALUE.
         */
        constructor(duration: Long, timeUnit: TimeUnit) :
                this(TimeUnit.MILLISECONDS.convert(duration, timeUnit))
    }

}
