/*
 * Binds a row of up to two action buttons with an optional text separator between them, and turns
 * button clicks into a stream of component actions. On each bind, both buttons are filled or
 * hidden from their data, and the separator is shown or hidden. The click stream starts from the
 * left button and merges in the right button's clicks only when right-button data is present. Each
 * click is flat-mapped into the observable that detailActionObservable returns for the matching
 * button data.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View
import com.evtetec.commerce.prism.components.data.PrismActionListData
import com.evtetec.commerce.prism.components.detailActionObservable
import com.evtetec.commerce.prism.components.data.PrismButtonData
import com.evtetec.commerce.prism.components.data.enums.TextAppearance
import com.evtetec.commerce.prism.components.extensions.applyTextAppearance
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.libCommerce.databinding.CommercePrismActionListBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.jakewharton.rxbinding3.view.clicks
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import io.reactivex.ObservableSource

class PrismActionListComponentBinder(view: View) : ComponentViewBinder<PrismActionListData> {

    /**
     * The binding is created once for the view given to the constructor, and every bind call
     * reuses the same child views, so each visibility and text is set explicitly on every call.
     */
    private val binding = CommercePrismActionListBinding.bind(view)

    override fun bind(cardData: ComponentData<PrismActionListData>): Observable<ComponentAction> {
        val action1 = binding.action1
        val action2 = binding.action2
        buttonSetUp(action1, cardData.detail.buttonLeft)
        buttonSetUp(action2, cardData.detail.buttonRight)

        // Set the text and appearance of the separator, or hide it when there is none
        val actionSeparator = binding.actionSeparator
        // Both null and an empty string hide the separator with gone, so it takes up no space in
        // the row.
        if (cardData.detail.separator.isNullOrEmpty()) {
            actionSeparator.gone()
        } else {
            actionSeparator.show()
            actionSeparator.text = cardData.detail.separator
            actionSeparator.applyTextAppearance(TextAppearance.T10)
        }

        // Clicks on the left button, joined with clicks on the right button when it exists
        var actionObservable = action1.clicks().flatMap { bindLeftButtonClicks(cardData, it) }

        // When the right button has no data it was already hidden by buttonSetUp, and its clicks
        // are left out of the returned stream entirely; otherwise clicks from either button come
        // through in the order they happen.
        cardData.detail.buttonRight?.let { buttonRight ->
            actionObservable = Observable.merge(
                actionObservable,
                action2.clicks().flatMap { bindRightButtonClicks(buttonRight, it) }
            )
        }

        return actionObservable
    }

    /**
     * The Unit argument is the click event itself and is ignored; the emitted action depends only
     * on the left button's data.
     */
    private fun bindLeftButtonClicks(
        data: ComponentData<PrismActionListData>,
        it: Unit
    ): ObservableSource<ComponentAction> {
        return data.detail.buttonLeft.detailActionObservable(data.detail.buttonLeft)
    }

    private fun bindRightButtonClicks(data: PrismButtonData, it: Unit): ObservableSource<ComponentAction> {
        return data.detailActionObservable(data)
    }

    /**
     * A button with data is shown explicitly because an earlier bind may have hidden this view;
     * with null data it is set to gone.
     */
    private fun buttonSetUp(button: MaterialButton, data: PrismButtonData?) {
        data?.let {
            button.show()
            button.text = it.text
            button.applyTextAppearance(it.textAppearance, true)
        } ?: run {
            button.gone()
        }
    }
}
