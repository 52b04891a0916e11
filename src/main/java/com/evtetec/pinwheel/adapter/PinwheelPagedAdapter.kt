/*
 * Extends the list adapter with a signal to load more. Every bind checks whether its position lies
 * within prefetchDistance of the end, and if so emits a PagingEvent. After each list commit the
 * last bound position is checked again, clamped to the new size. Events repeat for each bind
 * inside that window, so subscribers see one event per qualifying bind or commit.
 */
package com.evtetec.pinwheel.adapter

import com.evtetec.pinwheel.adapter.delegate.RawAdapterDelegate
import com.evtetec.pinwheel.data.PinwheelCardEvent
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.evtetec.pinwheel.view.PinwheelItemAdapter
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.melrolio.pinwheel.data.DiffItem
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import kotlin.math.min

open class PinwheelPagedAdapter(
    private val prefetchDistance: Int,
    adapterDelegate: RawAdapterDelegate<in Class<out PinwheelItemAdapter<*>>>,
    cardEventsPublisher: PublishSubject<PinwheelCardEvent>,
    diffBackgroundThreadExecutor: Executor? = null
) : PinwheelAdapter(adapterDelegate, cardEventsPublisher, diffBackgroundThreadExecutor) {

    /**
     * A marker with no data, and the same instance is sent every time.
     */
    object PagingEvent

    private val pagingEventPublisher: PublishSubject<PagingEvent> = PublishSubject.create()

    fun pagingEvents(): Observable<PagingEvent> = pagingEventPublisher.hide()

    /**
     * Only set by the check below, and used after a list commit to re-check without waiting for
     * another bind.
     */
    private var lastAccessedPosition: Int = 0

    override fun onBindViewHolder(viewHolder: PinwheelViewHolder, position: Int) {
        checkAndNotifyPagingIfNeeded(position)
        super.onBindViewHolder(viewHolder, position)
    }

    // Requests the next page once the accessed position is within prefetchDistance of the end
    private fun checkAndNotifyPagingIfNeeded(accessedPosition: Int) {
        // With 50 items and prefetchDistance 5, position 45 gives 0 and emits, while position 44
        // gives -1 and does not.
        val overflow = accessedPosition + prefetchDistance - itemCount
        if (overflow >= 0) {
            pagingEventPublisher.onNext(PagingEvent)
        }
        lastAccessedPosition = accessedPosition
    }

    override fun onCurrentListChanged(
        previousList: List<PinwheelDataItem<out DiffItem>>,
        currentList: List<PinwheelDataItem<out DiffItem>>
    ) {
        if (currentList.isNotEmpty()) {
            // If the list shrank from 100 to 20 while the last position was 80, the check uses 19,
            // and 19 + 5 - 20 = 4 emits a PagingEvent.
            val adjustedLastAccessedPosition = min(lastAccessedPosition, currentList.size - 1)
            checkAndNotifyPagingIfNeeded(adjustedLastAccessedPosition)
        } else {
            // An empty list emits nothing and starts position tracking over from 0.
            lastAccessedPosition = 0
        }
    }
}
