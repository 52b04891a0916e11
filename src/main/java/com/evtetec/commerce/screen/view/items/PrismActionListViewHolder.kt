/*
 * Binds an action row with a required left button, an optional right button and an optional text
 * separator, and turns button clicks into ScreenEvents pushed into the item's intent subject. All
 * click subscriptions go into one CompositeDisposable. It is cleared at the start of each bind and
 * in unbind, so a reused row does not keep emitting events for an item bound to it earlier.
 */
package com.evtetec.commerce.screen.view.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.evtetec.commerce.screen.view.PrismActionListData
import com.evtetec.commerce.screen.view.PrismButtonData
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.libCommerce.R
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

internal class PrismActionListViewHolder(itemView: View) : ScreenViewHolder<PrismActionListData>(itemView) {
    override fun unbind() {
        compositeDisposable.clear()
    }

    /**
     * Holds only the click subscriptions of the item currently bound. clear() disposes them but
     * leaves the container usable for the next bind, unlike dispose().
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun bind(itemData: ScreenViewHolderItemData<PrismActionListData>) {
        // Clearing here as well prevents duplicate emissions when bind runs again on the same
        // holder without unbind in between.
        compositeDisposable.clear()
        val action1 = itemView.findViewById<MaterialButton>(R.id.action_1)
        val action2 = itemView.findViewById<MaterialButton>(R.id.action_2)
        val actionSeparator = itemView.findViewById<AppCompatTextView>(R.id.action_separator)
        buttonSetUp(action1, itemData.screenItem.buttonLeft, itemData.intentSubject)
        // A missing right button is hidden; a present one is made visible again in buttonSetUp.
        itemData.screenItem.buttonRight?.let {
            buttonSetUp(action2, it, itemData.intentSubject)
        } ?: action2.gone()
        // The separator is shown only for a non-null, non-empty string; a null or empty separator
        // hides the view.
        itemData.screenItem.separator.takeIf { it.isNullOrEmpty().not() }?.let {
            actionSeparator.show()
            actionSeparator.text = itemData.screenItem.separator
            actionSeparator.applyTextAppearance(TextAppearance.T10)
        } ?: actionSeparator.gone()
    }

    /**
     * Calls show() first because an earlier bind may have hidden the button. A button whose data
     * has no event gets no subscription, so clicking it emits nothing.
     */
    private fun buttonSetUp(button: MaterialButton, data: PrismButtonData, intentSubject: Subject<ScreenEvent>) {
        button.show()
        button.text = data.text
        button.applyTextAppearance(data.textAppearance, true)
        data.event?.let { event ->
            compositeDisposable.add(
                button.clicks().subscribe { intentSubject.onNext(event) }
            )
        }
    }
}
