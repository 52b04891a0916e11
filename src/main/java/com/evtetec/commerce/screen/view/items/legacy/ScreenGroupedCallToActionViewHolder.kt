/*
 * Binds a grouped call-to-action block: a title, an HTML subtitle, two HTML legal lines and a
 * button whose text and visibility flag come from groupedCallToActionButton. The button and the
 * first legal line can each carry an event. Both are wired through setupEvents into one
 * CompositeDisposable, which bind empties first and unbind empties on recycle.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.evtetec.commerce.screen.view.CommerceButtonView
import com.evtetec.commerce.screen.view.ScreenGroupedCallToActionData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.commerce.screen.view.setupEvents
import com.evtetec.extensions.showOrHide
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.libCommerce.R
import io.reactivex.disposables.CompositeDisposable

class ScreenGroupedCallToActionViewHolder(
    itemView: View
) : ScreenViewHolder<ScreenGroupedCallToActionData>(itemView) {

    private val compositeDisposable = CompositeDisposable()

    // When centering, the supplied html is wrapped in a <ul> styled with centered text.
    private fun fromHtml(html: String?, center: Boolean = true): Spanned {
        // A null html becomes an empty string, so with centering a null field still yields a
        // non-null Spanned built from an empty list.
        val newHtml = if (center) {
            "<ul style=\"text-align: center\">${html ?: ""}</ul>"
        } else html ?: ""

        return HtmlCompat.fromHtml(newHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun bind(itemData: ScreenViewHolderItemData<ScreenGroupedCallToActionData>) {
        // cancel any existing events before binding again
        compositeDisposable.clear()

        // Only the title is passed as plain text; the three fields below go through fromHtml with
        // its default centering.
        itemView.findViewById<TextView>(R.id.title).updateTextOrGone(itemData.screenItem.title)
        itemView.findViewById<TextView>(R.id.subTitle).updateTextOrGone(fromHtml(itemData.screenItem.subTitle))
        itemView.findViewById<TextView>(R.id.legal1).updateTextOrGone(fromHtml(itemData.screenItem.legal1))
        itemView.findViewById<TextView>(R.id.legal2).updateTextOrGone(fromHtml(itemData.screenItem.legal2))

        itemView.findViewById<CommerceButtonView>(R.id.paywallButton).updateTextOrGone(itemData.screenItem.groupedCallToActionButton.text)
        // The button's enabled flag is passed to showOrHide; setEnabled is not called here.
        itemView.findViewById<CommerceButtonView>(R.id.paywallButton).showOrHide(itemData.screenItem.groupedCallToActionButton.enabled)

        itemData.screenItem.groupedCallToActionButton.event?.let {
            setupEvents(
                event = it,
                eventView = itemView.findViewById(R.id.paywallButton),
                intentSubject = itemData.intentSubject,
                compositeDisposable = compositeDisposable
            )
        }

        // Only legal1 can be tapped; legal2 never gets an event in this holder.
        itemData.screenItem.legal1Event?.let {
            setupEvents(
                event = it,
                eventView = itemView.findViewById(R.id.legal1),
                intentSubject = itemData.intentSubject,
                compositeDisposable = compositeDisposable
            )
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
    }
}
