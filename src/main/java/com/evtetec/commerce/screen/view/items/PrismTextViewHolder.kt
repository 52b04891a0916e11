/*
 * Renders a text row from PrismTextData. It uses either a prebuilt spannable, with tappable links
 * restyled to drop the underline, or HTML parsed from the plain text, then applies alignment, text
 * style, margins and a heading role for the first row. When the item has an event, setupEvents
 * wires it to the intent subject and records its subscriptions in a CompositeDisposable that
 * unbind clears. The file also holds the shared helpers applyTextAppearance, removeLinksUnderline
 * and style, which PrismButtonViewHolder uses as well.
 */
package com.evtetec.commerce.screen.view.items

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.text.HtmlCompat.fromHtml
import com.evtetec.commerce.screen.view.PrismTextData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.commerce.screen.view.TextAlign
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.commerce.screen.view.setupEvents
import com.evtetec.extensions.updateAccessibilityHeading
import com.evtetec.libCommerce.R
import io.reactivex.disposables.CompositeDisposable

internal class PrismTextViewHolder(itemView: View) : ScreenViewHolder<PrismTextData>(itemView) {

    private val compositeDisposable = CompositeDisposable()

    override fun bind(itemData: ScreenViewHolderItemData<PrismTextData>) {
        itemView.findViewById<TextView>(R.id.text).apply {
            isAllCaps = false
            itemData.screenItem.spannableStringBuilder.let {
                // A null or empty spannable falls back to parsing screenItem.text as HTML in
                // legacy mode.
                if (it == null || it.isEmpty()) text = fromHtml(itemData.screenItem.text, FROM_HTML_MODE_LEGACY)
                else {
                    // Copies the item's builder into a new one. LinkMovementMethod makes URL spans
                    // react to taps, and removeLinksUnderline then restyles them.
                    text = SpannableStringBuilder(it)
                    movementMethod = LinkMovementMethod.getInstance()
                    removeLinksUnderline()
                }
            }

            // LEFT and RIGHT map to text start and end, so they follow the paragraph's direction
            // and swap sides for right-to-left text.
            when (itemData.screenItem.textAlign) {
                TextAlign.LEFT -> textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                TextAlign.RIGHT -> textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                TextAlign.CENTER -> textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            // Called without keepOriginalColor, so a color defined in the style replaces the
            // current one.
            applyTextAppearance(itemData.screenItem.textAppearance)
            applyMargins(itemData.screenItem, this)
            setAccessibilityHeading(this)

            itemData.screenItem.event?.let {
                setupEvents(it, itemView.findViewById(R.id.text), itemData.intentSubject, compositeDisposable)
            }
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
    }

    private fun applyMargins(
        textData: PrismTextData,
        text: TextView
    ) {

        val topMarginPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            textData.topMargin,
            itemView.resources.displayMetrics
        )

        val bottomMarginPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            textData.bottomMargin,
            itemView.resources.displayMetrics
        )

        (text.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Rows inside a group get zero horizontal margins. Standalone rows get the
            // commerce_text_start_end_inner_margin dimension on both sides, set as start/end
            // margins so they follow the layout direction.
            if (textData.partOfGroup) {
                setMargins(0, topMarginPixels.toInt(), 0, bottomMarginPixels.toInt())
            } else {
                val horizontalMargin = text.resources.getDimension(R.dimen.commerce_text_start_end_inner_margin).toInt()
                marginStart = horizontalMargin
                topMargin = topMarginPixels.toInt()
                marginEnd = horizontalMargin
                bottomMargin = bottomMarginPixels.toInt()
            }

            text.layoutParams = this
        }
    }

    private fun setAccessibilityHeading(text : TextView) {
        // Only the row bound at adapter position 0 is marked as an accessibility heading.
        if (adapterPosition == 0) {
            text.updateAccessibilityHeading()
        }
    }
}

@SuppressLint("RestrictedApi")
internal fun TextView.applyTextAppearance(textAppearance: TextAppearance, keepOriginalColor: Boolean = false) {
    val style = style(textAppearance)
    // This must be read before setTextAppearance runs, or the saved colors would already be the
    // style's.
    val textColor = textColors
    setTextAppearance(style)
    if (keepOriginalColor) {
        setTextColor(textColor)
    }
}

internal fun TextView.removeLinksUnderline() {
    // Works on a SpannableString copy of the current text. For each URLSpan it adds, over the same
    // start and end, a URLSpan with the same url whose drawing turns off the underline and uses
    // text_action_blue. Assigning text at the end is needed for the copy to be shown.
    val spannableString = SpannableString(text)
    for (urlSpan in spannableString.getSpans(
        0,
        spannableString.length,
        URLSpan::class.java
    )) {

        spannableString.setSpan(object : URLSpan(urlSpan.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context, R.color.text_action_blue)
            }
        }, spannableString.getSpanStart(urlSpan), spannableString.getSpanEnd(urlSpan), 0)
    }
    text = spannableString
}

/**
 * Maps each TextAppearance to a style resource. The when has no else, so a new TextAppearance
 * value needs a branch here before this compiles.
 */
internal fun style(textAppearance: TextAppearance): Int = when (textAppearance) {
    TextAppearance.T05 -> R.style.Style_Paywall_TextAppearance_T05
    TextAppearance.T10 -> R.style.Style_Paywall_TextAppearance_T10
    TextAppearance.T10_BOLD -> R.style.Style_Paywall_TextAppearance_T10_Bold
    TextAppearance.T15 -> R.style.Prism_TextAppearance_T15
    TextAppearance.T20 -> R.style.Style_Paywall_TextAppearance_T20
    TextAppearance.T30 -> R.style.Style_Paywall_TextAppearance_T30
    TextAppearance.T40 -> R.style.Prism_TextAppearance_T40
    TextAppearance.T50 -> R.style.Prism_TextAppearance_T50
    TextAppearance.T60 -> R.style.Prism_TextAppearance_T60
    TextAppearance.T70 -> R.style.Style_Paywall_TextAppearance_T70
    TextAppearance.T80 -> R.style.Prism_TextAppearance_T80
    TextAppearance.T90 -> R.style.Prism_TextAppearance_T90
}
