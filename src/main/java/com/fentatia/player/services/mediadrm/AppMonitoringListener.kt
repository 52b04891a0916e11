/*
 * Single-method callback that hands a string-to-string map to a monitoring client.
 */
package com.fentatia.player.services.mediadrm

interface AppMonitoringListener {
    fun updateMonitoringClient(revisionsMap: Map<String, String>)
}
