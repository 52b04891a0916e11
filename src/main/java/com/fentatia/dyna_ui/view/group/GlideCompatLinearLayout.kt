/*
 * Serves as the LinearLayout base for the stack views and also acts as a Glide Target<Drawable>,
 * so an image load can be shown as the layout's background. Glide gets its size from getSize,
 * which stores the callback; onMeasure answers it with the measured size. The load callbacks then
 * set the placeholder, error or result drawable as the background. The class also holds the
 * direction and gone-versus-invisible flags that the AutoInOutSupport overrides report and set,
 * and it exposes the children as an array for that helper.
 */
package com.fentatia.dyna_ui.view.group

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fentatia.dyna_ui.model.item.BackgroundSupport
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.AutoInOutSupport
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

abstract class GlideCompatLinearLayout : LinearLayout, Target<Drawable>, BackgroundSupport, AutoInOutSupport, SupportsStringIdTraversal, AutoInOutSupport.DirectionControl, AutoInOutSupport.GoneVsInvisibleControl {
    /**
     * Reports the flag set through setOutLeft or setOutIsLeft; it is true until one of them is
     * called.
     */
    override fun isOutLeft(): Boolean = outLeft
    fun setOutLeft(isOutLeft: Boolean) {
        outLeft = isOutLeft
    }

    override fun setOutIsLeft(outIsLeft: Boolean) {
        setOutLeft(outIsLeft)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun applyPaddingFromModel(model: ItemModel, viewHelper: ViewCreator) {
        // Padding is set only when at least four values exist; the adapter already scaled them to
        // pixels.
        model.padding?.takeIf { it.size >= 4 }?.let { ints ->
            setPadding(ints[0], ints[1], ints[2], ints[3])
        }
    }

    // AutoInOutSupport
    override fun autoIn() = AutoInOutSupport.Helper.autoInOutImpl(this, AutoInOutSupport.Helper.Mode.IN)
    /**
     * Each of the three entry points passes this view to the shared helper and differs only in
     * mode.
     */
    override fun autoOut() = AutoInOutSupport.Helper.autoInOutImpl(this, AutoInOutSupport.Helper.Mode.OUT)
    override fun toggleAutoOutAnimation() = AutoInOutSupport.Helper.autoInOutImpl(this, AutoInOutSupport.Helper.Mode.TOGGLE)
    override fun useGoneForOut() = goneIsOut
    override fun setUseGoneForOut(useGoneForOut: Boolean) { goneIsOut = useGoneForOut }

    // Support For AutoInOutHelper
    override fun getChildren() = Array<Any>(childCount, { getChildAt(it) })

    // Support for Glide bindings
    private var outLeft: Boolean = true
    /**
     * True by default; setUseGoneForOut replaces it and useGoneForOut reports it.
     */
    private var goneIsOut: Boolean = true
    /**
     * The request is kept only so getRequest can return to Glide the request last set on this
     * target.
     */
    private var pendingGlideRequest: Request? = null
    /**
     * Only one callback is held, so a later getSize call replaces an earlier one.
     */
    private var sizeReadyCallback: SizeReadyCallback? = null

    /**
     * The lifecycle hooks do nothing; this target holds no work to pause or free.
     */
    override fun onStop() {
    }

    override fun onDestroy() {
        // nop
    }

    override fun onStart() {
    }

    override fun setRequest(request: Request?) {
        pendingGlideRequest = request
    }

    override fun getRequest() = pendingGlideRequest

    /**
     * The size is not reported here; it is reported after the next measure pass in onMeasure.
     */
    override fun getSize(cb: SizeReadyCallback) {
        sizeReadyCallback = cb
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        // Identity comparison drops the stored callback only if it is the same object.
        if (sizeReadyCallback === cb) {
            sizeReadyCallback = null
        }
    }

    /**
     * The transition is ignored and the drawable replaces the background at once.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        setBackground(resource)
    }

    /**
     * A null placeholder leaves the current background unchanged.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
        placeholder?.apply(this::setBackground)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.apply(this::setBackground)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // The background is cleared first so the released drawable is not shown when no
        // placeholder is given.
        setBackground(null)
        placeholder?.apply(this::setBackground)
    }

    /**
     * After every measure pass with a stored callback, it receives the measured size, such as 320
     * by 48 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        sizeReadyCallback?.apply {
            sizeReadyCallback?.onSizeReady(measuredWidth, measuredHeight)
        }
    }

    // BackgroundSupport
    override fun setDrawableBackground(d: Drawable?) = setBackground(d)
    override fun setDrawableBackgroundResource(id: Int) = setBackgroundResource(id)

}
