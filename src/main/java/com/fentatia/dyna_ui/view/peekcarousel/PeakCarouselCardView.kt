/*
 * Renders one card of a peek carousel. The constructor inflates the card layout. bind sizes the
 * card from its model, applies the background through the ViewCreator, fills the content container
 * with one view per content model and tags the view with that model. onDraw reads the model, so
 * bind must run before the first draw.
 */
package com.fentatia.dyna_ui.view.peekcarousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.carousel.PeekCarouselCardModel
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal

class PeakCarouselCardView : RelativeLayout, SupportsStringIdTraversal.Passthrough {
  private lateinit var model: PeekCarouselCardModel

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
    // ViewGroups skip onDraw by default; without this the rounded-corner clip in onDraw would
    // never run.
    setWillNotDraw(false)
    LayoutInflater.from(context).inflate(R.layout.carousel_card_view, this)
  }

  fun bind(model: PeekCarouselCardModel, viewCreator: ViewCreator) {
    this.model = model

    val params = RelativeLayout.LayoutParams(model.width, model.height)
    setLayoutParams(params)

    //Background
    val backgroundImage = findViewById<View>(R.id.backgroundImage) as ImageView?
    val background = model.background
    if (background != null) {
      viewCreator.applyBackground(background, this, backgroundImage, findViewById(R.id.backgroundOverlay))
    }
    if (backgroundImage != null) {
      backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
    }

    //Content
    val content = model.content

    if (content != null && !content.isEmpty()) {
      val contentContainer = findViewById<View>(R.id.contentContainer) as RelativeLayout
      // The content container takes the same width and height as the card.
      contentContainer.layoutParams = params

      //Padding
      val padding = model.padding
      if (padding != null) {
        // Padding is read as left, top, right, bottom and applied as raw pixels, so the array
        // needs at least four entries.
        contentContainer.setPadding(padding[0], padding[1], padding[2], padding[3])
      }

      for (m in content) {
        val subView = viewCreator.createPaywallViewForType(m)

        contentContainer.addView(subView)
      }
    }

    setTag(R.string.KEY_VIEW_MODEL, model)
  }

  public override fun onDraw(canvas: Canvas) {
    // The rounded path spans the full view bounds, e.g. radius 12 on a 300x200 card cuts each
    // corner with a 12 px arc before the view's own drawing.
    if (model.hasRadius()) {
      val radius = model.radius
      val path = Path()
      val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
      path.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
      canvas.clipPath(path)
    }
    super.onDraw(canvas)
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // measuredHeight holds the result of the previous pass. It is 0 on the first pass, so the
    // parent's spec is used; after that the height is forced EXACTLY to that value, e.g. a first
    // pass of 300 px pins every later pass to 300 px.
    var newHeight = measuredHeight
    newHeight = if (newHeight > 0) newHeight else 0
    super.onMeasure(widthMeasureSpec, if (newHeight != 0) MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY) else heightMeasureSpec)
  }

  override fun getChildren(): Array<Any?>? {
    val count = childCount
    val children = arrayOfNulls<Any>(count)
    for (i in 0..count - 1) {
      children[i] = getChildAt(i)
    }
    return children
  }

  /**
   * A null id never equals a searched id, so the traversal helper looks straight through this card
   * into its children.
   */
  override fun getStringId(): String? {
    return null
  }

}
