package com.evtetec.dxc.simid

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming NotSkippable changes the wire value.
 */
@Serializable
enum class SkippableState {
    /**
     * The skippable method calls are rejected.
     */
    NotSkippable
}
