/*
 * Binds one button item. It sets the CommerceButtonView's text and visibility from the data and
 * maps the button type to the style code the view takes. When the item carries an event, clicks on
 * the whole item are forwarded to the intent subject. The click subscription lives in a
 * CompositeDisposable that is cleared on every bind and unbind, so a reused holder keeps at most
 * one live subscription.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.view.View
import com.evtetec.commerce.screen.view.ButtonData
import com.evtetec.commerce.screen.view.CommerceButtonView
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.extensions.showOrHide
import com.evtetec.libCommerce.R
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.view.clicks

class ButtonViewHolder(
    itemView: View
) : ScreenViewHolder<ButtonData>(itemView) {

    val compositeDisposable = CompositeDisposable()

    override fun bind(itemData: ScreenViewHolderItemData<ButtonData>) {
        compositeDisposable.clear()

        itemView.findViewById<CommerceButtonView>(R.id.commerce_button).text = itemData.screenItem.text
        itemView.findViewById<CommerceButtonView>(R.id.commerce_button).showOrHide(itemData.screenItem.enabled)

        // Maps GOLD, GOLD_OUTLINE, BLUE and BLUE_OUTLINE to codes 0 to 3, in that order.
        when (itemData.screenItem.buttonType) {

            ButtonData.ButtonType.GOLD -> {
                itemView.findViewById<CommerceButtonView>(R.id.commerce_button).setButtonType(0)
            }

            ButtonData.ButtonType.GOLD_OUTLINE -> {
                itemView.findViewById<CommerceButtonView>(R.id.commerce_button).setButtonType(1)
            }

            ButtonData.ButtonType.BLUE -> {
                itemView.findViewById<CommerceButtonView>(R.id.commerce_button).setButtonType(2)
            }

            ButtonData.ButtonType.BLUE_OUTLINE -> {
                itemView.findViewById<CommerceButtonView>(R.id.commerce_button).setButtonType(3)
            }

        }

        // With no event, no click subscription is made, and the clear above has already dropped
        // any earlier one.
        itemData.screenItem.event?.run {
            val disposable = itemView.clicks()
                .subscribe {
                    itemData.intentSubject.onNext(itemData.screenItem.event)
                }
            compositeDisposable.add(disposable)
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
    }
}
