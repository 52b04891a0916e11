/*
 * Binds grouped call-to-action card data into a view: a plain title, a subtitle and two legal
 * lines parsed from HTML, and a paywall button whose text and visibility come from the button
 * data. The view binding is created once from the given view and reused on every bind call. bind
 * returns one merged stream of actions. Paywall clicks are routed through the button's
 * eventActionObservable. First-legal-line clicks become an action carrying the legal1Event link.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.net.Uri
import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import com.evtetec.commerce.prism.components.data.legacy.LegacyGroupedCallToActionData
import com.evtetec.commerce.prism.components.eventActionObservable
import com.evtetec.extensions.showOrHide
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.libCommerce.databinding.CommerceGroupedCtaViewBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class LegacyGroupedCallToActionComponentBinder(view: View) :
        ComponentViewBinder<LegacyGroupedCallToActionData> {

    private val binding = CommerceGroupedCtaViewBinding.bind(view)

    override fun bind(cardData: ComponentData<LegacyGroupedCallToActionData>): Observable<ComponentAction> {
        binding.title.updateTextOrGone(cardData.detail.title)

        binding.subTitle.updateTextOrGone(fromHtml(cardData.detail.subTitle))

        binding.legal1.updateTextOrGone(fromHtml(cardData.detail.legal1))

        binding.legal2.updateTextOrGone(fromHtml(cardData.detail.legal2))

        binding.paywallButton.updateTextOrGone(cardData.detail.groupedCallToActionButton.text)
        binding.paywallButton.showOrHide(cardData.detail.groupedCallToActionButton.enabled)

        // flatMap starts a new inner stream per click and keeps earlier ones running; the data
        // used is the cardData captured by this bind call.
        val paywallClick = binding.paywallButton.clicks()
                .flatMap { paywallClickSource(cardData, it) }

        val legal1Click = binding.legal1.clicks()
                .flatMap { openLegal1Event(cardData, it) }

        // Actions from either source are emitted in the order the clicks arrive.
        return Observable.merge(paywallClick, legal1Click)
    }

    // Optionally wraps the markup in a centered list before parsing it.
    private fun fromHtml(text: String?, center: Boolean = true): Spanned {
        // Example: text "a<b>b</b>" with center true becomes "<ul style=\"text-align:
        // center\">a<b>b</b></ul>"; null text becomes an empty wrapper. Every call here relies on
        // the default of true.
        val urlToApply = if (center) {
            "<ul style=\"text-align: center\">${text.orEmpty()}</ul>"
        } else {
            text.orEmpty()
        }

        // Null input still yields a Spanned here, because orEmpty turns it into an empty string
        // first.
        return HtmlCompat.fromHtml(urlToApply, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        /**
         * The Unit emitted by the click is ignored; the action depends only on
         * groupedCallToActionButton.
         */
        private fun paywallClickSource(
                data: ComponentData<LegacyGroupedCallToActionData>,
                @Suppress("UNUSED_PARAMETER") unit: Unit
        ): Observable<ComponentAction> = data.detail.groupedCallToActionButton.eventActionObservable(data)

        /**
         * A null legal1Event maps the click to never(), so the click emits nothing and the merged
         * stream is not completed.
         */
        private fun openLegal1Event(
                data: ComponentData<LegacyGroupedCallToActionData>,
                @Suppress("UNUSED_PARAMETER") unit: Unit
        ): Observable<ComponentAction> = data.detail.legal1Event?.let {
            Observable.just(ComponentAction(Uri.parse(it.link), data))
        } ?: Observable.never()
    }
}
