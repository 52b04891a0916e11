/*
 * A loading indicator that waits MIN_DELAY_MS before appearing, so short loads show nothing. Once
 * visible, it stays for at least MIN_SHOW_TIME_MS, so it does not flicker. show() and hide() post
 * or cancel two runnables and use flags to avoid posting twice. The dismissed flag stops a pending
 * show from making the view visible after hide().
 */
package com.evtetec.ui.widgets.animation

import android.content.Context
import android.util.AttributeSet

private const val MIN_DELAY_MS = 500

private const val MIN_SHOW_TIME_MS = 500

class ContentLoadingAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AnimatedImageView(context, attrs, defStyleAttr) {

    /**
     * -1 means the indicator has not become visible since the last show().
     */
    private var startTime = -1L

    private var postedHide = false

    private var postedShow = false

    private var dismissed = false

    private val delayedHide = Runnable {
        postedHide = false
        startTime = -1L
        visibility = GONE
    }

    private val delayedShow = Runnable {
        postedShow = false
        if (!dismissed) {
            startTime = System.currentTimeMillis()
            visibility = VISIBLE
        }
    }

    private fun removeCallbacks() {
        removeCallbacks(delayedHide)
        removeCallbacks(delayedShow)
    }

    @Synchronized
    fun hide() {
        dismissed = true
        removeCallbacks(delayedShow)
        postedShow = false
        // For example, visible at t=1000 and hide() at t=1200 gives diff 200, so the hide is
        // posted 300 ms later.
        val diff = System.currentTimeMillis() - startTime
        // Once shown, stay visible for at least MIN_SHOW_TIME_MS
        if (diff >= MIN_SHOW_TIME_MS || startTime == -1L) {
            visibility = GONE
        } else {
            if (!postedHide) {
                postDelayed(delayedHide, MIN_SHOW_TIME_MS - diff)
                postedHide = true
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels both pending runnables so neither changes visibility after detach.
        removeCallbacks()
    }

    @Synchronized
    fun show() {
        // Resets startTime so the minimum show time counts from when delayedShow actually runs.
        startTime = -1
        dismissed = false
        removeCallbacks(delayedHide)
        postedHide = false
        if (!postedShow) {
            postDelayed(delayedShow, MIN_DELAY_MS.toLong())
            postedShow = true
        }
    }
}
