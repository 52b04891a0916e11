/*
 * Builds one carousel page from a page model. The constructors inflate a fixed layout into the
 * view, and bind then fills it with a background, optional padded content built by ViewCreator,
 * and a model tag. bind assumes the inflated layout supplies the content container; for string-id
 * traversal the page exposes its direct children and has no id of its own.
 */
package com.fentatia.dyna_ui.view.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.carousel.CarouselPageModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal

/**
 * A page consisting of a background image and optionally the contents
 * given as a list of [ItemModel]s.
 */
class DynaCarouselPageView : RelativeLayout, SupportsStringIdTraversal.Passthrough {

  constructor(context: Context) : super(context) {init(context)}

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    init(context)
  }

  constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
    init(context)
  }

  private fun init(context: Context) {
    val inflater = LayoutInflater.from(context)
    // Attaches the inflated layout to this view so bind can later find the background image,
    // overlay and content container by id.
    inflater.inflate(R.layout.carousel_page_view, this)
  }

  fun bind(page: CarouselPageModel, viewHelper: ViewCreator) {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val imageView = findViewById<ImageView>(R.id.backgroundImage)

    if (page.background != null) {
      val item = page.background!!
      viewHelper.applyBackground(item, this, imageView, findViewById(R.id.backgroundOverlay))
    }
    if (imageView != null) {
      imageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    if (null != page.content && !page.content!!.isEmpty()) {
      val contentLayout = findViewById<LinearLayout>(R.id.contentContainer)!!

      if (page.padding != null) {
        val paddingArray = page.padding!!

        // Padding is read as left, top, right, bottom, so the array needs at least four entries.
        contentLayout.setPadding(paddingArray[0], paddingArray[1], paddingArray[2], paddingArray[3])
      }

      //  inflate the views from the page.content model objects
      for(model in page.content!!) {
        contentLayout.addView(viewHelper.createPaywallViewForType(model))
      }
    }

    // Stores the bound page model on the view under the KEY_VIEW_MODEL tag.
    setTag(R.string.KEY_VIEW_MODEL, page)
  }

  override fun getChildren(): Array<Any> {
    val count = childCount
    return Array<Any>(count) { this.getChildAt(it) }
  }

  override fun getStringId(): String? {
    return null
  }
}
