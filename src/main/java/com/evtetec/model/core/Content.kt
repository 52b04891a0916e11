package com.evtetec.model.core

/**
 * A holder for Content - can either be a full instance of the piece of content (lol) or just a
 * lightweight reference to it.
 */
sealed class Content<T> {
    abstract val type: Class<T>

    /** An instantiated piece of content, with the full value inside it. */
    data class Instance<T : Identifiable>(val value: T) : Content<T>(), Identifiable by value {
        // The type getter reads value, which the constructor sets first, so this reference's type
        // is the value's runtime class.
        val reference: Reference<out T> = Reference(type, value.id)
        // Uses the runtime class of value, so a subclass instance reports that subclass rather
        // than T.
        override val type: Class<T> get() = value.javaClass
    }

    /** A reference (e.g. container id) to a piece of content. */
    data class Reference<T : Identifiable>(override val type: Class<T>, override val id: String) : Content<T>(), Identifiable

    /** A special type of Content referring to unknown content */
    object Unknown: Content<Any>() {
        /**
         * Unknown carries no id, so it does not implement Identifiable.
         */
        override val type: Class<Any> get() = Any::class.java

    }
}
