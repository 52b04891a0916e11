/*
 * Returns the system wall-clock time in epoch milliseconds through one shared object.
 */
package com.evtetec

object TimeProvider {

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
