package com.evtetec.mediaplayer.player

import java.util.Stack

/**
 * An instance of [LimitedCapacityStack] is scoped to a particular instance of [MediaPlayerProvider].
 *
 * @constructor Create empty Limited capacity stack
 */
internal class LimitedCapacityStack<E>(private val maximumCapacity: Int = -1) {

    private val stack: Stack<E> = Stack()

    /**
     * Items can be added to the stack until the item count reaches the maximumCapacity.
     */
    fun push(element: E): Boolean {
        // When full, the new item is rejected rather than evicting an older one; with the default
        // of -1 every push returns false.
        return if (stack.size < maximumCapacity) {
            stack.push(element)
            true
        } else {
            false
        }
    }

    /**
     * Returns the most recently pushed item, or null when the stack is empty.
     */
    fun pop(): E? {
        return if (!stack.isEmpty()) stack.pop() else null
    }
}
