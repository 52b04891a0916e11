package com.evtetec.widget.styleabletext

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import java.util.Locale

private const val DEFAULT_BULLET_RADIUS = 4
private const val DEFAULT_GAP_WIDTH = 2
private const val RANGE_HIGH_END = 9
private const val RANGE_LOW_END = 1
const val UNSPECIFIED_COLOR = -1

/**
 * Transforms text into a rich text representation
 *
 * @param text The unstyled text source
 * @param stylingData The styling Array
 */
fun TextView.setText(
    text: CharSequence,
    vararg stylingData: StylingInfo,
) {
    // Same as the list overload; a call with no styling sets the text as it is.
    setText(text, stylingData.toList())
}

/**
 * Transforms text into a rich text representation
 *
 * @param text The unstyled text source
 * @param stylingData The styling List
 */
fun TextView.setText(
    text: CharSequence,
    stylingData: List<StylingInfo>,
) {
    var textString = text
    // Case changes rewrite characters, while everything else becomes a span over the rewritten
    // text.
    val (caseTransformations, otherSpannableStyling) = stylingData.partition { it.styling is Styling.TextCase }

    // Apply all case changes to the string before applying the spans to ensure the span index positions do not become stale
    caseTransformations.forEach { styleData ->
        if (isValid(textString, styleData.startIndex, styleData.length)) {
            // Uppercasing with Locale.ROOT can change length (for example "ß" becomes "SS"), which
            // would shift later ranges; invalid ranges are just skipped.
            textString = applyCaseChanges(textString, styleData)
        }
    }

    // Avoid creating the spannable text if there's no styling spans to be set
    if (stylingData.isEmpty()) {
        setText(textString)
        return
    }

    // SpannableString for small batches of styling, SpannableStringBuilder for larger ones.
    val spannableSegment =
        if (stylingData.size in RANGE_LOW_END..RANGE_HIGH_END) SpannableString(textString) else SpannableStringBuilder(textString)

    // Each range is checked against the case-transformed text; invalid entries are silently
    // dropped.
    otherSpannableStyling.forEach { styleData ->
        if (isValid(textString, styleData.startIndex, styleData.length)) {
            spannableSegment.setSpan(
                stylingSpan(styleData.styling, this),
                styleData.startIndex,
                styleData.startIndex + styleData.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    // SPANNABLE buffer type keeps the spans editable so clickable spans and the spannable factory
    // work.
    setText(spannableSegment, TextView.BufferType.SPANNABLE)
}

/**
 * Applies case changes to string ahead of time, but only if styling data is Styling.TextCase and is valid
 *
 * @param toBeUpdated The CharSequence to be updated
 * @param stylingInfo  The styling data object, provides the start index, end index and styling
 */
private fun applyCaseChanges(
    toBeUpdated: CharSequence,
    stylingInfo: StylingInfo,
): CharSequence {
    // Smart cast; callers must only pass TextCase styling or this throws ClassCastException.
    stylingInfo.styling as Styling.TextCase
    val transformedPortion =
        with(stylingInfo) {
            toBeUpdated
                .subSequence(startIndex, startIndex + length)
                .toString()
                .let {
                    if ((styling as Styling.TextCase).case == Case.UPPERCASE) {
                        it.uppercase(Locale.ROOT)
                    } else {
                        it.lowercase(Locale.ROOT)
                    }
                }
        }

    return with(stylingInfo) {
        // The untouched parts of the original text are kept and the range is replaced with its
        // transformed copy.
        toBeUpdated.replaceRange(startIndex, startIndex + length, transformedPortion)
    }
}

/**
 * Checks if a CharSequence and its range is valid for styling.
 * @param text The CharSequence to be validated.
 * @param start The starting index.
 * @param length The length of the text segment.
 * @return True if the text and its range are valid, false otherwise.
 */
private fun isValid(
    text: CharSequence,
    start: Int,
    length: Int,
): Boolean =
    length > 0 &&
        start >= 0 &&
        start < text.length &&
        start + length <= text.length

/**
 * Creates the span object that renders the given styling.
 */
@SuppressLint("ResourceType")
private fun stylingSpan(styling: Styling, textView: TextView): Any =
    when (styling) {
        is Styling.Color -> ForegroundColorSpan(styling.color)

        is Styling.BackgroundColor -> BackgroundColorSpan(styling.color)

        is Styling.Scale -> RelativeSizeSpan(styling.factor)

        is Styling.Font ->
            DtciTypefaceSpan(
                ResourcesCompat.getFont(textView.context, styling.font),
            )

        is Styling.TextStyle ->
            when (styling.typefaceStyle) {
                TypefaceStyle.ITALIC -> StyleSpan(Typeface.ITALIC)
                TypefaceStyle.BOLD -> StyleSpan(Typeface.BOLD)
                TypefaceStyle.UNDERLINE -> UnderlineSpan()
                TypefaceStyle.STRIKE_THROUGH -> StrikethroughSpan()
            }

        is Styling.TextAppearance ->
            TextAppearanceSpan(
                textView.context,
                styling.textAppearance,
            )

        is Styling.Clickable -> {
            // Without a movement method ClickableSpans receive no touch events; an existing one is
            // left in place.
            if (textView.movementMethod == null) {
                textView.movementMethod = LinkMovementMethod()
            }

            DtciClickableSpan(
                linkColor = styling.linkColor,
                enableUnderline = styling.enableUnderline,
                bold = styling.bold,
            ) { styling.onClick(it) }
        }

        is Styling.Spacing -> DtciLetterSpacingSpan(styling.spacing)

        is Styling.BulletPoint ->
            if (styling.drawBullet != null) {
                // A null drawBullet falls back to the default circular bullet.
                DtciBulletPointSpan(styling.bulletColor, styling.gapWidth, styling.drawBullet)
            } else {
                DtciBulletPointSpan(styling.bulletColor, styling.gapWidth)
            }

        // Case changes are applied to the text itself, so no real span is needed
        is Styling.TextCase -> NoOpSpan()
    }
