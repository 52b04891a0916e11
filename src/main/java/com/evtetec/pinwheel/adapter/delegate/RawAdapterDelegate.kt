/*
 * Maps keys to item adapters and gives each key an integer view type, which is its index in a
 * registry list. fetchViewHolder first takes a holder from a per-key cache and otherwise builds
 * one through the key's item adapter. preInflateView fills that cache ahead of time with
 * AsyncLayoutInflater, whose callbacks add holders as their inflations finish. An unknown key
 * throws IllegalStateException wherever it is looked up.
 */
package com.evtetec.pinwheel.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.evtetec.log.DevLog
import com.evtetec.pinwheel.view.PinwheelItemAdapter
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder

open class RawAdapterDelegate<K>(
    private val itemAdapterDictionary: MutableMap<K, PinwheelItemAdapter<*>>
) : PinwheelAdapterDelegate<K> {

    /**
     * Starts in the map's key order, and registerItemAdapter appends to it, so earlier view type
     * numbers stay the same.
     */
    private val viewTypeRegistry = itemAdapterDictionary.keys.toMutableList()
    private lateinit var asyncInflater: AsyncLayoutInflater

    /**
     * Filled by the async inflation callbacks and drained in first-in, first-out order by
     * fetchViewHolder.
     */
    private val viewHolderCache: MutableMap<K, MutableList<PinwheelViewHolder>> = mutableMapOf()

    private fun addToCache(viewType: K, pinwheelViewHolder: PinwheelViewHolder) {
        val list = viewHolderCache[viewType] ?: mutableListOf()
        list.add(pinwheelViewHolder)
        viewHolderCache[viewType] = list
    }

    private fun processPreInflation(
        inflateViewHolders: List<Pair<K, Int>>,
        parent: ViewGroup? = null
    ) {
        inflateViewHolders.forEach { (viewType, totalInflation) ->
            val itemAdapter = itemAdapterDictionary[viewType]
            if (itemAdapter != null) {
                repeat(totalInflation) {
                    // AsyncLayoutInflater calls back on the main thread, so holders enter the
                    // cache one by one as views finish, not before this method returns.
                    asyncInflater.inflate(itemAdapter.layoutId, parent) { view, _, _ ->
                        val viewHolder = itemAdapter.createViewHolder(view)
                        addToCache(viewType, viewHolder)
                    }
                }
            } else {
                // A key with no adapter throws at once, and any pairs after it are never queued.
                throwViewTypeNotFoundException(viewType)
            }
        }
    }

    private fun pullOutViewHolder(viewType: K): PinwheelViewHolder? {
        val list = viewHolderCache[viewType]
        return list?.removeAtOrNull(0)
    }

    // Removes the element found at the index, if any, by value
    private fun <E> MutableList<E>.removeAtOrNull(index: Int): E? {
        // The element is removed by value, so the first equal element goes, which for index 0 is
        // this same one.
        val element = getOrNull(index)
        remove(element)
        return element
    }

    private fun throwViewTypeNotFoundException(viewType: K) {
        throw IllegalStateException("viewType: $viewType, is not registered with this adapter")
    }

    override fun fetchViewHolder(viewGroup: ViewGroup, viewType: K): PinwheelViewHolder {
        val pinwheelViewHolder = pullOutViewHolder(viewType)
        val retVal: PinwheelViewHolder?

        if (pinwheelViewHolder == null) {
            DevLog.debug("onCreateViewHolder: viewType: $viewType")
            val itemAdapter = itemAdapterDictionary[viewType]
            if (itemAdapter != null) {
                val context = viewGroup.context
                retVal = itemAdapter.viewHolder(context, viewGroup)
                retVal.initializeView()
            } else {
                // This always throws, so the null assignment only satisfies the compiler, and
                // requireNotNull below never sees it.
                throwViewTypeNotFoundException(viewType)
                retVal = null
            }
        } else {
            DevLog.debug("returning cached view, viewType: $viewType")
            retVal = pinwheelViewHolder
        }

        return requireNotNull(retVal)
    }

    /**
     * An index outside the registry, such as -1 from viewType, makes the list lookup throw.
     */
    fun fetchViewHolder(viewGroup: ViewGroup, viewType: Int): PinwheelViewHolder =
        fetchViewHolder(viewGroup, viewTypeRegistry[viewType])

    override fun itemAdapter(itemType: K): PinwheelItemAdapter<*>? = itemAdapterDictionary[itemType]

    override fun preInflateView(view: View?, preInflationTask: List<Pair<K, Int>>) {
        val context = view?.context
        if (context != null) {
            // A new inflater is made on each call, and it has to exist before processPreInflation
            // uses the lateinit field.
            asyncInflater = AsyncLayoutInflater(context)
            processPreInflation(preInflationTask, view as? ViewGroup)
        }
    }

    fun registerItemAdapter(viewType: K, pinwheelItemAdapter: PinwheelItemAdapter<*>) {
        itemAdapterDictionary[viewType] = pinwheelItemAdapter
        // Registering a key twice adds a second registry entry, but indexOf still returns the
        // first one.
        viewTypeRegistry.add(viewType)
    }

    /**
     * Returns -1 for a key that was never registered.
     */
    override fun viewType(itemType: K): Int = viewTypeRegistry.indexOf(itemType)
}
