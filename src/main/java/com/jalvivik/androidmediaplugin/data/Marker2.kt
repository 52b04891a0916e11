/*
 * Identified point in time; equal when both id and time match.
 */
package com.jalvivik.androidmediaplugin.data

data class Marker2(val id: String, val time: Long) {
    override fun toString() = "Marker(id=$id, time=$time)"
}
