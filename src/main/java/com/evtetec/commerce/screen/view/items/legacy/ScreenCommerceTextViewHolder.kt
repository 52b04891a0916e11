/*
 * Binds one styled text item. The item's HTML text is parsed into a single text view, and then a
 * font, an sp text size, an alignment and dp top and bottom margins are applied from the
 * CommerceTextData. An optional event is wired to the same view. Fonts load through a callback, so
 * the typeface may arrive after bind returns. Event subscriptions live in compositeDisposable and
 * are dropped in unbind.
 */
package com.evtetec.commerce.screen.view.items.legacy

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.evtetec.commerce.screen.view.CommerceTextData
import com.evtetec.commerce.screen.view.ScreenViewHolder
import com.evtetec.commerce.screen.view.ScreenViewHolderItemData
import com.evtetec.commerce.screen.view.TextAlign
import com.evtetec.commerce.screen.view.setupEvents
import com.evtetec.libCommerce.R
import io.reactivex.disposables.CompositeDisposable
import com.evtetec.log.DevLog

class ScreenCommerceTextViewHolder(
    itemView: View
) : ScreenViewHolder<CommerceTextData>(itemView) {

    val compositeDisposable = CompositeDisposable()

    private fun applyFont(textView: TextView, context: Context, fontResourceCode: Int) {
        // With a null handler the callback runs on the UI thread; on failure the reason code is
        // only logged and the view keeps its previous typeface.
        ResourcesCompat.getFont(
            context,
            fontResourceCode,
            object : ResourcesCompat.FontCallback() {
                override fun onFontRetrievalFailed(reason: Int) {
                    DevLog.error("Failed to retrieve font: {$reason}")
                }

                override fun onFontRetrieved(typeface: Typeface) {
                    textView.typeface = typeface
                }
            },
            null
        )
    }

    private fun applyMargins(commerceTextData: CommerceTextData, text: TextView) {
        // Margins arrive in dp and are converted with the display density, e.g. 2.5 dp at density
        // 3.0 gives 7.5 px, which toInt below truncates to 7.
        val topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            commerceTextData.topMargin,
            itemView.resources.displayMetrics
        )

        val bottomMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            commerceTextData.bottomMargin,
            itemView.resources.displayMetrics
        )

        val params = text.layoutParams as ConstraintLayout.LayoutParams
        // Left and right margins are set to 0 on every bind; the cast above throws
        // ClassCastException unless the text view sits in a ConstraintLayout.
        params.setMargins(0,
            topMargin.toInt(),
            0,
            bottomMargin.toInt()
        )
        text.layoutParams = params
    }

    override fun bind(itemData: ScreenViewHolderItemData<CommerceTextData>) {
        val text = itemView.findViewById<TextView>(R.id.text)

        // Legacy mode parses the markup into a Spanned, so tags in the text become styling rather
        // than literal characters.
        text.text = HtmlCompat.fromHtml(itemData.screenItem.text, HtmlCompat.FROM_HTML_MODE_LEGACY)

        when (itemData.screenItem.fontType) {
            CommerceTextData.CommerceFontType.ROBOTO_REGULAR -> {
                applyFont(text, itemView.context, R.font.roboto_regular)
            }
            CommerceTextData.CommerceFontType.ROBOTO_BLACK -> {
                applyFont(text, itemView.context, R.font.roboto_black)
            }
            CommerceTextData.CommerceFontType.ROBOTO_MEDIUM -> {
                applyFont(text, itemView.context, R.font.roboto_medium)
            }
            CommerceTextData.CommerceFontType.ROBOTO_BOLD -> {
                applyFont(text, itemView.context, R.font.roboto_bold)
            }
            CommerceTextData.CommerceFontType.ROBOTO -> {
                applyFont(text, itemView.context, R.font.roboto)
            }
        }

        // Because the unit is sp, the size also scales with the user's font-size setting.
        text.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            itemData.screenItem.textSize.toFloat()
        )

        // Start and end follow the layout direction, so LEFT maps to the right edge in
        // right-to-left locales.
        when (itemData.screenItem.textAlign) {
            TextAlign.LEFT -> {
                text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
            TextAlign.RIGHT -> {
                text.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
            TextAlign.CENTER -> {
                text.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }

        applyMargins(itemData.screenItem, text)

        // Without an event, no click handling is set up for this view.
        itemData.screenItem.event?.let { event ->
            setupEvents(
                event = event,
                eventView = itemView.findViewById(R.id.text),
                intentSubject = itemData.intentSubject,
                compositeDisposable = compositeDisposable
            )
        }
    }

    override fun unbind() {
        compositeDisposable.clear()
    }
}
