/*
 * Binds a single text component and returns its clicks as component actions. The displayed text
 * comes from spannable content when any is present, with clickable, restyled links; otherwise it
 * comes from HTML text. Alignment, text appearance and margins are then applied, and the view is
 * marked as an accessibility heading when it is the first item. Margins are computed from dp
 * values, and the side margin falls back to 0 or a dimension resource when it is left at 0.
 */
package com.evtetec.commerce.prism.components.binder

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.parseAsHtml
import com.evtetec.commerce.prism.components.ActionObservables
import com.evtetec.commerce.prism.components.data.PrismTextData
import com.evtetec.commerce.prism.components.data.enums.TextAlign
import com.evtetec.commerce.prism.components.extensions.applyTextAppearance
import com.evtetec.extensions.updateAccessibilityHeading
import com.evtetec.libCommerce.R
import com.evtetec.libCommerce.databinding.CommerceTextViewBinding
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.ObservableSource

class PrismTextComponentBinder(view: View) : ComponentViewBinder<PrismTextData> {

    private val binding = CommerceTextViewBinding.bind(view)

    override fun bind(cardData: ComponentData<PrismTextData>): Observable<ComponentAction> {
        val textView = binding.text
        // All-caps is switched off on every bind, so a reused view does not keep an earlier
        // setting.
        textView.isAllCaps = false
        // Spannable content takes priority over the HTML text.
        if (cardData.detail.spannableStringBuilder.isNullOrEmpty()) {
            textView.text = cardData.detail.text.parseAsHtml()
        } else {
            // The content is copied into a new SpannableStringBuilder, and LinkMovementMethod
            // makes its link spans respond to taps. removeLinksUnderline reads the view's current
            // text, so it must run after the text is assigned here.
            textView.text = SpannableStringBuilder(cardData.detail.spannableStringBuilder)
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.removeLinksUnderline()
        }
        // Used as an expression, this when must cover every TextAlign value; LEFT and RIGHT map to
        // start and end, so they follow the layout direction.
        textView.textAlignment = when (cardData.detail.textAlign) {
            TextAlign.LEFT -> View.TEXT_ALIGNMENT_TEXT_START
            TextAlign.CENTER -> View.TEXT_ALIGNMENT_CENTER
            TextAlign.RIGHT -> View.TEXT_ALIGNMENT_TEXT_END
        }
        textView.applyTextAppearance(cardData.detail.textAppearance)
        applyMargins(cardData.detail, textView)
        setAccessibilityHeading(textView, cardData.detail.firstItem)
        return binding.text.clicks().flatMap { bindClickActions(cardData, it) }
    }

    /**
     * Nothing happens when firstItem is false.
     */
    private fun setAccessibilityHeading(view: TextView, firstItem: Boolean) {
        if (firstItem) {
            view.updateAccessibilityHeading()
        }
    }

    private fun bindClickActions(
        data: ComponentData<PrismTextData>,
        it: Unit
    ): ObservableSource<ComponentAction> {
        return ActionObservables.actionObservable(data.detail, data)
    }

    /**
     * For a grouped text, setMargins writes the left and right margins; for a standalone text,
     * marginStart and marginEnd are used, which follow the layout direction. In both cases the top
     * and bottom margins are dp values truncated to whole pixels.
     */
    private fun applyMargins(textData: PrismTextData, text: TextView) {
        val topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textData.topMargin, resources.displayMetrics)
        val bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textData.bottomMargin, resources.displayMetrics)
        val sideMargin = sideMargin(textData)
        val params = text.layoutParams as ConstraintLayout.LayoutParams
        if (textData.partOfGroup) {
            params.setMargins(sideMargin, topMargin.toInt(), sideMargin, bottomMargin.toInt())
        } else {
            params.marginStart = sideMargin
            params.topMargin = topMargin.toInt()
            params.marginEnd = sideMargin
            params.bottomMargin = bottomMargin.toInt()
        }
        text.layoutParams = params
    }

    private val resources: Resources get() = binding.root.resources

    /**
     * A sideMargin of 0f means none was set: a grouped text then gets 0, and a standalone text
     * gets the inner margin dimension. Any other value is converted from dp; for example, 12 at
     * density 3.0 gives 36 px.
     */
    private fun sideMargin(textData: PrismTextData): Int {
        return if (textData.sideMargin == 0f) {
            if (textData.partOfGroup) 0
            else resources.getDimension(R.dimen.commerce_text_start_end_inner_margin).toInt()
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textData.sideMargin,
                resources.displayMetrics
            ).toInt()
        }
    }
}
