/*
 * Provides the shared binding for button components, parameterised by a PrismButtonData subtype,
 * with subclasses supplying the MaterialButton view. Each bind sets the text, enabled state, text
 * appearance and vertical margins from the data, and returns the button's clicks flat-mapped into
 * the data's toComponentActionObservable result.
 */
package com.evtetec.commerce.prism.components.binder

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.commerce.prism.components.data.PrismButtonData
import com.evtetec.commerce.prism.components.extensions.applyTextAppearance
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.jakewharton.rxbinding3.view.clicks
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import io.reactivex.ObservableSource

sealed class PrismButtonComponentBinder<Type : PrismButtonData>(
    private val button: MaterialButton
) : ComponentViewBinder<Type> {

    override fun bind(cardData: ComponentData<Type>): Observable<ComponentAction> {
        button.text = cardData.detail.text
        button.isEnabled = cardData.detail.enabled
        // Selection is reset on every bind, so a reused button always starts unselected.
        button.isSelected = false

        button.applyTextAppearance(cardData.detail.textAppearance, true)
        applyMargins(cardData.detail)

        return button.clicks().flatMap { bindClickActions(cardData, it) }
    }

    private fun bindClickActions(data: ComponentData<Type>, it: Unit): ObservableSource<ComponentAction> {
        return data.detail.toComponentActionObservable(data, data.detail.text)
    }

    /**
     * Margins arrive in dp and are converted to pixels using the display density; for example, a
     * topMargin of 8 at density 2.0 gives 16 px, and toInt truncates any fraction. The left and
     * right margins are forced to 0. The cast requires the button's parent to be a
     * ConstraintLayout, otherwise it throws ClassCastException.
     */
    private fun applyMargins(buttonData: PrismButtonData) {
        val topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            buttonData.topMargin,
            button.resources.displayMetrics
        )
        val bottomMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            buttonData.bottomMargin,
            button.resources.displayMetrics
        )
        val params = button.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, topMargin.toInt(), 0, bottomMargin.toInt())
        // Assigning the params back makes the view pick up the changed margins.
        button.layoutParams = params
    }
}
