/*
 * Identified range whose attributes map string keys to possibly null values.
 */
package com.jalvivik.androidmediaplugin.data

data class DateRange2(
    val id: String,
    val map: Map<String, String?>
) {
    override fun toString() = "DateRange(id=$id, map=$map)"
}
