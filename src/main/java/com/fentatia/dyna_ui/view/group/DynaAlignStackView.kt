/*
 * Builds a horizontal stack as a RelativeLayout and pins each child to the left, right or centre
 * according to its item's alignment. bind() sizes the view for a LinearLayout parent, applies
 * padding and background, creates one child per content item through ViewCreator and stores the
 * model under KEY_VIEW_MODEL, which getStringId() later reads. The view is also a Glide Target:
 * getSize() keeps the size callback, onMeasure() reports every measured size to it, and the load
 * callbacks swap the view's background. Its auto in/out calls go to the shared helper, and it
 * stores the direction and gone-versus-invisible flags that its control interfaces report.
 */
package com.fentatia.dyna_ui.view.group

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.group.HorizontalStackModel
import com.fentatia.dyna_ui.model.group.TvCardModel
import com.fentatia.dyna_ui.model.group.VerticalStackModel
import com.fentatia.dyna_ui.model.item.BackgroundSupport
import com.fentatia.dyna_ui.model.item.ButtonModel
import com.fentatia.dyna_ui.model.item.CheckboxModel
import com.fentatia.dyna_ui.model.item.EditTextModel
import com.fentatia.dyna_ui.model.item.ImageModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.model.item.ToggleModel
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.AutoInOutSupport
import com.fentatia.dyna_ui.view.support.AutoInOutSupport.Helper
import com.fentatia.dyna_ui.view.support.AutoInOutSupport.Helper.autoInOutImpl
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class DynaAlignStackView : RelativeLayout,
        Target<Drawable>, BackgroundSupport, AutoInOutSupport, SupportsStringIdTraversal, AutoInOutSupport.GoneVsInvisibleControl, AutoInOutSupport.DirectionControl {

    /**
     * Glide stores and reads the active request here through setRequest() and getRequest().
     */
    private var pendingGlideRequest: Request? = null
    /**
     * Held until removeCallback() clears it; every onMeasure() reports to it, so it can fire more
     * than once.
     */
    private var sizeReadyCallback: SizeReadyCallback? = null

    /**
     * Starts true and is replaced from the model in bind() or by setOutIsLeft(); isOutLeft()
     * returns it.
     */
    private var isOutLeft = true
    /**
     * Starts true and is replaced from the model in bind() or by setUseGoneForOut();
     * useGoneForOut() returns it.
     */
    private var goneIsOut = true


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Reuses the child's RelativeLayout params when it already has them, or else wraps its current
     * params in new RelativeLayout params and assigns them, then adds one horizontal rule. The
     * match is exact, so a combined value such as LEFT or TOP adds no rule, and the child keeps
     * RelativeLayout's default top-left position. The child itself is returned, so the call can
     * sit inside addView().
     */
    private fun alignStackView(view: View, itemModel: ItemModel): View {
        return (view.layoutParams as? RelativeLayout.LayoutParams
                ?: RelativeLayout.LayoutParams(view.layoutParams).also { view.layoutParams = it })
                .also {
                    when(itemModel.alignment) {
                        Gravity.LEFT ->
                            it.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        Gravity.RIGHT ->
                            it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        Gravity.CENTER ->
                            it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        else -> {
                            // no rule for other alignments
                        }
                    }
                }.let { view }
    }

    override fun autoIn() {
        autoInOutImpl(this, Helper.Mode.IN)
    }

    override fun autoOut() {
        autoInOutImpl(this, Helper.Mode.OUT)
    }

    /**
     * The model's margins need at least four entries, in left, top, right, bottom order; null
     * margins leave the LinearLayout params with none.
     */
    fun bind(paywallStack: HorizontalStackModel, viewCreator: ViewCreator) {
        layoutParams = LinearLayout.LayoutParams(paywallStack.width, paywallStack.height).also {
            if (paywallStack.margins != null) {
                it.setMargins(
                    paywallStack.margins!![0],
                    paywallStack.margins!![1],
                    paywallStack.margins!![2],
                    paywallStack.margins!![3]
                )
            }
        }

        isOutLeft = paywallStack.isOutLeft
        goneIsOut = paywallStack.isUseGoneForOut

        // A padding list shorter than four entries is ignored, and the view's current padding
        // stays.
        paywallStack.padding?.takeIf { it.size >= 4 }
                ?.let {
                    // The adapter already scaled these to pixels.
                    setPadding(it[0], it[1], it[2], it[3])
                }

        paywallStack.background?.let { viewCreator.applyBackground(it, this, null) }

        // Children are added in content order, and later ones draw over earlier ones because
        // RelativeLayout does not stack them. Item types with no branch add no view.
        val size = paywallStack.content.size
        for (i in 0 until size) {
            val itemModel = paywallStack.content[i]

            when (itemModel.itemType) {
                ItemModel.Type.text -> addView(alignStackView(viewCreator.createPaywallTextView(itemModel as TextModel), itemModel))
                ItemModel.Type.image -> addView(alignStackView(viewCreator.createPaywallImageView(itemModel as ImageModel), itemModel))
                ItemModel.Type.button -> addView(alignStackView(viewCreator.createPaywallButtonView(itemModel as ButtonModel), itemModel))
                ItemModel.Type.vertical -> addView(alignStackView(viewCreator.createVerticalStackView(itemModel as VerticalStackModel), itemModel))
                ItemModel.Type.horizontal -> addView(alignStackView(viewCreator.createPaywallHorizontalStack(itemModel as HorizontalStackModel), itemModel))
                ItemModel.Type.toggle -> {
                    addView(alignStackView(viewCreator.createPaywallToggleView(itemModel as ToggleModel), itemModel))
                    addView(alignStackView(viewCreator.createPaywallHorizontalStack(itemModel as HorizontalStackModel), itemModel))
                }
                ItemModel.Type.checkbox -> addView(alignStackView(viewCreator.createCheckboxView(itemModel as CheckboxModel), itemModel))
                ItemModel.Type.editText -> addView(alignStackView(viewCreator.createEditTextView(itemModel as EditTextModel), itemModel))
                ItemModel.Type.cardModel -> addView(
                    alignStackView(
                        viewCreator.createDynaCardView(itemModel as TvCardModel),
                        itemModel
                    )
                )
                else -> {
                }
            }
        }

        // getStringId() depends on this tag, so it returns null before bind() runs.
        setTag(R.string.KEY_VIEW_MODEL, paywallStack)
        visibility = paywallStack.visibility
    }

    /**
     * Takes a snapshot of the children in index order; later addView or removeView calls do not
     * change the returned array.
     */
    override fun getChildren(): Array<Any?> {
        val childCount = childCount

        return arrayOfNulls<Any>(childCount).also {
            (0 until childCount)
                    .forEach { i ->
                        it[i] = getChildAt(i)
                    }

        }
    }

    override fun getRequest(): Request? = pendingGlideRequest

    /**
     * Glide waits for onSizeReady, which is only sent from the next onMeasure() pass after this.
     */
    override fun getSize(cb: SizeReadyCallback) {
        sizeReadyCallback = cb
    }

    override fun getStringId(): String? = (getTag(R.string.KEY_VIEW_MODEL) as? HorizontalStackModel)?.itemId

    override fun isOutLeft() = isOutLeft

    override fun onDestroy() {
    }

    /**
     * The background is cleared first, so a null placeholder leaves the view with no background at
     * all.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        background = null

        if (placeholder != null) {
            background = placeholder
        }
    }

    /**
     * A null error drawable keeps whatever background is already shown, such as the placeholder.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (errorDrawable != null) {
            background = errorDrawable
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        if (placeholder != null) {
            background = placeholder
        }
    }

    /**
     * super.onMeasure() must run first so that measuredWidth and measuredHeight hold this pass's
     * values before they go to Glide.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        sizeReadyCallback?.onSizeReady(measuredWidth, measuredHeight)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        background = resource
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * Only clears when the same callback object is passed; any other callback leaves the stored
     * one in place.
     */
    override fun removeCallback(cb: SizeReadyCallback) {
        if (sizeReadyCallback === cb) {
            sizeReadyCallback = null
        }
    }

    override fun setDrawableBackground(drawable: Drawable?) {
        background = drawable
    }

    override fun setDrawableBackgroundResource(resId: Int) {
        setBackgroundResource(resId)
    }

    override fun setOutIsLeft(outIsLeft: Boolean) {
        isOutLeft = outIsLeft
    }

    override fun setRequest(request: Request?) {
        pendingGlideRequest = request
    }

    override fun setUseGoneForOut(useGoneForOut: Boolean) {
        goneIsOut = useGoneForOut
    }

    override fun toggleAutoOutAnimation() {
        autoInOutImpl(this, Helper.Mode.TOGGLE)
    }

    override fun useGoneForOut() = goneIsOut
}
