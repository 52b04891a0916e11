/*
 * Shows a page's fullscreen view, such as a video, inside the supplied container and puts the
 * activity into immersive mode while it is up. Hiding reverses each step and tells the WebView
 * that the view is gone. Console messages go to the debug log.
 */
package com.solrotix.articleviewer.engine

import android.view.Gravity
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.log.DevLog
import com.solrotix.fantasy.lm.football.R

class FullscreenWebChromeClient(
    private val activityHelper: ActivityHelper,
    private val fullscreenContainer: FrameLayout
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        // A null message falls through to false, which leaves it unhandled.
        message?.let {
            DevLog.debug("${message.message()} -- From line ${message.lineNumber()} of ${message.sourceId()}")
            return true
        }
        return false
    }

    override fun onHideCustomView() {
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null

        activityHelper.exitImmersiveMode()

        // customView is cleared only after this, so removeView receives the view being hidden.
        fullscreenContainer.removeView(customView)
        fullscreenContainer.gone()
        customView = null
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A show request while a view is already up only hides the current one, and the new view
        // and callback are dropped.
        if (customView != null) {
            onHideCustomView()
        } else {
            customViewCallback = callback
            // A raised translation Z draws the view above the other children of the container.
            view.translationZ =
                fullscreenContainer.context.resources.getDimension(R.dimen.full_screen_video_view_translation_z)
            fullscreenContainer.addView(view, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER_HORIZONTAL
            ))
            fullscreenContainer.show()
            customView = view

            activityHelper.enterImmersiveMode()
        }
    }
}
