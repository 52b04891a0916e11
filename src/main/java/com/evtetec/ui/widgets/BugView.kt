/*
 * A label widget that inflates one TextView into this frame and styles it from XML attributes:
 * background color, text, text color and a live icon. It can also show a duration as clock text.
 * The constructor reads all attributes first, then applies text, color and icon, then the
 * background color. Later setters all change the same TextView. Durations go through setText(Long,
 * String), which turns seconds into milliseconds for stringForTime.
 */
package com.evtetec.ui.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.evtetec.common.R
import com.evtetec.common.databinding.BugviewWidgetMainLayoutBinding
import com.evtetec.extensions.showOrGone
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

const val TIMER_FORMAT_WITH_HOUR = "%d:%02d:%02d"
const val TIMER_FORMAT_MINUTES_WITH_ONE_DIGIT = "%d:%02d"
const val TIMER_FORMAT_MINUTES_WITH_TWO_DIGITS = "%02d:%02d"
/**
 * Returned for any duration of zero or less, whatever format was asked for.
 */
const val DEFAULT_TIMER_ZEROED = "0:00"

class BugView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val bugTextView: TextView

    init {
        // Passing true attaches the inflated layout to this frame; only its text view is kept.
        bugTextView = BugviewWidgetMainLayoutBinding.inflate(LayoutInflater.from(context), this, true).bugTextView

        val a = context.obtainStyledAttributes(attrs, R.styleable.BugView)
        val textBackground = a.getColor(R.styleable.BugView_bugBackgroundColor, context.getColor(R.color.bugview_default_background))
        val bugText = a.getString(R.styleable.BugView_bugText)
        val colorText = a.getColor(R.styleable.BugView_bugTextColor, context.getColor(R.color.bugview_text_default_color))
        val liveIcon = a.getBoolean(R.styleable.BugView_bugLiveIcon, false)
        // Every value is read before recycling, because a recycled TypedArray must not be read
        // again.
        a.recycle()

        initTextView(bugText, colorText, liveIcon)
        // Runs after inflation because it tints the background of the inflated text view.
        setUpBackgroundColor(textBackground)
    }

    private fun initTextView(text: String?, textColor: Int, liveIcon: Boolean) {
        bugTextView.run {
            this.text = text
            isAllCaps = true
            setTextColor(textColor)
        }
        displayLiveIcon(liveIcon)
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 3725000 ms gives 3725 s, 5
     * seconds, 62 % 60 = 2 minutes and 1 hour, so "1:02:05". With no hours, 125000 ms gives "2:05"
     * for the one-digit format and "02:05" for any other format string. Once hours are above zero
     * the hour format is used, whatever was passed.
     */
    private fun stringForTime(timeMs: Long, timeFormat: String): String {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        if (timeMs <= 0) {
            return DEFAULT_TIMER_ZEROED
        }
        var totalSeconds = TimeUnit.MILLISECONDS.toSeconds(timeMs)
        val seconds = totalSeconds % TimeUnit.MINUTES.toSeconds(1)
        totalSeconds /= 60
        val minutes = totalSeconds % TimeUnit.HOURS.toMinutes(1)
        totalSeconds /= 60
        val hours = totalSeconds

        return if (hours > 0) {
            formatBuilder.setLength(0)
            formatter.format(TIMER_FORMAT_WITH_HOUR, hours, minutes, seconds).toString()
        } else {
            if (timeFormat == TIMER_FORMAT_MINUTES_WITH_ONE_DIGIT) {
                formatBuilder.setLength(0)
                return formatter.format(TIMER_FORMAT_MINUTES_WITH_ONE_DIGIT, minutes, seconds).toString()
            }

            formatBuilder.setLength(0)
            formatter.format(TIMER_FORMAT_MINUTES_WITH_TWO_DIGITS, minutes, seconds).toString()
        }
    }

    /**
     * True puts the icon at the start edge at its own size; false clears all four compound
     * drawables.
     */
    fun displayLiveIcon(liveIcon: Boolean) {
        if (liveIcon) {
            bugTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_drawable_bug_icon, 0, 0, 0)
        } else {
            bugTextView.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * The same flag drives the live icon, showOrGone and the base activated state, so the three
     * stay in step.
     */
    override fun setActivated(activated: Boolean) {
        displayLiveIcon(activated)
        showOrGone(activated)
        super.setActivated(activated)
    }

    fun setText(textChain: String?) {
        TextUtils.isEmpty(textChain)
        bugTextView.text = textChain
    }

    /**
     * Takes a color resource id and resolves it. The constructor path instead passes an already
     * resolved color.
     */
    fun setTextColor(colorText: Int) {
        bugTextView.setTextColor(context.getColor(colorText))

    }

    fun setTextSize(size: Int) {
        // The TextView textSize setter reads the value in sp.
        bugTextView.textSize = size.toFloat()
    }

    fun setUpBackgroundColor(color: Int) {
        // Mutating first means the new color does not change other views that share this
        // drawable's state. A background that is not a GradientDrawable is left as it is.
        val backgroundDrawable = bugTextView.background.mutate()
        val shape = backgroundDrawable as? GradientDrawable
        shape?.setColor(color)
    }

    fun setText(durationInSeconds: Long, timeFormat: String) {
        bugTextView.text = stringForTime(TimeUnit.SECONDS.toMillis(durationInSeconds), timeFormat)
    }
}
