/*
 * Builds a vertical column from a VerticalStackModel. bind takes the size and optional margins
 * from the model, then adds one child per content entry in list order through
 * ViewCreator.createPaywallViewForType. After that it applies the background, padding, visibility
 * and out-animation flags. The model is stored under KEY_VIEW_MODEL so getStringId can return its
 * itemId.
 */
package com.fentatia.dyna_ui.view.group

import android.content.Context
import android.util.AttributeSet
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.group.VerticalStackModel
import com.fentatia.dyna_ui.view.ViewCreator

/**
 * This class is for creating a group of widgets that should always be stacked vertically.
 */
class DynaVerticalStackView : GlideCompatLinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(paywallCard: VerticalStackModel, viewHelper: ViewCreator) {
        orientation = VERTICAL
        val layoutParams = LayoutParams(paywallCard.width, paywallCard.height)
        val margins = paywallCard.margins
        // Margins are set only when the array has at least four values; otherwise the layout has
        // no margins.
        if (margins != null && margins.size >= 4) {
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
        }
        this.layoutParams = layoutParams
        paywallCard.content.forEach { content ->
            val innerModel = viewHelper.createPaywallViewForType(content)
            addView(innerModel)
        }
        // Background is applied after the children are added, and padding afterwards.
        paywallCard.background?.applyDrawable(this, viewHelper)
        applyPaddingFromModel(paywallCard, viewHelper)
        visibility = paywallCard.visibility
        setTag(R.string.KEY_VIEW_MODEL, paywallCard)
        setOutIsLeft(paywallCard.isOutLeft)
        setUseGoneForOut(paywallCard.isUseGoneForOut)
    }

    /**
     * Gives null until bind has stored a VerticalStackModel tag.
     */
    override fun getStringId(): String? = (getTag(R.string.KEY_VIEW_MODEL) as? VerticalStackModel)?.itemId
}
