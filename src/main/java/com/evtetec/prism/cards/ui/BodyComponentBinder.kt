/*
 * Binds a body component's text into an ExpandableTextView, layers styling spans over it and
 * exposes link taps as a stream of ComponentActions. Each bind first resets the default appearance
 * and color, then builds one styling list: whole-text color and text appearance from the optional
 * providers come first, then the detail's own styles, then a clickable span per link. Link spans
 * push actions into a serialized subject that bind returns to the caller. Collapsable behaviors
 * are applied after the text has been set.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import com.evtetec.extensions.colorFromTheme
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.Link
import com.evtetec.prism.card.CollapsableBodyBehavior
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentBinderUtils
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.Standard
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.ComponentBodyBinding
import com.evtetec.widget.expandabletext.ExpandableTextView
import com.evtetec.widget.styleabletext.ColorStylingProvider
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TextAppearanceStylingProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** A view binder which binds a view to a body component. */
class BodyComponentBinder(
    private val view: View,
    private val colorStylingProvider: ColorStylingProvider? = null,
    private val textAppearanceStylingProvider: TextAppearanceStylingProvider? = null
) : ComponentViewBinder<Standard.Body> {
    /**
     * The binding is created once per binder, so every bind call reuses the same views.
     */
    private val binding = ComponentBodyBinding.bind(view)

    override fun bind(cardData: ComponentData<Standard.Body>): Observable<ComponentAction> {
        // Serializing the subject keeps onNext calls from click callbacks ordered. The subject
        // only emits on link taps and is never completed here.
        val clickSubject = PublishSubject.create<ComponentAction>().toSerialized()
        // Expansion is enabled only if at least one CollapsableBodyBehavior is present.
        binding.body.enableExpandableBehavior = cardData.detail.behaviors.any { it is CollapsableBodyBehavior }

        // The default appearance and color are reset on every bind, before the spans are applied,
        // so values from an earlier bind do not carry over.
        setupDefaultTextAttributes()
        setupStyledText(cardData, clickSubject)

        // Apply appropriate collapsable behaviors
        cardData.detail.behaviors.forEach { behavior ->
            if (behavior is CollapsableBodyBehavior) {
                applyCollapsableBehavior(binding.body, cardData.detail, behavior)
            }
        }
        return clickSubject
    }

    private fun applyCollapsableBehavior(
        textView: ExpandableTextView,
        detail: Standard.Body,
        behavior: CollapsableBodyBehavior
    ) {
        textView.collapseMaxLines = behavior.collapsedLineCount

        if (behavior.collapsed) {
            textView.collapse()
        } else {
            textView.expand()
        }
        textView.setText(detail.text ?: "")
    }

    private fun setupDefaultTextAppearance() {
        binding.body.setTextAppearance(R.style.Prism_TextAppearance_T20_Alternative)
    }

    private fun setupDefaultTextAttributes() {
        setupDefaultTextAppearance()
        binding.body.setTextColor(view.context.colorFromTheme(android.R.attr.textColorSecondary))
    }

    private fun setupStyledText(
        cardData: ComponentData<Standard.Body>,
        clickSubject: Subject<ComponentAction>
    ) {
        val bodyStylings = updateStylings(cardData, clickSubject)
        val sourceText = cardData.detail.text

        // The styled path needs both at least one styling and non-empty text. Otherwise the raw
        // text, which may be null, goes through updateTextOrGone.
        if (bodyStylings.isNotEmpty() && !sourceText.isNullOrEmpty()) {
            binding.body.setText(sourceText, bodyStylings)
        } else {
            binding.body.updateTextOrGone(sourceText)
        }
    }

    private fun updateStylings(
        cardData: ComponentData<Standard.Body>,
        clickSubject: Subject<ComponentAction>
    ): MutableList<StylingInfo> {
        // The detail's style list is copied, so the inserts below do not change the detail itself.
        val allStylings = cardData.detail.styles.toMutableList()

        allStylings.addAll(
            cardData.detail.links.map { StylingInfo(styleToStyling(it, clickSubject, cardData), it.start, it.length) }
        )

        val stylingInfos = listOf(
            updateStylingsWithColor(cardData.detail),
            updateStylingsWithTextAppearance(cardData.detail)
        )
        // Inserting at index 0 puts the provider stylings ahead of all others. For example, with
        // both providers answering, two detail styles and one link, the result is [color,
        // appearance, style1, style2, link].
        allStylings.addAll(0, stylingInfos.flatten())

        return allStylings
    }

    private fun updateStylingsWithColor(cardDetail: Standard.Body): List<StylingInfo> {
        val bodyStylingInfos = mutableListOf<StylingInfo>()
        val bodyColor = colorStylingProvider?.color(cardDetail.tags, BODY_COMPONENT_CONTEXT)
        // For the text "Hello" with a provider color, this gives StylingInfo(Color, 0, 5). Null
        // text or a null provider result yields an empty list.
        cardDetail.text?.length?.let { length ->
            if (bodyColor != null) {
                StylingInfo(
                    Styling.Color(bodyColor),
                    0,
                    length
                ).also { bodyStylingInfos.add(it) }
            }
        }

        return bodyStylingInfos
    }

    private fun updateStylingsWithTextAppearance(cardDetail: Standard.Body): List<StylingInfo> {
        val bodyStylingInfos = mutableListOf<StylingInfo>()
        val bodyTextAppearance = textAppearanceStylingProvider?.textAppearance(cardDetail.tags, BODY_COMPONENT_CONTEXT)
        cardDetail.text?.length?.let { length ->
            if (bodyTextAppearance != null) {
                StylingInfo(Styling.TextAppearance(bodyTextAppearance), 0, length).also { bodyStylingInfos.add(it) }
            }
        }
        return bodyStylingInfos
    }

    /**
     * Each tap emits a ComponentAction with the link's URL parsed as a Uri and the bound data. The
     * span's start and length come from the link in updateStylings.
     */
    fun styleToStyling(
        link: Link,
        clickSubject: Subject<ComponentAction>,
        cardData: ComponentData<Standard.Body>
    ) = Styling.Clickable(
        0,
        false,
        true
    ) {
        clickSubject.onNext(
            ComponentAction(
                Uri.parse(link.url),
                cardData
            )
        )
    }

    /**
     * ComponentBinderUtils.unbind has an empty body, so unbinding releases nothing here.
     */
    override fun unbind() {
        ComponentBinderUtils.unbind(this)
    }
}
