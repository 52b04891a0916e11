/*
 * Supplies the timestamps that NetEventListener stamps onto each phase of a network call.
 */
package com.evtetec.dmp.sgai.netlog

interface TimeProvider {

    fun elapsedRealtime(): Long
}
