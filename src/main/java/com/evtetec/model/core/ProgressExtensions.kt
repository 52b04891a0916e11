/*
 * Helpers that create a zero-percent Progress and mark any Progress variant completed while
 * keeping its total.
 */
package com.evtetec.model.core

fun emptyProgress(): Progress = Progress.Percent(0.0)

fun Progress.markCompleted(): Progress {
    // This when has no else branch, so a new Progress subtype will not compile until it is handled
    // here.
    return when (this) {
        is Progress.Fixed -> copy(NestedInt(total.toInt()), completed = true)
        is Progress.Percent -> copy(total, completed = true)
        is Progress.Time -> copy(total, completed = true)
        is Progress.Completed -> copy(completed = true)
    }
}
