/*
 * Binds one button row from PrismButtonData: it sets the label, enabled state and text style on
 * the commerce_button view, forwards taps into the shared intent subject when the item has an
 * event, and turns the item's dp margins into pixel layout margins. The tap subscription lives in
 * one CompositeDisposable that both bind and unbind clear, so a recycled holder stops emitting for
 * the item it showed before.
 */
package com.evtetec.commerce.screen.view.items

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.commerce.screen.view.PrismButtonData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.libCommerce.R
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

internal class PrismButtonViewHolder(itemView: View) : ScreenViewHolder<PrismButtonData>(itemView) {

    /**
     * Holds the tap subscription of the current binding. It is cleared rather than disposed, so it
     * can still take new subscriptions on the next bind.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun bind(itemData: ScreenViewHolderItemData<PrismButtonData>) {
        // Clearing first drops the subscription left from the previous item, so one tap does not
        // emit once for every past binding.
        compositeDisposable.clear()

        val button = itemView.findViewById<MaterialButton>(R.id.commerce_button).apply {
            text = itemData.screenItem.text
            isEnabled = itemData.screenItem.enabled
            isSelected = false
            // Passing true restores the button's earlier text colors after the style is applied,
            // so only the typography changes.
            applyTextAppearance(itemData.screenItem.textAppearance, true)
            itemData.screenItem.event?.let {
                val disposable = clicks().subscribe {
                    itemData.intentSubject.onNext(itemData.screenItem.event)
                }
                compositeDisposable.add(disposable)
            }
        }

        applyMargins(itemData.screenItem, button)
    }

    override fun unbind() {
        compositeDisposable.clear()
    }

    private fun applyMargins(
        buttonData: PrismButtonData,
        text: TextView
    ) {

        // applyDimension scales dp by the screen density. For example, a topMargin of 8 at density
        // 2.0 gives 16f, which toInt truncates to 16.
        val topMarginPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            buttonData.topMargin,
            itemView.resources.displayMetrics
        )

        val bottomMarginPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            buttonData.bottomMargin,
            itemView.resources.displayMetrics
        )

        (text.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Horizontal margins are forced to 0. Assigning layoutParams back makes the view lay
            // out again with the new margins.
            setMargins(0, topMarginPixels.toInt(), 0, bottomMarginPixels.toInt())
            text.layoutParams = this
        }
    }
}
