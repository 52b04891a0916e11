package com.melrolio.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evtetec.extensions.showOrGone
import kotlinx.android.synthetic.main.bugview_widget_main_layout.view.*

class BugView
/**
 * @param context  Used to initialize widget and create an instance of widget
 * @param attrs    Tells the view which resources to reference to determine how to draw
 */
@JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    // The layout is inflated first so bugTextView exists before attributes are applied.
    init {

        LayoutInflater.from(context).inflate(R.layout.bugview_widget_main_layout, this, true)

        // Missing attributes fall back to the default colours, no text and no live icon.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BugView)

        val backgroundColor: Int = typedArray.getColor(R.styleable.BugView_bugBackgroundColor,
                ContextCompat.getColor(context, R.color.bugview_default_background))

        val bugText = typedArray.getString(R.styleable.BugView_bugText)

        val textColor: Int = typedArray.getColor(R.styleable.BugView_bugTextColor, context.getColor(R.color.bugview_text_default_color))

        val liveIcon: Boolean = typedArray.getBoolean(R.styleable.BugView_bugLiveIcon, false)

        // The typed array is recycled only after every attribute has been read from it.
        typedArray.recycle()

        bugTextView.text = bugText
        bugTextView.isAllCaps = true
        bugTextView.setTextColor(textColor)
        setLiveIconVisible(liveIcon)
        setUpBackgroundColor(backgroundColor)
    }

    //region Private Methods

    internal fun setLiveIconVisible(isLive: Boolean) {

        when (isLive) {

            // Takes a drawable resource id and sizes the icon to its intrinsic bounds.
            true -> // Set icon to left of bug view text
                bugTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_drawable_bug_icon, 0, 0, 0)
            false ->

                // Remove icon from bug view
                bugTextView.setCompoundDrawables(null, null, null, null)
        }
    }

    // Activation drives three things at once: the live icon, the view's visibility (shown or gone)
    // and the activated state.
    override fun setActivated(activated: Boolean) {
        setLiveIconVisible(activated)
        showOrGone(activated)
        super.setActivated(activated)
    }
    //endregion

    //region Set Methods

    /**
     * Sets the bug view's text to displayed string.
     *
     * @param textChain String to be displayed by widget
     */
    fun setText(textChain: String?) {
        val hasText = !TextUtils.isEmpty(textChain)
        bugTextView.text = textChain
    }

    /**
     * Sets the color of the bug view's text
     *
     * @param colorText Color resource
     */
    fun setTextColor(colorText: Int) {
        // Takes a colour resource id rather than a colour value, unlike the text colour attribute
        // applied in init.
        bugTextView.setTextColor(ContextCompat.getColor(context, colorText))
    }

    /**
     * Set the size of the bug view's text in SP
     *
     * @param size Size in integer
     */
    fun setTextSize(size: Int) {
        // The TextView setter reads the value as SP.
        bugTextView.textSize = size.toFloat()
    }

    /**
     * Set the background color of bug view
     *
     * @param backgroundColor Integer value of the color resource
     */
    fun setUpBackgroundColor(backgroundColor: Int) {
        (bugTextView.background.mutate() as? GradientDrawable)?.setColor(backgroundColor)
    }

    //endregion
}
