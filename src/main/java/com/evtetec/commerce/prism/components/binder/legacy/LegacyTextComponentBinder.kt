/*
 * Binds styled text card data. The text is parsed as HTML, a font is picked from fontType and
 * loaded through a callback, the size is set in sp, alignment is mapped from TextAlign, and the
 * top and bottom margins are converted from dp to pixels. Clicks on the text go through
 * ActionObservables.actionObservable. applyMargins casts the text view's layout params to
 * ConstraintLayout.LayoutParams, so the view must sit in a ConstraintLayout or updateLayoutParams
 * throws a ClassCastException.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams
import com.evtetec.commerce.prism.components.ActionObservables
import com.evtetec.commerce.prism.components.data.enums.TextAlign
import com.evtetec.commerce.prism.components.data.legacy.LegacyTextData
import com.evtetec.libCommerce.R
import com.evtetec.libCommerce.databinding.CommerceTextViewBinding
import com.evtetec.log.DevLog
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentViewBinder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class LegacyTextComponentBinder(view: View) :
        ComponentViewBinder<LegacyTextData> {

    private val binding = CommerceTextViewBinding.bind(view)

    /**
     * getFont is given a null handler, so the callback runs on the main thread. The typeface is
     * set only when retrieval succeeds. On failure the reason code is logged and the current
     * typeface stays.
     */
    private fun applyFont(textView: TextView, context: Context, fontResourceCode: Int) {
        val callback = object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(typeface: Typeface) {
                textView.setTypeface(typeface)
            }

            override fun onFontRetrievalFailed(reason: Int) {
                DevLog.error("Failed to retrieve font: {$reason}")
            }
        }

        ResourcesCompat.getFont(
                context,
                fontResourceCode,
                callback,
                null
        )
    }

    override fun bind(cardData: ComponentData<LegacyTextData>): Observable<ComponentAction> {
        binding.text.text = HtmlCompat.fromHtml(cardData.detail.text, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // This when is used as an expression, so it must cover every CommerceFontType; adding an
        // enum value fails compilation until a branch is added here.
        val fontResourceId = when (cardData.detail.fontType) {
            LegacyTextData.CommerceFontType.ROBOTO_BLACK -> R.font.roboto_black
            LegacyTextData.CommerceFontType.ROBOTO_BOLD -> R.font.roboto_bold
            LegacyTextData.CommerceFontType.ROBOTO_REGULAR -> R.font.roboto_regular
            LegacyTextData.CommerceFontType.ROBOTO_MEDIUM -> R.font.roboto_medium
            LegacyTextData.CommerceFontType.ROBOTO -> R.font.roboto
        }
        applyFont(binding.text, binding.root.context, fontResourceId)

        // The Float size is read as scaled pixels, so it grows with the user's font-size setting.
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardData.detail.textSize)

        // LEFT and RIGHT map to text start and end, which follow the text direction, so LEFT
        // aligns to the right edge in right-to-left text.
        when (cardData.detail.textAlign) {
            TextAlign.LEFT -> binding.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            TextAlign.CENTER -> binding.text.textAlignment = View.TEXT_ALIGNMENT_CENTER
            TextAlign.RIGHT -> binding.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }

        applyMargins(cardData.detail, binding.text)

        return binding.text
                .clicks()
                .flatMap { textClickSource(cardData, it) }
    }

    /**
     * Example: a topMargin of 8.5 at density 1.5 gives 12.75 pixels, which toInt truncates to 12.
     * The left and right margins are always reset to 0.
     */
    private fun applyMargins(commerceTextData: LegacyTextData, text: TextView) {
        val topMarginPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                commerceTextData.topMargin,
                binding.root.resources.displayMetrics
        )

        val bottomMarginPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                commerceTextData.bottomMargin,
                binding.root.resources.displayMetrics
        )

        text.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, topMarginPixels.toInt(), 0, bottomMarginPixels.toInt())
        }
    }

    companion object {
        /**
         * The click's Unit is ignored; the action depends only on the captured card data.
         */
        private fun textClickSource(
                data: ComponentData<LegacyTextData>,
                @Suppress("UNUSED_PARAMETER") unit: Unit
        ): Observable<ComponentAction> = ActionObservables.actionObservable(data.detail, data)
    }
}
