/*
 * Animated image view whose visibility two runnables switch: one hides it, the other shows it only
 * while loadingStarted is false. Detaching removes both from the view's queue so neither runs
 * afterwards.
 */
package com.melrolio.ui.widgets.animation

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ContentLoadingAnimatedImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : AnimatedImageView(context, attrs, defStyle) {

  var loadingStarted: Boolean = false
  var showScheduled = false
  var hideScheduled = false

  private val hideRunnable = DelayedRunnable(this, 0)
  private val showRunnable = DelayedRunnable(this, 1)

  private class DelayedRunnable internal constructor(
    private val view: ContentLoadingAnimatedImageView,
    private val type: Int
  ) : Runnable {

    // Type 0 hides the view and clears hideScheduled; type 1 clears showScheduled and shows the
    // view unless loading has started.
    override fun run() {
      when (type) {
        0 -> {
          view.hideScheduled = false
          view.visibility = View.GONE
        }
        1 -> {
          view.showScheduled = false
          if (!view.loadingStarted) {
            System.currentTimeMillis()
            view.visibility = View.VISIBLE
          }
        }
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    removeCallbacks(hideRunnable)
    removeCallbacks(showRunnable)
  }

}
