/*
 * Models a progress change either as new Progress values keyed by content reference or as removal
 * of progress for a set of references.
 */
package com.evtetec.model.core

sealed class ProgressChangeReference {
    abstract val references: Set<Content.Reference<*>>

    data class UpdateProgress(val progressUpdates: Map<Content.Reference<*>, Progress>) : ProgressChangeReference() {
        // Derived from the map's keys, so each reference appears once.
        override val references: Set<Content.Reference<*>>
            get() = progressUpdates.keys
    }

    data class RemoveProgress(override val references: Set<Content.Reference<*>>) : ProgressChangeReference()
}
