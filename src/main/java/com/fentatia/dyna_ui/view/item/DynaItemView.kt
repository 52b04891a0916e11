/*
 * A plain view that is also its own Glide target, so a background loaded by Glide lands as this
 * view's background. bind sets size and margins and applies the model background. Glide then asks
 * for the size, which onMeasure supplies, and keeps its request here. The placeholder, failure,
 * ready and clear callbacks drive the background. The lifecycle hooks do nothing.
 */
package com.fentatia.dyna_ui.view.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class DynaItemView : View, Target<Drawable>, SupportsStringIdTraversal {
    /**
     * Held from getSize until removeCallback. onMeasure reports each measured size to it.
     */
    private var sizeReadyCallback: SizeReadyCallback? = null
    /**
     * Glide stores and reads back its current request through setRequest and getRequest.
     */
    private var pendingGlideRequest: Request? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun bind(itemModel: ItemModel, viewHelper: ViewCreator?) {
        val layoutParams = LinearLayout.LayoutParams(
            itemModel.width,
            itemModel.height
        )
        val margins = itemModel.margins
        if (margins != null) {
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
        }
        setLayoutParams(layoutParams)

        if (itemModel.background != null) {
            itemModel.background?.applyDrawable(this, viewHelper)
        }
    }

    override fun setRequest(request: Request?) {
        this.pendingGlideRequest = request
    }

    override fun getRequest(): Request? {
        return this.pendingGlideRequest
    }

    override fun onStart() {}
    override fun onStop() {}
    override fun onDestroy() {}
    override fun onLoadStarted(placeholder: Drawable?) {
        placeholder?.let {
            background = it
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.let {
            background = it
        }
    }

    /**
     * The loaded drawable replaces the background. The transition is ignored, so no animation
     * runs.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // The background is cleared first, so that when there is no placeholder the view shows no
        // stale image.
        background = null
        placeholder?.let {
            background = it
        }
    }

    /**
     * The size is not known here. Glide waits until the next measure pass calls onSizeReady.
     */
    override fun getSize(cb: SizeReadyCallback) {
        this.sizeReadyCallback = cb
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        if (this.sizeReadyCallback == cb) {
            this.sizeReadyCallback = null
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val callback: SizeReadyCallback? = this.sizeReadyCallback
        if (callback != null) {
            // This runs after super has set the measured size. For example, a 200 by 100 pixel
            // measure gives onSizeReady(200, 100).
            this.sizeReadyCallback?.onSizeReady(this.measuredWidth, this.measuredHeight)
        }
    }

    override fun getChildren(): Array<Any> {
        return arrayOf()
    }

    override fun getStringId(): String? {
        return (getTag(R.string.KEY_VIEW_MODEL) as? ItemModel)?.itemId
    }
}
