/*
 * Compound RelativeLayout that inflates a fixed layout and exposes its content, bottom and
 * background slots for rendering a DynaUI design. A render is expected to start with
 * prepareForUIUpdate, which clears old content and the background carousel and shows the progress
 * bar. It then adds views through the add methods and ends with onUIUpdateComplete, which hides
 * the bar. getChildren and getPaywallHierarchyViewById let string-id lookups walk the content and
 * bottom containers.
 */
package com.fentatia.dyna_ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.view.carousel.DynaCarouselView
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Concrete implementation of our compound UI.  This encapsulates all of the
 * of the background views and the main content views
 */
@Instrumented
class DynaUiView : RelativeLayout, IDynaUIView, SupportsStringIdTraversal {
    override fun getStringId(): String? = null // root view has no id
    override var backgroundView: View = this
    override var backgroundOverlay: View? = null
    override var backgroundImageView: ImageView? = null
    override lateinit var contentContainer: LinearLayout
    lateinit var progressBar: ProgressBar
    lateinit var bottomContainer: LinearLayout

    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    /**
     * Every constructor ends here. The lateinit containers and the progress bar are assigned only
     * for an Activity context, and any other context throws, so a constructed view always has them
     * set. The !! calls throw if the inflated layout lacks those ids.
     */
    private fun init(context: Context){
        LayoutInflater.from(context).inflate(R.layout.dyna_ui_view, this)
        if(context is Activity){
            backgroundImageView = findViewById(R.id.backgroundImage)
            backgroundOverlay = findViewById(R.id.backgroundOverlay)
            contentContainer = findViewById<LinearLayout>(R.id.contentContainer)!!
            bottomContainer = findViewById<LinearLayout>(R.id.bottomContainer)!!
            progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        }else{
            throw IllegalArgumentException("PaywallView must be associated with an Activity Context")
        }
    }

    /**
     * Index 0 puts the carousel first in drawing order, behind the inflated layout, and
     * prepareForUIUpdate relies on that slot to remove it.
     */
    override fun addBackgroundCarousel(carousel: DynaCarouselView?) = addView(
        carousel,
        0
    )

    override fun prepareForUIUpdate() {
        if(contentContainer.childCount > 0) contentContainer.removeAllViews()
        if(bottomContainer.childCount > 0) bottomContainer.removeAllViews()
        if(getChildAt(0) is DynaCarouselView) removeViewAt(0)
        progressBar.visibility = View.VISIBLE
    }

    override fun getPaywallHierarchyViewById(s: String?): View? {
        // Null or empty ids return null without searching, and a failed search logs a warning and
        // also returns null.
        if (s.isNullOrEmpty()) return null
        return SupportsStringIdTraversal.Helper.findViewByStringId(this, s).also {
            if (it == null) LogInstrumentation.w("DynaUiView", "WARNING! could not find view for id: $s")
        } as View?
    }

    override fun addMainContentViews(content: List<View>) = content.forEach { mainContentView ->
        contentContainer.addView(mainContentView)
    }

    override fun addBottomContentView(content: List<View>) = content.forEach { contentView ->
        bottomContainer.addView(contentView)
    }

    override fun onUIUpdateComplete() {
        progressBar.visibility = View.GONE
    }

    override fun onUIError(throwable: Throwable) {  }

    /**
     * Flattens both containers into one array, content first: with 2 content and 3 bottom
     * children, indices 0-1 hold the content views and indices 2-4 hold bottom children 0-2.
     */
    override fun getChildren(): Array<Any?> =
        arrayOfNulls<Any?>(contentContainer.childCount + bottomContainer.childCount).also {
            for (index in it.indices) {
                if(index < contentContainer.childCount) it[index] = contentContainer.getChildAt(index)
                else it[index] = bottomContainer.getChildAt(index - contentContainer.childCount)
            }
        }
}
