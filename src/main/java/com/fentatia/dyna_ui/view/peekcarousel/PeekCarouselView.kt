/*
 * Shows a horizontally paged carousel whose neighbouring pages peek in at the sides. The
 * constructor creates a ViewPager and inflates the page layout. bind sizes the container, pads the
 * pager with dp-converted pixels, sets the page margin, installs a DynaCarouselAdapter over the
 * model's content and adds the pager to this layout. onMeasure sizes the carousel to its tallest
 * page, and the traversal methods make it a passthrough that exposes its direct children.
 */
package com.fentatia.dyna_ui.view.peekcarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.carousel.PeekCarouselModel
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.carousel.DynaCarouselAdapter
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal

class PeekCarouselView : RelativeLayout, ViewPager.OnPageChangeListener, SupportsStringIdTraversal.Passthrough {
  lateinit var viewPager: ViewPager
  var adapter: PagerAdapter? = null

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context)
  }

  private fun init(context: Context) {
    viewPager = ViewPager(context)
    LayoutInflater.from(context).inflate(R.layout.carousel_page_view, this)
  }

  fun bind(carouselModel: PeekCarouselModel, viewCreator: ViewCreator) {
    //ContainerView
    val params = RelativeLayout.LayoutParams(carouselModel.width, carouselModel.height)
    setLayoutParams(params)

    val content = carouselModel.content

    //ViewPager
    val vpParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    viewPager.layoutParams = vpParams
    // With clipping off, the padded strips on each side show parts of the previous and next pages
    // instead of blank space.
    viewPager.clipToPadding = false
    val padding = carouselModel.padding
    if (padding != null) {
      // Padding is given in dp as left, top, right, bottom; each value is converted to pixels and
      // truncated toward zero.
      viewPager.setPadding(viewCreator.dpToPx(padding[0].toFloat()).toInt(), viewCreator.dpToPx(padding[1].toFloat()).toInt(), viewCreator.dpToPx(padding[2].toFloat()).toInt(), viewCreator.dpToPx(padding[3].toFloat()).toInt())
    }
    viewPager.pageMargin = viewCreator.dpToPx(carouselModel.pageMargin.toFloat()).toInt()

    val carouselPager = DynaCarouselAdapter(content, viewCreator)
    adapter = carouselPager
    viewPager.adapter = carouselPager
    viewPager.addOnPageChangeListener(this)

    addView(viewPager)
    viewPager.currentItem = 0

    setTag(R.string.KEY_VIEW_MODEL, carouselModel)
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var heightMeasureSpec = heightMeasureSpec
    var height = 0
    // Only pages the adapter has already instantiated are children here. Each is measured at the
    // carousel's width with unbounded height to get its natural height.
    for (i in 0..viewPager.childCount - 1) {
      val child = viewPager.getChildAt(i)
      child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
      val h = child.measuredHeight
      if (h > height) height = h
    }

    // The tallest page fixes the height, e.g. pages of 240 and 310 px give EXACTLY 310. With no
    // pages yet, the parent's spec is used unchanged.
    if (height != 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

  }

  override fun onPageSelected(position: Int) {

  }

  override fun onPageScrollStateChanged(state: Int) {

  }

  fun getPageCount(): Int {
    // Returns 0 until bind has installed an adapter.
    return adapter?.count ?: 0
  }

  override fun getChildren(): Array<Any?>? {
    // These are this layout's direct children, including the pager added in bind, so the traversal
    // reaches the pages through the pager.
    val count = childCount
    val ret = arrayOfNulls<Any>(count)
    for (i in 0..count - 1) {
      ret[i] = getChildAt(i)
    }
    return ret
  }

  /**
   * A null id never matches, so a search passes through the carousel into its children.
   */
  override fun getStringId(): String? {
    return null
  }
}
