/*
 * A WebView that asks its ancestors not to intercept touch events while it is touched. It lets
 * them intercept again when an over-scroll lands at the top edge.
 */
package com.evtetec.prism.cards.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class InnerScrollableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebView(context, attrs, defStyle) {

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (scrollY == 0) {
            // At vertical scroll 0 the content is at its top, so ancestors may take the gesture
            // again.
            requestDisallowInterceptTouchEvent(false)
        } else {
            requestDisallowInterceptTouchEvent(true)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Runs for every touch event, so interception is blocked again on each event until an
        // over-scroll at the top lifts it.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
