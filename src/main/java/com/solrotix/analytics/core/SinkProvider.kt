/*
 * Contract for a component that hands out a TrackingSink on request.
 */
package com.solrotix.analytics.core

interface SinkProvider {
    fun getSink(): TrackingSink
}
