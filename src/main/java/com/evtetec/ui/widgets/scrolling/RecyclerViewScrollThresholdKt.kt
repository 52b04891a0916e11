/*
 * Reads and overwrites RecyclerView's private touch-slop field through reflection, which sets how
 * far a finger must move before a drag counts as a scroll; every failure is swallowed silently.
 */
@file:JvmName("RecyclerViewScrollThresholdKt")

package com.evtetec.ui.widgets.scrolling

import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field

/**
 * Returned when the field cannot be read or holds no Int.
 */
private const val DEFAULT_THRESHOLD: Int = 25

fun RecyclerView.currentScrollThreshold(): Int {
    return try {
        getTouchSlopField().get(this) as? Int ?: DEFAULT_THRESHOLD
    } catch (ex: Exception) {
        DEFAULT_THRESHOLD
    }
}

// The touch slop field of RecyclerView, looked up by its name in the shipped library
@Throws(NoSuchFieldException::class)
private fun getTouchSlopField(): Field {
    return RecyclerView::class.java.getDeclaredField("V").apply { isAccessible = true }
}

fun RecyclerView.setScrollThreshold(threshold: Int) {
    try { getTouchSlopField().set(this, threshold) } catch (ex: Exception) {}
}

fun RecyclerView.setScrollThresholdMultiplier(multiplier: Float, minimum: Int) {
    try {
        // Truncates the scaled value: slop 8 times 1.5 gives 12, raised to minimum if lower; a
        // failed read leaves the field unchanged.
        var threshold = (getTouchSlopField().get(this) as Int * multiplier).toInt()
        if (threshold < minimum) {
            threshold = minimum
        }
        setScrollThreshold(threshold)
    } catch (ex: Exception) {}
}
