/*
 * Binds a text action: an optional pretext plus an action button whose taps reach the item's
 * intentSubject as its event through setupEvents. Subscriptions live in one CompositeDisposable
 * that is emptied at the start of bind and again in unbind.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.view.View
import android.widget.TextView
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.commerce.screen.view.TextActionData
import com.evtetec.commerce.screen.view.setupEvents
import com.evtetec.libCommerce.R
import io.reactivex.disposables.CompositeDisposable

class TextActionViewHolder(
    itemView: View
) : ScreenViewHolder<TextActionData>(itemView) {

    private val compositeDisposable = CompositeDisposable()

    override fun bind(itemData: ScreenViewHolderItemData<TextActionData>) {
        // cancel any existing events before binding again
        compositeDisposable.clear()

        // A null or blank text clears whatever pretext the recycled view last held.
        (itemView.findViewById<View>(R.id.commerce_text_action_pretext) as? TextView)?.text = null
        // Only non-blank text is shown, e.g. "  " leaves the pretext empty; unlike the safe cast
        // above, the cast inside throws if the view is not a TextView.
        itemData.screenItem.text?.let {
            if (it.isNotBlank()) {
                val pretext = itemView.findViewById<View>(R.id.commerce_text_action_pretext) as TextView
                pretext.text = itemData.screenItem.text
            }
        }

        val actionButton = itemView.findViewById<TextView>(R.id.commerce_text_action_button)
        actionButton.text = itemData.screenItem.actionText

        setupEvents(itemData.screenItem.event, actionButton, itemData.intentSubject, compositeDisposable)
    }

    override fun unbind() {
        compositeDisposable.clear()
    }
}
