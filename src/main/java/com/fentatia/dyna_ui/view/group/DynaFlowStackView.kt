/*
 * Builds a horizontal row of views from a HorizontalStackModel. bind sets the row's size, margins,
 * background and padding from the model, then walks the model's content in order. Before every
 * item after the first it adds a separator view, then creates each item through ViewCreator by its
 * item type. Unless the row's width is WRAP_CONTENT, flowStackView gives each item an equal share
 * of the width. Last, bind stores the model as a tag under KEY_VIEW_MODEL, which getStringId reads
 * back, and copies the model's visibility and out-animation flags.
 */
package com.fentatia.dyna_ui.view.group

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.group.HorizontalStackModel
import com.fentatia.dyna_ui.model.group.TvCardModel
import com.fentatia.dyna_ui.model.group.VerticalStackModel
import com.fentatia.dyna_ui.model.item.ButtonModel
import com.fentatia.dyna_ui.model.item.CheckboxModel
import com.fentatia.dyna_ui.model.item.EditTextModel
import com.fentatia.dyna_ui.model.item.ImageModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.model.item.ToggleModel
import com.fentatia.dyna_ui.view.ViewCreator

/**
 * This class is for creating a flow-type widget.
 */
class DynaFlowStackView : GlideCompatLinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Gives the child an equal, weighted share of the stack's width.
    private fun flowStackView(view: View): View {
        // An existing LinearLayout.LayoutParams is reused so its height, margins and gravity
        // survive; otherwise a new one with wrap-content height is created and attached to the
        // child.
        val layoutParams = if (view.layoutParams is LayoutParams) {
            view.layoutParams as LayoutParams
        } else {
            LayoutParams(0, LayoutParams.WRAP_CONTENT).also {
                view.layoutParams = it
            }
        }
        // Width 0 with weight 1 splits the leftover width evenly: if separators take 90 px of a
        // 390 px row with no padding, each of three weighted items gets 100 px.
        layoutParams.width = 0
        layoutParams.weight = 1f
        return view
    }

    fun bind(paywallStack: HorizontalStackModel, viewCreator: ViewCreator) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val layoutParams = LayoutParams(paywallStack.width, paywallStack.height)
        // Weights are turned off when the row wraps its content, so items keep their own widths
        // and the row is centered in its parent.
        var useWeights = true
        if (paywallStack.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.gravity = Gravity.CENTER
            useWeights = false
        }
        val margins = paywallStack.margins
        // Margins apply only when at least four values exist, in left, top, right, bottom order;
        // shorter arrays are ignored.
        if (margins != null && margins.size >= 4) {
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
        }
        paywallStack.background?.let { viewCreator.applyBackground(it, this, null) }
        this.layoutParams = layoutParams
        val padding = paywallStack.padding
        if (padding != null && padding.size >= 4) {
            setPadding(padding[0], padding[1], padding[2], padding[3])
        }

        val separator = paywallStack.separator
        for ((debug_idx, model) in paywallStack.content.withIndex()) {
            // A separator goes before each item after the first, so three items get two
            // separators.
            if (separator != null && debug_idx > 0) {
                viewCreator.createGenericPaywallView(separator).apply {
                    // Separators are made unfocusable so focus moves only between content items.
                    isFocusable = false
                    isFocusableInTouchMode = false
                    // Inside apply, the receiver is the separator View, which has no addView, so
                    // this call is the row's addView and adds the separator to the row.
                    addView(this)
                }
            }

            // Item types not listed give null, and the item is skipped.
            var view: View? =
                when (model.itemType) {
                    ItemModel.Type.text -> viewCreator.createPaywallTextView(model as TextModel)
                    ItemModel.Type.image -> viewCreator.createPaywallImageView(model as ImageModel)
                    ItemModel.Type.button -> viewCreator.createPaywallButtonView(model as ButtonModel)
                    ItemModel.Type.vertical -> viewCreator.createVerticalStackView(model as VerticalStackModel)
                    ItemModel.Type.toggle -> viewCreator.createPaywallToggleView(model as ToggleModel)
                    ItemModel.Type.horizontal -> viewCreator.createPaywallHorizontalStack(model as HorizontalStackModel)
                    ItemModel.Type.checkbox -> viewCreator.createCheckboxView(model as CheckboxModel)
                    ItemModel.Type.editText -> viewCreator.createEditTextView(model as EditTextModel)
                    ItemModel.Type.cardModel -> viewCreator.createDynaCardView(model as TvCardModel)
                    else -> null
                }

            if (view != null) {
                // Only content items get weights; separators keep their own layout params.
                if (useWeights) view = flowStackView(view!!)
                addView(view)
            }
        }

        setTag(R.string.KEY_VIEW_MODEL, paywallStack)
        visibility = paywallStack.visibility
        setOutIsLeft(paywallStack.isOutLeft)
        setUseGoneForOut(paywallStack.isUseGoneForOut)
    }

    /**
     * Returns null before bind, or when the tag is missing or is not a HorizontalStackModel.
     */
    override fun getStringId(): String? = (getTag(R.string.KEY_VIEW_MODEL) as? HorizontalStackModel)?.itemId
}
