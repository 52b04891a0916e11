/*
 * Defines a button component with two variants, Promoted and Demoted, which have the same fields.
 * Both get their product link, their copy helper and their action routing from the shared sealed
 * parent. Detail-based actions go to detailActionObservable, and data-with-action requests go to
 * eventActionObservable.
 */
package com.evtetec.commerce.prism.components.data

import com.evtetec.commerce.decisionengine.purchaseableProduct
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.CommerceItemComponent
import com.evtetec.commerce.prism.components.EventComponent
import com.evtetec.commerce.prism.components.detailActionObservable
import com.evtetec.commerce.prism.components.eventActionObservable
import com.evtetec.commerce.prism.components.ToggleControlledComponent
import com.evtetec.commerce.prism.components.data.enums.TextAppearance
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.purchase.Product
import io.reactivex.Observable
import kotlinx.parcelize.Parcelize

/**
 * Subclasses call this constructor with no arguments, so tags is always empty for both variants,
 * even though each variant overrides id.
 */
sealed class PrismButtonData(
    override val id: String = "",
    override val tags: List<String> = emptyList()
) : CommerceComponentDetail(), PrismButtonAttributes, EventComponent, CommerceItemComponent, ToggleControlledComponent {
    /**
     * Declared in the parent body rather than in a variant constructor, so a copy made by
     * createCopy starts with this reset to null and must be set again.
     */
    override var productDetails: Product? = null

    /**
     * Copies this button with the given enabled state and text, keeping everything else.
     */
    fun createCopy(
        enabled: Boolean,
        text: String
    ) = when (this) {
        is Promoted -> copy(text = text, enabled = enabled)
        is Demoted -> copy(text = text, enabled = enabled)
    }

    /**
     * Both overloads are final, so neither variant can change how its actions are routed.
     */
    final override fun toComponentActionObservable(detail: CommerceComponentDetail): Observable<ComponentAction> {
        return detailActionObservable(detail)
    }

    final override fun toComponentActionObservable(data: ComponentData<*>, action: String?): Observable<ComponentAction> {
        return eventActionObservable(data, action)
    }

    /**
     * textWithSkus defaults to text. Enabled defaults to true only when event is null or
     * event.purchaseableProduct() returns null, so a button whose event resolves to a product
     * starts disabled.
     */
    @Parcelize
    data class Promoted(
        override val id: String = "",
        override val text: String,
        override val textAppearance: TextAppearance = TextAppearance.T30,
        override val textWithSkus: String = text,
        override val topMargin: Float = 0f,
        override val bottomMargin: Float = 0f,
        override val toggleOption: String? = null,
        override val event: ScreenEvent? = null,
        override val sku: String? = null,
        override val enabled: Boolean = event?.purchaseableProduct() == null,
        val variantId: String? = null
    ) : PrismButtonData()

    /**
     * Mirrors Promoted field for field. Because createCopy uses an exhaustive when over the sealed
     * type, adding a variant requires a new branch there.
     */
    @Parcelize
    data class Demoted(
        override val id: String = "",
        override val text: String,
        override val textAppearance: TextAppearance = TextAppearance.T30,
        override val textWithSkus: String = text,
        override val topMargin: Float = 0f,
        override val bottomMargin: Float = 0f,
        override val toggleOption: String? = null,
        override val event: ScreenEvent? = null,
        override val sku: String? = null,
        override val enabled: Boolean = event?.purchaseableProduct() == null,
        val variantId: String? = null
    ) : PrismButtonData()
}
