/*
 * Binds a carousel card: an endlessly wrapping list of items, an optional line page indicator,
 * snap scrolling and timed auto-rotation. bind submits the items, scrolls near the middle of the
 * virtual range, then starts the rotation stream; unbind disposes that stream. The scroll listener
 * and the Rx chain share the interacting flag, which pauses rotation during a drag and restarts
 * the countdown when the drag ends. The carousel reports no actions.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.prism.components.data.CarouselData
import com.evtetec.commerce.prism.components.data.PageIndicator
import com.evtetec.commerce.prism.components.view.LinePageIndicator
import com.evtetec.extensions.safeSubmitList
import com.evtetec.libCommerce.databinding.CommerceCarouselViewBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Period of the auto-rotation ticks.
 */
private const val AUTO_ROTATE_INTERVAL_MS: Long = 5000

/**
 * Shorter than the interval, so each regular tick outlives the quiet window (5000 > 4900) and gets
 * through.
 */
private const val AUTO_ROTATE_DEBOUNCE_MS = AUTO_ROTATE_INTERVAL_MS - 100

// middle position of the virtually endless adapter
private const val HALF_ITEMS = Integer.MAX_VALUE / 2

internal class CarouselComponentBinder(
  view: View,
  private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : ComponentViewBinder<CarouselData> {
  private val binding: CommerceCarouselViewBinding = CommerceCarouselViewBinding.bind(view)
  private val carouselAdapter = CarouselAdapter()
  private val compositeDisposable = CompositeDisposable()
  /**
   * Feeds the end of each user drag into the rotation stream.
   */
  private val manualInteractionSubject = PublishSubject.create<Unit>()
  /**
   * True from a drag start until the scroll state next changes.
   */
  private var interacting = false

  init {
    binding.carousel.adapter = carouselAdapter
  }

  private fun bindAutoRotate() {
    // Without a LinearLayoutManager there is no first visible position to step from, so neither
    // the listener nor the rotation is set up.
    val layoutManager = binding.carousel.layoutManager as? LinearLayoutManager ?: return
    binding.carousel.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          // The first non-dragging state after a drag, settling or idle, clears the flag and emits
          // one manual interaction.
          if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            interacting = true
          } else if (interacting) {
            interacting = false
            manualInteractionSubject.onNext(Unit)
          }
        }
      },
    )
    // The merged stream starts a countdown at bind, ticks every 5000 ms, and restarts after a
    // drag. debounce releases an item only after 4900 ms with no newer one. For example, if a drag
    // ends 3000 ms after a tick, the next tick 2000 ms later drops it and is emitted 4900 ms
    // later.
    compositeDisposable.add(
      Observable
        .merge(
          Observable.interval(
            AUTO_ROTATE_INTERVAL_MS,
            AUTO_ROTATE_INTERVAL_MS,
            TimeUnit.MILLISECONDS,
            Schedulers.computation(),
          ),
          manualInteractionSubject,
          Observable.just(Unit),
        ).debounce(AUTO_ROTATE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
        .filter { !interacting }
        .observeOn(mainScheduler)
        .subscribe {
          // Moves to the position after the first visible one, which the adapter wraps onto the
          // next real item.
          binding.carousel.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1)
        },
    )
  }

  override fun bind(cardData: ComponentData<CarouselData>): Observable<ComponentAction> {
    val carouselItems = cardData.detail.items

    // Walks backwards, so removing a decoration doesn't shift the indices still to be visited.
    for (i in binding.carousel.itemDecorationCount - 1 downTo 0) {
      if (binding.carousel.getItemDecorationAt(i) is LinePageIndicator) {
        binding.carousel.removeItemDecorationAt(i)
      }
    }
    if (cardData.detail.pageIndicator == PageIndicator.LINE) {
      // Earlier indicators are removed above, so rebinding the same view keeps a single one.
      binding.carousel.addItemDecoration(LinePageIndicator(binding.root.context, carouselItems.size))
    }

    carouselAdapter.safeSubmitList(carouselItems) {
      // Starts near the middle, aligned to the first item, for example 3 items gives 1073741823 -
      // 0 = 1073741823, whose index is 0; an empty list has no position to scroll to.
      if (carouselItems.isNotEmpty()) {
        binding.carousel.scrollToPosition(HALF_ITEMS - HALF_ITEMS % carouselItems.size)
      }
    }
    bindAutoRotate()
    // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so a rebind skips
    // attaching a second helper.
    if (binding.carousel.onFlingListener == null) {
      LinearSnapHelper().attachToRecyclerView(binding.carousel)
    }
    // The carousel emits no actions, so the returned stream stays silent.
    return Observable.never()
  }

  override fun unbind() {
    // clear disposes the rotation subscription but keeps the container usable for the next bind.
    compositeDisposable.clear()
  }
}
