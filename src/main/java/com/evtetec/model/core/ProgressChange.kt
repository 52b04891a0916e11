/*
 * Models a progress change as either per-id updates or id removals, both exposing the affected
 * ids.
 */
package com.evtetec.model.core

sealed class ProgressChange {
    abstract val ids: Set<String>

    data class UpdateProgress(val progressUpdates: Map<String, Progress>): ProgressChange() {
        // Ids are the update map's keys, so each id carries at most one Progress.
        override val ids: Set<String> get() = progressUpdates.keys
    }

    data class RemoveProgress(override val ids: Set<String>): ProgressChange()
}
