/*
 * Injectable wall-clock source; each read of time returns the current epoch milliseconds.
 */
package com.fentatia.player

import javax.inject.Inject

internal class SystemTimeProvider @Inject constructor() {
    val time: Long
        get() = System.currentTimeMillis()
}
