/*
 * Maps text modules into PrismTextData, deriving alignment, text appearance and margins from the
 * module's TextStyle. label takes its text from the title or, failing that, the plaintext.
 * decoratedLabel uses only plaintext and also builds a SpannableStringBuilder through buildSpans.
 * buildSpans parses the text as HTML, sets a whole-text appearance span, then applies the module's
 * links and styling decorations through addDecoration. Both paths strip price placeholders for
 * display and keep a second copy in which those placeholders are swapped for SKU placeholders.
 */
package com.evtetec.commerce.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import com.evtetec.api.commerce.model.module.LabelDecoration
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.data.PrismTextData
import com.evtetec.commerce.prism.components.data.enums.TextAlign
import com.evtetec.commerce.prism.components.data.enums.TextAppearance
import com.evtetec.libCommerce.R
import com.evtetec.model.core.ProductPackage

/**
 * Applies at most one span per decoration over [start, start + length). A non-blank url wins over
 * any style; after that come bold, italic and emphasis colour. Any other style leaves the text
 * unchanged. The range must fit inside the text, since setSpan rejects offsets beyond its length.
 * The builder it was given is mutated in place and returned.
 */
private fun addDecoration(
    labelString: SpannableStringBuilder,
    decoration: LabelDecoration,
    context: Context
): SpannableStringBuilder {
    return if (!decoration.url.isNullOrBlank()) {
        val urlSpan = URLSpan(decoration.url)
        labelString.setSpan(
            urlSpan,
            decoration.start,
            decoration.start + decoration.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        labelString
    } else if (decoration.style == "bold") {
        labelString.setSpan(
            StyleSpan(Typeface.BOLD),
            decoration.start,
            decoration.start + decoration.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        labelString
    } else if (decoration.style == "italic") {
        labelString.setSpan(
            StyleSpan(Typeface.ITALIC),
            decoration.start,
            decoration.start + decoration.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        labelString
    } else if (decoration.style == "color" && decoration.value == "emphasis") {
        labelString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.text_emphasis)),
            decoration.start,
            decoration.start + decoration.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        labelString
    } else {
        labelString
    }
}

/**
 * This will build a list of spans allowing the label to use the proper urls, text formatting,
 * and styling on any section of the label text
 * @param defaultTextAppearance: The text appearance applied to the whole text, if any.
 */
fun Module.buildSpans(
    text: String,
    defaultTextAppearance: TextAppearance?,
    context: Context
): SpannableStringBuilder? {
    // Empty text yields no spannable at all, so decoratedLabel passes null on when plaintext is
    // missing.
    if (text.isEmpty()) return null

    // Parse the HTML text and build the text span chain
    val textString = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Decoration offsets index this parsed text, so markup tags in the source string do not count
    // toward start or length.
    val labelSpan = SpannableStringBuilder(textString)

    // The base appearance covers the whole text, and decorations then add their own spans over
    // sub-ranges; a null appearance leaves only the decorations.
    defaultTextAppearance?.let {
        labelSpan.setSpan(
            TextAppearanceSpan(context, style(it)),
            0,
            labelSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Links go first, then styling. Both lists share addDecoration, so a styling entry that
    // carries a url also becomes a link.
    links.forEach { decoration ->
        addDecoration(labelSpan, decoration, context)
    }

    styling.forEach { decoration ->
        addDecoration(labelSpan, decoration, context)
    }

    return labelSpan
}

fun Module.decoratedLabel(
    context: Context,
    products: List<ProductPackage>,
    firstItem: Boolean
): PrismTextData {
    // Example: plaintext "{monthlyPrice}/mo" with a first purchaseable product whose monthlySku is
    // "m1" gives "{m1}/mo" here and "/mo" as text. With no purchaseable product, the placeholders
    // stay.
    val sku = plaintext?.withSkus(products.firstOrNull { it.purchaseable }) ?: ""
    val text = plaintext?.getWithoutMarkup() ?: ""
    val textAppearance = textAppearance()

    // The spannable is built from the SKU-substituted string, not from text, so decoration offsets
    // count the SKU placeholders. partOfGroup is always false here.
    return PrismTextData(
        text = text,
        textAlign = when (TextStyle.fromValue(style)) {
            // Only subheadlines align left; every other style is centred.
            TextStyle.SUBHEADLINE -> TextAlign.LEFT
            else -> TextAlign.CENTER
        },
        textAppearance = textAppearance,
        topMargin = labelTopMargin(),
        bottomMargin = labelBottomMargin(),
        textWithReplacements = sku,
        spannableStringBuilder = buildSpans(
            plaintext?.withSkus(products.firstOrNull { it.purchaseable }) ?: "",
            textAppearance(),
            context
        ),
        actionUrl = action?.url,
        toggleOption = compatibleToggleIdentifiers.firstOrNull(),
        firstItem = firstItem,
        partOfGroup = false,
    )
}

/**
 * Title is preferred over plaintext for both text and sku, so the two fields come from the same
 * source. Unlike decoratedLabel, this builds no spans.
 */
fun Module.label(
    products: List<ProductPackage>,
    firstItem: Boolean,
    partOfGroup: Boolean = false
): PrismTextData {
    val sku = title?.withSkus(products.firstOrNull { it.purchaseable })
        ?: plaintext?.withSkus(products.firstOrNull { it.purchaseable })
        ?: ""
    val text = title?.getWithoutMarkup() ?: plaintext?.getWithoutMarkup() ?: ""
    val textAppearance: TextAppearance = textAppearance()
    return PrismTextData(
        text = text,
        textAlign = when (TextStyle.fromValue(style)) {
            TextStyle.SUBHEADLINE -> TextAlign.LEFT
            else -> TextAlign.CENTER
        },
        textAppearance = textAppearance,
        actionUrl = action?.url,
        topMargin = labelTopMargin(),
        bottomMargin = labelBottomMargin(),
        textWithReplacements = sku,
        toggleOption = compatibleToggleIdentifiers.firstOrNull(),
        firstItem = firstItem,
        partOfGroup = partOfGroup
    )
}

/**
 * The margin lookups and textAppearance all go through TextStyle.fromValue, which throws
 * NoSuchElementException for a style string that no entry matches.
 */
fun Module.labelBottomMargin(): Float {
    return when (TextStyle.fromValue(style)) {
        TextStyle.TITLE -> 8F
        TextStyle.SUBTITLE -> 8F
        TextStyle.BUTTON_HEADER -> 0F
        TextStyle.SUBHEADLINE -> 4F
        TextStyle.EMBEDDED_SUBTITLE -> 8F
        TextStyle.HEADLINE -> 8F
        TextStyle.ALT_HEADLINE -> 8F
        TextStyle.ALT_BUTTON_HEADER -> 8F
        TextStyle.LEGAL -> 8F
        TextStyle.CALLOUT -> 0F
        TextStyle.CAPTION_2 -> 8F
    }
}

/**
 * Together with labelBottomMargin this gives, for example, title 16 top and 8 bottom, callout 8
 * and 0, buttonHeader 0 and 0.
 */
fun Module.labelTopMargin(): Float {
    return when (TextStyle.fromValue(style)) {
        TextStyle.TITLE -> 16F
        TextStyle.SUBTITLE -> 0F
        TextStyle.BUTTON_HEADER -> 0F
        TextStyle.SUBHEADLINE -> 0F
        TextStyle.EMBEDDED_SUBTITLE -> 16F
        TextStyle.HEADLINE -> 16F
        TextStyle.ALT_HEADLINE -> 16F
        TextStyle.ALT_BUTTON_HEADER -> 8F
        TextStyle.LEGAL -> 8F
        TextStyle.CALLOUT -> 8F
        TextStyle.CAPTION_2 -> 8F
    }
}

/**
 * Maps each TextAppearance to its style resource. The when is exhaustive, so a new enum entry will
 * not compile until it is mapped here.
 */
private fun style(it: TextAppearance): Int {
    return when (it) {
        TextAppearance.T05 -> R.style.Style_Paywall_TextAppearance_T05
        TextAppearance.T05_BOLD -> R.style.Style_Paywall_TextAppearance_T05_Bold
        TextAppearance.T05_ALTERNATIVE -> R.style.Style_Paywall_TextAppearance_T05_Alternative
        TextAppearance.T10 -> R.style.Style_Paywall_TextAppearance_T10
        TextAppearance.T10_BOLD -> R.style.Style_Paywall_TextAppearance_T10_Bold
        TextAppearance.T15 -> R.style.Style_Paywall_TextAppearance_T15
        TextAppearance.T20 -> R.style.Style_Paywall_TextAppearance_T20
        TextAppearance.T30 -> R.style.Style_Paywall_TextAppearance_T30
        TextAppearance.T40 -> R.style.Prism_TextAppearance_T40
        TextAppearance.T50 -> R.style.Prism_TextAppearance_T50
        TextAppearance.T60 -> R.style.Prism_TextAppearance_T60
        TextAppearance.T70 -> R.style.Style_Paywall_TextAppearance_T70
        TextAppearance.T80 -> R.style.Prism_TextAppearance_T80
        TextAppearance.T90 -> R.style.Prism_TextAppearance_T90
    }
}

//region Helpers

private fun Module.textAppearance(): TextAppearance {
    // Example: headline maps to T50, which buildSpans then resolves through style() to
    // Prism_TextAppearance_T50.
    return when (TextStyle.fromValue(style)) {
        TextStyle.TITLE -> TextAppearance.T70
        TextStyle.SUBTITLE -> TextAppearance.T20
        TextStyle.BUTTON_HEADER -> TextAppearance.T10
        TextStyle.SUBHEADLINE -> TextAppearance.T10
        TextStyle.EMBEDDED_SUBTITLE -> TextAppearance.T20
        TextStyle.HEADLINE -> TextAppearance.T50
        TextStyle.ALT_HEADLINE -> TextAppearance.T40
        TextStyle.ALT_BUTTON_HEADER -> TextAppearance.T20
        TextStyle.LEGAL -> TextAppearance.T05
        TextStyle.CALLOUT -> TextAppearance.T30
        TextStyle.CAPTION_2 -> TextAppearance.T05_BOLD
    }
}
//endregion
