/*
 * A concurrent queue with a size cap, 100 by default, that drops items from the head to make room
 * for new ones. The cap can only grow.
 */
package com.jalnovo.sdk.internal.sockets

import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

open class MessageQueue<T>
@Inject constructor(): ConcurrentLinkedQueue<T>() {
    companion object {
        private const val MAX_ELEMENTS = 100
    }

    private var maxSize = MAX_ELEMENTS

    override val size: Int
        get() = super.size

    /**
     * A value at or below the current cap is ignored, so the cap never shrinks.
     */
    fun increaseSize(newSize: Int){
        if (newSize > maxSize){
            maxSize = newSize
        }
    }

    @Synchronized
    override fun offer(e: T?): Boolean {
        // Example: with the cap at 100 and 100 items queued, the oldest item is removed before the
        // new one goes in.
        while(size >= maxSize) {
            firstOrNull()?.let { remove(it) }
        }
        return super.offer(e)
    }

    @Synchronized
    fun offerWithLimit(e: T, notifyRemoval: (T) -> Unit): Boolean {
        while(size >= maxSize) {
            val first = firstOrNull()
            if (first != null) {
                remove(first)
                notifyRemoval(first)
            }
        }

        // The loop above has already made room, so offer does not evict anything more.
        return offer(e)
    }

    @Synchronized
    fun removeAll(block: (T) -> Boolean) {
        // The queue's iterator is weakly consistent, so removing during forEach does not throw
        // ConcurrentModificationException.
        this.forEach {
            if (block(it)) {
                remove(it)
            }
        }
    }
}
