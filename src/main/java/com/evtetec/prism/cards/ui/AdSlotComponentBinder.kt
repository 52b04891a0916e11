/*
 * Binds an ad slot component to its view. bind turns the component detail into a display-ad
 * request, fills it through the binder source, and lets the resulting ad binder attach to the slot
 * container, passing on only ComponentAction emissions. Every disposable created by bind is
 * collected in one CompositeDisposable. Clearing it in unbind cancels the ad stream, which in turn
 * runs the ad binder's own unbind through doFinally.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.cuento.ad.display.DisplayAdBinderSource
import com.evtetec.cuento.ad.display.EmptyDisplayAdBinder
import com.evtetec.extension.rx.ensureInfinite
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.extensions.gone
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentAdSlotBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AdSlotComponentBinder(
    view: View,
    private val adBinderSource: DisplayAdBinderSource
) : ComponentViewBinder<ComponentDetail.Standard.AdSlot> {
    /**
     * unbind clears this rather than disposing it, so the same instance can accept subscriptions
     * from a later bind.
     */
    private val compositeDisposable = CompositeDisposable()
    private val binding = ComponentAdSlotBinding.bind(view)

    /**
     * If fill completes empty, an EmptyDisplayAdBinder is used instead. On error, the container is
     * hidden and the stream completes rather than failing the caller.
     */
    override fun bind(cardData: ComponentData<ComponentDetail.Standard.AdSlot>): Observable<ComponentAction> {
        // The ad is requested once per bind; replay with autoConnect shares that one fill with
        // every subscriber, and the shared connection and each subscription's disposable are held so unbind can cancel them.
        return adBinderSource.fill(cardData.detail.toDisplayAdBinderRequest())
            .defaultIfEmpty(EmptyDisplayAdBinder())
            .flatMapObservable { binder ->
                binder.bind(binding.adSlotContainer)
                    .ensureInfinite()
                    .doFinally { binder.unbind() }
            }
            .doOnError { binding.adSlotContainer.gone() }
            .onErrorComplete()
            .ofType(ComponentAction::class.java)
            .replay()
            .autoConnect(1) { compositeDisposable.add(it) }
            .doOnSubscribe { compositeDisposable.add(it) }
    }

    override fun unbind() {
        compositeDisposable.clear()
    }
}
