/*
 * Displays text that, when it overflows collapseMaxLines, is cut to fit and followed by a tappable
 * label that toggles between collapsed and expanded display. setText stores the full text and the
 * caller's styles, then updateViewState lays the text out against the current width. It either
 * shows the text as is, or rebuilds it as shown text, a space and a label, with clickable and bold
 * spans on the label. Tapping the label flips currentCollapseState through
 * setCurrentCollapseState, which emits an event and lays the text out again, and onMeasure repeats
 * that layout on each measure pass.
 */
package com.evtetec.widget.expandabletext

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.evtetec.prism.R
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TypefaceStyle
import com.evtetec.widget.styleabletext.setText
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

private const val DEFAULT_MAX_LINES = 2

private const val SPACE = " "

open class ExpandableTextView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs) {

    var enableExpandableBehavior: Boolean = true

    private var fullText = SPACE
    /**
     * This label is appended while collapsed; it defaults to an ellipsis character and can be
     * replaced by the expandText attribute.
     */
    private var expandedLabel = "\u2026"
    private var collapsedLabel = SPACE
    var collapseMaxLines: Int = DEFAULT_MAX_LINES

    private var currentCollapseState: CollapseState = CollapseState.COLLAPSED

    val expandableTextViewEvent: Subject<ExpandableTextViewEvent> = PublishSubject.create()

    private var stylingInfos: List<StylingInfo> = emptyList()

    val clickStyling = Styling.Clickable(
        onClick = {
            when (currentCollapseState) {
                CollapseState.COLLAPSED -> expand()
                CollapseState.EXPANDED -> collapse()
            }
        }
    )

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it, R.styleable.ExpandableTextView, 0, 0
            )
            expandedLabel = typedArray.getString(R.styleable.ExpandableTextView_expandText) ?: expandedLabel
            // Without a collapseText attribute the expanded label becomes empty, replacing the
            // single-space default.
            collapsedLabel = typedArray.getString(R.styleable.ExpandableTextView_collapseText) ?: ""
            collapseMaxLines = typedArray.getInteger(R.styleable.ExpandableTextView_collapseMaxLines, DEFAULT_MAX_LINES)
            typedArray.recycle()
        }
    }

    /**
     * Lays out fullText with the view's paint, ellipsize mode and line spacing, stopping at
     * collapseMaxLines, so its line widths describe the collapsed block.
     */
    private fun buildStaticLayout(screenWidth: Int): StaticLayout {
        return StaticLayout.Builder
            .obtain(fullText, 0, fullText.length, paint, screenWidth)
            .setMaxLines(collapseMaxLines)
            .setIncludePad(false)
            .setEllipsize(ellipsize)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
    }

    private fun buildEllipsizedText(staticLayout: StaticLayout): CharSequence {
        var allLinesWidth = 0
        // Line widths are truncated to ints before summing; for example, lines of 300.7 and 280.2
        // px give 580.
        repeat(staticLayout.lineCount) {
            allLinesWidth += staticLayout.getLineWidth(it).toInt()
        }
        // This reserves room for the label: with 580 px of lines and a label measuring 20 px, the
        // text is ellipsized into 560 px as a single run.
        val availableWidth = allLinesWidth - paint.measureText(SPACE + expandedLabel)
        return TextUtils.ellipsize(fullText, paint, availableWidth, ellipsize)
    }

    private fun setCurrentCollapseState(value: CollapseState) {
        when (value) {
            // The event is emitted before the state changes and before any relayout, so
            // subscribers see it even when expandable behaviour is disabled.
            CollapseState.COLLAPSED -> expandableTextViewEvent.onNext(ExpandableTextViewEvent.CollapseTextView)
            CollapseState.EXPANDED -> expandableTextViewEvent.onNext(ExpandableTextViewEvent.ExpandTextView)
        }
        currentCollapseState = value
        if (enableExpandableBehavior) {
            updateViewState()
        }
    }

    private fun updateTextContent(displayText: String, actionText: String) {
        val modifiedText = "$displayText$SPACE$actionText"
        // The label span starts after the shown text and its joining space; for example, "Hello"
        // plus "more" gives "Hello more" with the span at 6, length 4.
        val expandableStyling = StylingInfo(clickStyling, displayText.length + 1, actionText.length)
        // Drop styles starting past the shown text and clamp the rest to its end.
        val builder =
            stylingInfos
                .asSequence()
                .filter { it.startIndex < displayText.length }
                .map {
                    // Over "Hello", a style at 3 with length 5 is clamped to length 2, while one
                    // starting at 5 has already been dropped.
                    it.copy(
                        length = if ((it.startIndex + it.length) > displayText.length) {
                            displayText.length - it.startIndex
                        } else {
                            it.length
                        }
                    )
                }
                .plus(expandableStyling)
                .plus(boldStylingInfo(displayText.length, actionText.length))
                .toList()
        (this as TextView).setText(modifiedText, builder)
    }

    /**
     * The start is offset by one to skip the joining space, matching the clickable span.
     */
    private fun boldStylingInfo(startIndex: Int, length: Int): StylingInfo =
        StylingInfo(Styling.TextStyle(TypefaceStyle.BOLD), startIndex + 1, length)

    /**
     * A plain pixel width carries no mode bits, so MeasureSpec.getSize leaves the default
     * measuredWidth as it is.
     */
    private fun updateViewState(widthMeasureSpec: Int = measuredWidth) {

        val staticLayout = buildStaticLayout(
            MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        )
        val ellipsizedText = buildEllipsizedText(staticLayout)

        // The labelled branches run only when the layout's text differs from fullText and fullText
        // is non-empty; otherwise the full text is shown with the caller's styles and no label.
        if (staticLayout.text.toString() != fullText && fullText.isNotEmpty()) {
            when (currentCollapseState) {
                CollapseState.COLLAPSED -> {
                    updateTextContent(ellipsizedText.toString(), expandedLabel)
                    return
                }
                CollapseState.EXPANDED -> {
                    // When expanded, all of fullText is shown, followed by the collapse label.
                    updateTextContent(fullText, collapsedLabel)
                    return
                }
            }
        }

        setTextWithStyles()
    }

    fun collapse() {
        setCurrentCollapseState(CollapseState.COLLAPSED)
    }

    fun events(): Observable<ExpandableTextViewEvent> {
        // distinctUntilChanged drops repeats, so calling collapse() twice emits one
        // CollapseTextView here, while the public subject itself still receives both.
        return expandableTextViewEvent.hide().distinctUntilChanged()
    }

    fun expand() {
        setCurrentCollapseState(CollapseState.EXPANDED)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (enableExpandableBehavior) {
            // Update the expandable state with the measured width so wrap_content fits the shown text.
            updateViewState(widthMeasureSpec)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setText(text: String, textStyles: List<StylingInfo> = emptyList()) {
        fullText = text
        stylingInfos = textStyles
        if (enableExpandableBehavior) {
            updateViewState()
        } else {
            setTextWithStyles()
        }
        // The accessibility description always holds the full text, not the shortened display.
        contentDescription = text
    }

    fun setTextWithStyles() {
        if (stylingInfos.isEmpty()) {
            // Without styles the plain TextView setter is used; otherwise the styleabletext
            // extension applies the spans.
            super.setText(fullText)
        } else {
            (this as TextView).setText(fullText, stylingInfos)
        }
    }

    enum class CollapseState {
        EXPANDED,
        COLLAPSED
    }
}
