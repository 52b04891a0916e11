/*
 * Turns RecyclerView scroll callbacks into snap events: while scrolling it publishes a ScrollEvent
 * whenever the snapped item changes, and on becoming idle it republishes the last remembered
 * position as a ScrollIdleEvent.
 */
package com.evtetec.ui.widgets.scrolling

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SnapOnScrollObservableListener(private val snapHelper: SnapHelper) : RecyclerView.OnScrollListener() {
    private var snapPosition: Int = RecyclerView.NO_POSITION
    private val scrollEventsPublisher = PublishSubject.create<SnapScrollEvent>()

    /**
     * Read-only view of the subject; subscribers only get events emitted after they subscribe.
     */
    val scrollEvents: Observable<SnapScrollEvent> = scrollEventsPublisher.hide()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snapPos = collectSnapPosition(recyclerView)
        if (snapPos != null) {
            snapPosition = snapPos
            scrollEventsPublisher.onNext(SnapScrollEvent.ScrollEvent(snapPos))
        }
    }

    private fun collectSnapPosition(recyclerView: RecyclerView): Int? {
        val maybeSnapPos = snapHelper.snapPosition(recyclerView)
        // Suppresses repeats: still over item 3 after already reporting 3 gives null, as does
        // NO_POSITION, so the remembered position stays.
        if (snapPosition == maybeSnapPos || maybeSnapPos == RecyclerView.NO_POSITION) {
            return null
        }
        return maybeSnapPos
    }

    /**
     * Member extension that shadows the internal top-level snapPosition inside this class.
     */
    private fun SnapHelper.snapPosition(recyclerView: RecyclerView): Int {
        val manager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val view = findSnapView(manager)
        if (view != null) {
            return manager.getPosition(view)
        }
        return RecyclerView.NO_POSITION
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val snapPos = snapPosition
        if (newState == RecyclerView.SCROLL_STATE_IDLE && snapPos != RecyclerView.NO_POSITION) {
            scrollEventsPublisher.onNext(SnapScrollEvent.ScrollIdleEvent(snapPos))
        }
    }

}
