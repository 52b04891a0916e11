package com.solrotix.fantasy.media.dss.espn

import androidx.annotation.IntRange

import java.util.concurrent.DelayQueue
import java.util.concurrent.Delayed
import java.util.concurrent.TimeUnit

/**
 * This class provides a very basic expiring cache.  Key and values are stored in the standard
 * way but each key is also stored as a DelayQueue entry.  When a value is retrieved or checked
 * for [contains] then first, check the delayQueue for expired items.  This won't result in the
 * automatic release of expired items from memory but when adding items to the backing map we
 * manually remove any expired items.
 */
class ExpiringCache<K, V> {
    private val backingMap: MutableMap<K, V> = mutableMapOf()
    private val expiringKeys: MutableMap<K, ExpiringKey<K>> = mutableMapOf()
    private val delayQueue: DelayQueue<ExpiringKey<K>> = DelayQueue()

    fun clear() {
        delayQueue.clear()
        expiringKeys.clear()
        backingMap.clear()
    }

    /**
     * DelayQueue.poll only returns a head whose delay has run out, so this drains every expired
     * key and stops at the first live one.
     */
    private fun removeExpiredItems() {
        var expiredKey: ExpiringKey<K>? = delayQueue.poll()
        while (expiredKey != null) {
            backingMap.remove(expiredKey!!.key)
            expiringKeys.remove(expiredKey!!.key)

            expiredKey = delayQueue.poll()
        }
    }

    fun get(key: K): V? {
        removeExpiredItems()
        return backingMap[key]
    }

    fun contains(key: K): Boolean {
        removeExpiredItems()
        return backingMap.containsKey(key)
    }

    /**
     * A zero ttl makes the entry expire at once, so the next get or contains drops it. Expired
     * entries are purged first, so re-putting an expired key returns null, not the stale value.
     */
    fun put(key: K, value: V, @IntRange(from = 0L) ttlMs: Long): V? {
        if (ttlMs < 0L) {
            throw IllegalArgumentException("ttl cannot be negative")
        }
        removeExpiredItems()
        if (expiringKeys.containsKey(key)) {
            // The queue matches entries by instance, so the previous key
            // for this entry has to be removed before adding the new one.
            delayQueue.remove(expiringKeys[key])
            expiringKeys.remove(key)
        }
        val queueKey = ExpiringKey(key, ttlMs)
        expiringKeys[key] = queueKey
        delayQueue.add(queueKey)
        return backingMap.put(key, value)
    }

    class ExpiringKey<K>(val key: K, ttlMs: Long) : Delayed {
        /**
         * Fixed when the key is created, e.g. ttl 5000 at time 1000 expires at 6000.
         */
        private val expirationMs = System.currentTimeMillis() + ttlMs

        /**
         * A null unit reports zero delay, which the queue treats as expired.
         */
        override fun getDelay(unit: TimeUnit?): Long {
            return unit?.convert(expirationMs - System.currentTimeMillis(), TimeUnit.MILLISECONDS) ?: 0L
        }

        /**
         * Orders the queue by expiration time, earliest first.
         */
        override fun compareTo(other: Delayed?): Int {
            val ourExp = expirationMs
            val otherExp = (other as ExpiringKey<*>).expirationMs
            return when {
                ourExp < otherExp -> -1
                ourExp == otherExp -> 0
                else -> 1
            }
        }
    }
}
