/*
 * Pre-inflates view holders with AsyncLayoutInflater and hands them out per item adapter. populate
 * starts the inflations into a fresh queue for each adapter, and get polls that queue. A get made
 * before the inflations finish, after the queue runs empty, or for an adapter never populated
 * returns null.
 */
package com.evtetec.pinwheel.v2

import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.evtetec.log.DevLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

class DefaultPinwheelViewHolderCache : PinwheelViewHolderCache {

    private val viewHolderCache: ConcurrentMap<PinwheelItemAdapterV2<*, *, *>, ConcurrentLinkedQueue<PinwheelViewHolder>> = ConcurrentHashMap()

    override fun get(itemAdapter: PinwheelItemAdapterV2<*, *, *>): PinwheelViewHolder? {
        val viewHolderQueue = viewHolderCache[itemAdapter]
        val pinwheelViewHolder = viewHolderQueue?.poll()
        DevLog.debug(
            "Returning cached ViewHolder $pinwheelViewHolder for: " +
                "$itemAdapter.  Instances remaining in cache: ${viewHolderQueue?.size}"
        )
        return pinwheelViewHolder
    }

    override fun populate(viewGroup: ViewGroup, typesToInflate: List<Pair<PinwheelItemAdapterV2<*, *, *>, Int>>) {
        if (typesToInflate.isNotEmpty()) {
            val asyncLayoutInflater = AsyncLayoutInflater(viewGroup.context)
            typesToInflate.forEach { (itemAdapter, inflationCount) ->
                val concurrentLinkedQueue = ConcurrentLinkedQueue<PinwheelViewHolder>()
                // Each populate call replaces any existing queue for that adapter, so holders
                // still cached in the old queue are dropped.
                viewHolderCache[itemAdapter] = concurrentLinkedQueue
                for (i in 0 until inflationCount) {
                    // Holders appear only as inflations complete, so the queue can hold fewer than
                    // inflationCount for a while; a count of zero or less inflates nothing.
                    asyncLayoutInflater.inflate(itemAdapter.getLayoutId(), viewGroup) { view, _, _ ->
                        concurrentLinkedQueue.add(itemAdapter.createViewHolder(view))
                    }
                }
            }
        }
    }

}
