/*
 * Binds a heading component to its view and returns its link taps as a stream of ComponentActions.
 * bind marks the view as an accessibility heading, sets the text with a clickable, underlined span
 * for each link, then applies a text appearance chosen from the heading level. The returned stream
 * is a serialized PublishSubject, so it only delivers taps that happen after subscription.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import com.evtetec.extensions.updateAccessibilityHeading
import com.evtetec.model.core.Link
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.databinding.ComponentHeadingBinding
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.setText
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class HeadingComponentBinder(view: View) : ComponentViewBinder<ComponentDetail.Standard.Heading> {

    private val binding = ComponentHeadingBinding.bind(view)

    /**
     * A new subject is created on every bind, so each bind's caller receives its own stream of
     * link taps.
     */
    override fun bind(cardData: ComponentData<ComponentDetail.Standard.Heading>): Observable<ComponentAction> = PublishSubject.create<ComponentAction>().toSerialized().apply {
        with(binding) {
            heading.updateAccessibilityHeading()
            setupTextWithLinks(cardData, this@apply)
            updateTextAppearance(cardData)
        }
    }

    private fun setupTextWithLinks(data: ComponentData<ComponentDetail.Standard.Heading>, clickSubject: Subject<ComponentAction>) = with(binding.heading) {
        // Each link's start and length are used as character offsets into detail.text. For
        // example, a link with start 4 and length 5 styles characters 4 through 8.
        val stylingList = data.detail.links.map {
            StylingInfo(linkToStyling(it, clickSubject, data), it.start, it.length)
        }
        // With no links, the plain overload is used and no clickable spans are attached.
        if (stylingList.isEmpty()) {
            setText(data.detail.text)
        } else {
            setText(data.detail.text, stylingList)
        }
    }

    /**
     * The URL is parsed only when the span is clicked, and the emitted action also carries the
     * full component data.
     */
    fun linkToStyling(link: Link, clickSubject: Subject<ComponentAction>, data: ComponentData<ComponentDetail.Standard.Heading>): Styling.Clickable =
            Styling.Clickable(
                    enableUnderline = true,
                    onClick = { clickSubject.onNext(ComponentAction(Uri.parse(link.url), data)) }
            )

    private fun updateTextAppearance(cardData: ComponentData<ComponentDetail.Standard.Heading>) = with(binding.heading) {
        setTextAppearance(cardData.detail.level.toTextStyle())
    }
}
