package com.solrotix.fantasy.media.dss.espn

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.solrotix.fantasy.lm.R
import com.solrotix.utilities.TimeHelper
import com.solrotix.widgets.fontable.EspnFontableTextView

import java.util.concurrent.TimeUnit

/**
 * Displays a short label, optionally with a live icon, on a colored background.
 */

class BugView : FrameLayout {

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation and
     * code use.
     */
    @JvmOverloads constructor(pContext: Context, pAttrs: AttributeSet? = null, pDefStyleAttr: Int = 0) : super(pContext, pAttrs, pDefStyleAttr) {
        customInit(pContext, pAttrs)
    }

    private fun customInit(context: Context, attrs: AttributeSet?) {
        // The layout must be inflated first, because every lookup of xBugTextView below depends on
        // it.
        LayoutInflater.from(context).inflate(R.layout.bugview_widget_main_layout, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BugView)
        // The indices 0 to 3 are read positionally and must follow the attribute order in
        // R.styleable.BugView.
        val bgColor = typedArray.getColor(0
                , ContextCompat.getColor(context, R.color.bugview_default_background))

        val bugText = typedArray.getString(2)
        val bugTextColor = typedArray.getColor(3
                , ContextCompat.getColor(context, R.color.bugview_text_default_color))

        val bugLiveIcon = typedArray.getBoolean(1, false)

        // The typed array is recycled only after all four values have been read.
        typedArray.recycle()

        initTextView(bugText, bugTextColor, bugLiveIcon)
        setUpBackgroundColor(bgColor)
    }

    fun displayLiveIcon(pLiveIcon: Boolean) {
        if (pLiveIcon) {
            // Only the left drawable slot holds the live icon.
            findViewById<EspnFontableTextView>(R.id.xBugTextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_drawable_bug_icon, 0, 0, 0)
        } else {
            // setCompoundDrawables with all nulls clears any icon that was set earlier.
            findViewById<EspnFontableTextView>(R.id.xBugTextView).setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Set the size of the text of the widget
     *
     * @param pSize as integer for the size of the textview text
     */
    fun setTextSize(pSize: Int) {
        val xBugTextView = findViewById<EspnFontableTextView>(R.id.xBugTextView)
        xBugTextView.textSize = pSize.toFloat()
    }

    /**
     * Method that set the text represented by the TextView
     *
     * @param pTextChain it is a string that represent the text that we want display in the TextView
     */
    fun setText(pTextChain: String?) {
        // The result of takeIf is discarded, so empty or null text is still assigned below.
        this.takeIf { !TextUtils.isEmpty(pTextChain) }
        val xBugTextView = findViewById<EspnFontableTextView>(R.id.xBugTextView)
        xBugTextView.text = pTextChain
    }

    /**
     * Method that set the text represented by the TextView
     *
     * @param pDuration   the duration in seconds
     * @param pTimeFormat a String that represent the time format with which will be displayed the text
     */
    fun setText(pDuration: Long, pTimeFormat: String) {
        val xBugTextView = findViewById<EspnFontableTextView>(R.id.xBugTextView)
        // Seconds are converted to milliseconds for TimeHelper, so 90 becomes 90000.
        xBugTextView.text = TimeHelper.stringForTime(TimeUnit.SECONDS.toMillis(pDuration), pTimeFormat)
    }

    /**
     * Set the text color of the BugView widget
     *
     * @param pColorText a color resource as integer to be applied
     */
    fun setTextColor(@ColorRes pColorText: Int) {
        // Takes a color resource id, not an ARGB value, unlike setUpBackgroundColor.
        findViewById<EspnFontableTextView>(R.id.xBugTextView).setTextColor(resources.getColor(pColorText))
    }

    /**
     * Method that set the text in the TextView of the view
     *
     * @param pText the String that it  will be assigned to the TextView
     */
    private fun initTextView(pText: String?, pTextColor: Int, pLiveIcon: Boolean) {
        findViewById<EspnFontableTextView>(R.id.xBugTextView).apply {
            text = pText
            // Both XML text and text set later are shown in upper case.
            isAllCaps = true
            this.setTextColor(pTextColor)
        }
        displayLiveIcon(pLiveIcon)
    }

    /**
     * Method that set the background color of the TextView
     *
     * @param pBackgroundColor an Integer that represent the color to be set in the Background of the TextView
     */
    fun setUpBackgroundColor(pBackgroundColor: Int) {
        (findViewById<EspnFontableTextView>(R.id.xBugTextView).background.mutate() as GradientDrawable).setColor(pBackgroundColor)
    }
}
