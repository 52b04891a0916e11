package com.evtetec.model.core

/**
 * Content given either as a loaded instance or as a reference by type and id. See [Content.Reference].
 */
sealed class Entity<T : Any> {

    abstract val type: Class<T>

    data class Instance<T : Any>(val value: T) : Entity<T>() {
        // Taken from the runtime class of the value, so it may be a subclass of T.
        override val type get() = value.javaClass
    }

    data class Reference<T : Any>(override val type: Class<T>, val id: String) : Entity<T>()
}
