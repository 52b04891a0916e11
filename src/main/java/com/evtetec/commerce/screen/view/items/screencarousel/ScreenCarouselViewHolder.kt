package com.evtetec.commerce.screen.view.items.screencarousel

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.screen.view.ScreenCarouselAdapter
import com.evtetec.commerce.screen.view.ScreenCarouselData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.libCommerce.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Middle of the Int range, so the list can be scrolled a very long way in either direction from
 * the start position.
 */
const val HALF_ITEMS = Int.MAX_VALUE / 2
const val AUTO_ROTATE_INTERVAL_MS = 5000L
/**
 * Just under the interval, so each interval tick still gets through the debounce, while a manual
 * swipe restarts the wait.
 */
const val AUTO_ROTATE_DEBOUNCE_MS = AUTO_ROTATE_INTERVAL_MS - 100L

class ScreenCarouselViewHolder(itemView: View,
                               private val mainScheduler: Scheduler)
    : ScreenViewHolder<ScreenCarouselData>(itemView) {
    private val compositeDisposable = CompositeDisposable()
    private val manualInteractionSubject: PublishSubject<Unit> = PublishSubject.create()

    private var interacting = false

    private fun bindAutoRotate() {
        val layoutManager = itemView.findViewById<RecyclerView>(R.id.carousel).layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        itemView.findViewById<RecyclerView>(R.id.carousel).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only a drag counts as user interaction; leaving the drag state emits once so
                    // the auto-rotate timer restarts.
                    interacting = if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        true
                    } else {
                        if (interacting) {
                            manualInteractionSubject.onNext(Unit)
                        }
                        // not dragging OR fling, we are not interacting as long as we don't perform an
                        // intermediate scroll state "DRAGGING".
                        false
                    }
                }
            }
        )

        // Observable.just fires once at subscribe time, so the first rotation happens one debounce
        // period after binding.
        val disposable = Observable.merge(
            Observable.interval(AUTO_ROTATE_INTERVAL_MS, TimeUnit.MILLISECONDS),
            manualInteractionSubject,
            Observable.just(Unit)
        )
            // merge the interval with any manual interaction. We manually debounce the interval
            // so that the next item using debounce is not as easy: It's cancellable by both interval or
            // manual interaction. We need to debounce both events to be able to throttle events if
            // the user interacts too fast. When the event is forwarded once the debounce time is over,
            // we should again expect an auto rotate interval.
            .debounce(AUTO_ROTATE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            // only act if we are not interacting
            .filter { !interacting }
            .observeOn(mainScheduler)
            .subscribe {
                // Relies on the adapter's artificial count being large, so +1 always has a next
                // position.
                itemView.findViewById<RecyclerView>(R.id.carousel).smoothScrollToPosition(
                    layoutManager.findFirstVisibleItemPosition() + 1)
            }

        compositeDisposable.add(disposable)
    }

    override fun bind(itemData: ScreenViewHolderItemData<ScreenCarouselData>) {
        // Make the items in the RecyclerView oscillate between 0 and their count.
        // This way, we can have the "infinite" list without modifying the original
        // data set (Int.MAX_VALUE)
        val items = itemData.screenItem.items
        itemView.findViewById<RecyclerView>(R.id.carousel).adapter =
            ScreenCarouselAdapter().also {
                it.items = items
            }

        val itemCount = items.size
        // Rounds down to a multiple of itemCount so the start position maps to page 0 under
        // modulo. An empty list starts at position 0.
        val start = if (itemCount > 0) HALF_ITEMS - (HALF_ITEMS % itemCount) else 0
            itemView.findViewById<RecyclerView>(R.id.carousel).scrollToPosition(start)

        bindAutoRotate()

        // Attaching a second snap helper throws, so the fling listener is used to tell whether one
        // is already attached on a rebind.
        if (itemView.findViewById<RecyclerView>(R.id.carousel).onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(itemView.findViewById(R.id.carousel))
        }

        // Indicators from a previous bind are removed before the decoration is added again.
        val carousel = itemView.findViewById<RecyclerView>(R.id.carousel)
        for (i in carousel.itemDecorationCount - 1 downTo 0) {
            if (carousel.getItemDecorationAt(i) is LinePageIndicator) {
                carousel.removeItemDecorationAt(i)
            }
        }
        if (itemData.screenItem.pageIndicator == PageIndicator.LINE) {
            itemView.findViewById<RecyclerView>(R.id.carousel).addItemDecoration(
                LinePageIndicator(
                    itemView.context,
                    items.size
                )
            )
        }
    }

    override fun unbind() {
        // clear keeps the container usable for the next bind, unlike dispose; the scroll listener
        // added in bindAutoRotate is not removed.
        compositeDisposable.clear()
    }
}
