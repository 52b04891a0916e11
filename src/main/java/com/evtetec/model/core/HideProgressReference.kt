/*
 * Sealed type with one variant that maps content references to hide-progress flags; references is
 * that map's key set.
 */
package com.evtetec.model.core

sealed class HideProgressReference {
    abstract val references: Set<Content.Reference<*>>
    data class HideProgress(val hideProgressUpdates: Map<Content.Reference<*>, Boolean>) : HideProgressReference() {
        override val references: Set<Content.Reference<*>>
            get() = hideProgressUpdates.keys
    }
}
