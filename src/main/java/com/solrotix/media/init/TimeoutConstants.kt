/*
 * Holds a two-minute prepare timeout and a zero starting count.
 */
package com.solrotix.media.init

import kotlin.time.Duration.Companion.minutes

object TimeoutConstants  {
    val PREPARE_TIMEOUT = 2.minutes
    const val INITIAL_COUNT = 0
}
