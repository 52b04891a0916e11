/*
 * Turns an ImageModel into an image view. bind only records the model and sets size, margins,
 * gravity and the keyed tag. The image itself is applied each time the view is attached to a
 * window.
 */
package com.fentatia.dyna_ui.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.item.ImageModel
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal

class DynaImageView : AppCompatImageView, SupportsStringIdTraversal {

    /**
     * Set by bind. Attaching the view before bind throws, because this property is still
     * uninitialized.
     */
    private lateinit var model: ImageModel

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun bind(imageModel: ImageModel) {
        this.model = imageModel
        val layoutParams = LinearLayout.LayoutParams(this.model.width, this.model.height)
        val margins = this.model.margins
        if (margins != null) {
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
        }
        // Gravity goes on the layout params, so it positions the image within its LinearLayout
        // parent rather than aligning its content.
        layoutParams.gravity = this.model.alignment
        setLayoutParams(layoutParams)
        setTag(R.string.KEY_VIEW_MODEL, this.model)
    }

    override fun getChildren(): Array<Any> {
        return arrayOf()
    }

    override fun getStringId(): String? {
        return (getTag(R.string.KEY_VIEW_MODEL) as? ImageModel)?.itemId
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so reattaching the view applies the drawable again. The null means
        // no ViewCreator is passed.
        model.applyDrawable(this, null)
    }

}
