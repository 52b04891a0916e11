/*
 * A RecyclerView ListAdapter that diffs PinwheelDataItemV2 lists in the background and delegates
 * holder creation and adapter lookup to the default delegate. Each bind subscribes to the item's
 * event stream and relays it into one subject exposed by cardEvents. Each holder's subscription is
 * disposed when the holder is rebound or recycled, and destroy clears all of them.
 */
package com.evtetec.pinwheel.v2

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRegistry
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

open class PinwheelAdapterV2<ItemType : Any, EventType : Any>(
    itemAdapters: Set<PinwheelItemAdapterV2<in ItemType, *, *>>,
    diffUtilItemCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out ItemType, EventType, *>>,
    diffBackgroundThreadExecutor: Executor? = null,
    private val visibilityEventsGeneratorRegistry: VisibilityEventsGeneratorRegistry? = null
) : ListAdapter<PinwheelDataItemV2<out ItemType, EventType, *>, PinwheelViewHolder>(
    AsyncDifferConfig.Builder(diffUtilItemCallback).apply {
        /**
         * Without an executor, AsyncDifferConfig falls back to its own default background executor
         * for diffing.
         */
        diffBackgroundThreadExecutor?.let { setBackgroundThreadExecutor(it) }
    }.build()
), PinwheelAdapterDelegate by pinwheelAdapterDelegate(itemAdapters) {

    // hide() exposes the subject read-only, so callers cannot push events. Because a
    // PublishSubject does not replay, a subscriber sees only the events emitted after it
    // subscribes.
    fun cardEvents(): Observable<EventType> = events.hide()

    private val compositeDisposable = CompositeDisposable()
    private val events = PublishSubject.create<EventType>()

    // Tracks the subscription of each bound viewHolder so it can be disposed on rebind or when the view is recycled.
    private val viewHolderDisposableMap = mutableMapOf<PinwheelViewHolder, Disposable>()

    // Disposes every bind subscription and calls onCleared on each holder that has been bound.
    fun destroy() {
        compositeDisposable.clear()
        viewHolderDisposableMap.keys.forEach { viewHolder ->
            viewHolder.onCleared()
        }
    }

    // The layout id doubles as the view type, so create can find the matching adapter in the
    // registry from it.
    override fun getItemViewType(position: Int): Int = getItem(position).itemAdapter.getLayoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinwheelViewHolder = create(parent, viewType)

    override fun onBindViewHolder(viewHolder: PinwheelViewHolder, position: Int) {
        // Dispose the previous subscription so the same viewHolder isn't subscribed twice.
        viewHolderDisposableMap[viewHolder]?.dispose()
        val dataItem = getItem(position)
        // bindInternal returns this item's event stream for the holder, and its subscription is
        // tracked both in the composite and per holder.
        val binderByModelItem = dataItem.bindInternal(viewHolder)
        val newDisposable = binderByModelItem
            .subscribe { events.onNext(it) }
        compositeDisposable.add(newDisposable)
        viewHolderDisposableMap[viewHolder] = newDisposable
    }

    override fun onViewRecycled(viewHolder: PinwheelViewHolder) {
        viewHolderDisposableMap[viewHolder]?.dispose()
        visibilityEventsGeneratorRegistry?.unregisterFromVisibilityEvents(viewHolder.itemView)
        viewHolder.onCleared()
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).identifier().toLong()
    }
}
