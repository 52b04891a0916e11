package com.evtetec.telx

/**
 * Context chain that provides access to [Iterable] functions.
 *
 * @property head Head of a singly linked-list.
 * @property sessionUpdateFunctions Mutable set of functions to be called during the process of updating a session.
 */
data class TelxContextChain(
        private val head: TelxContextChainLink,
        private val sessionUpdateFunctions: MutableSet<(TelxEvent, TelxContextChain) -> Unit> = linkedSetOf()
) : Iterable<Any> {
    /**
     * Secondary constructor that accepts a context object rather than the internal context chain.
     *
     * @param value Context object.
     */
    constructor(value: Any) : this(TelxContextChainLink(value))

    /**
     * Iterates the context values from the newest to the oldest link.
     */
    override fun iterator(): Iterator<Any> = object : Iterator<Any> {
        // Iteration starts at head, the newest link, and follows previous links back to the
        // oldest.
        private var node: TelxContextChainLink? = head

        override fun hasNext(): Boolean = node != null

        override fun next(): Any {
            val value = node?.value
            node = node?.previous
            // Once past the oldest link, node is null and next throws, as the Iterator contract
            // requires.
            return value ?: throw NoSuchElementException()
        }
    }

    /**
     * Internal function that allows a session update function to be added.
     * The update function will be called for any event that can be attributed to the session.
     */
    internal fun addSessionUpdateFunction(consumer: (TelxEvent, TelxContextChain) -> Unit) {
        // The set is linked, so a function added twice is kept once and functions run in the order
        // they were added.
        sessionUpdateFunctions += consumer
    }

    /**
     * Returns the first element originating from the newest context.
     */
    inline fun <reified T> findFirst(): T = asSequence().filterIsInstance<T>().first()

    /**
     * Returns the last element originating from the oldest context.
     */
    inline fun <reified T> findLast(): T = asSequence().filterIsInstance<T>().last()

    /**
     * Updates sessions that are attributed to this context chain.
     */
    internal fun updateSessions(event: TelxEvent) {
        sessionUpdateFunctions.forEach { it(event, this) }
    }

    /**
     * Creates a new context chain with the specified context appended to the chain.
     */
    fun withContext(value: Any): TelxContextChain = copy(head = TelxContextChainLink(value, head))
}
