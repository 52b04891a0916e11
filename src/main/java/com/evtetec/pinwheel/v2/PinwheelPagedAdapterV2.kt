package com.evtetec.pinwheel.v2

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

/**
 * PinwheelPagedAdapterV2 is an version of the [PinwheelAdapterV2] that emits paging events when a bound
 * position comes within [prefetchDistance] of the end of the current list.
 *
 * The [PinwheelPagedAdapterV2] does not guarentee that the paging event may only be emitted once.
 * It may be, and probably should be, repeated emissions until there is no more data to be fetched.
 * It is the implementors responsibility to mask any repeated paging emissions.
 *
 * The onNext() handler in your "fetchNextPage" implementation should handle de-duping network request and paging event emissions from paged lists.
 *
 * This adapter can accept a variable set of Item Adapters.
 */
class PinwheelPagedAdapterV2<ItemType : Any, EventType : Any>(
    private val prefetchDistance: Int,
    itemAdapters: Set<PinwheelItemAdapterV2<in ItemType, *, *>>,
    diffUtilItemCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out ItemType, EventType, *>>,
    diffBackgroundThreadExecutor: Executor? = null

) : PinwheelAdapterV2<ItemType, EventType>(itemAdapters, diffUtilItemCallback, diffBackgroundThreadExecutor) {

    object PagingEvent

    private val pagingEventPublisher: PublishSubject<PagingEvent> = PublishSubject.create()
    private var lastAccessedPosition: Int = 0

    override fun onCurrentListChanged(previousList: List<PinwheelDataItemV2<out ItemType, EventType, *>>, currentList: List<PinwheelDataItemV2<out ItemType, EventType, *>>) {
        if (currentList.isEmpty()) {
            // An empty list resets tracking so the next list starts from position zero.
            lastAccessedPosition = 0
        } else {
            // Re-checks paging against the new list, clamping the last position into range, e.g.
            // last position 40 with 30 items checks position 29.
            checkAndNotifyPagingIfNeeded(accessedPosition = Math.min(lastAccessedPosition, currentList.size - 1))
        }
    }

    override fun onBindViewHolder(viewHolder: PinwheelViewHolder, position: Int) {
        // Checked before binding, so a paging event can be emitted for every bind near the end.
        checkAndNotifyPagingIfNeeded(position)
        super.onBindViewHolder(viewHolder, position)
    }

    fun pagingEvents(): Observable<PagingEvent> {
        // hide() keeps callers from casting back to the subject and emitting events themselves.
        return pagingEventPublisher.hide()
    }

    private fun checkAndNotifyPagingIfNeeded(accessedPosition: Int) {
        // Emits when accessedPosition >= itemCount - prefetchDistance, e.g. with 20 items and
        // distance 5, positions 15 and up emit.
        val delta = prefetchDistance + accessedPosition - getItemCount()

        if (delta >= 0) {
            pagingEventPublisher.onNext(PagingEvent)
        }

        lastAccessedPosition = accessedPosition
    }
}
