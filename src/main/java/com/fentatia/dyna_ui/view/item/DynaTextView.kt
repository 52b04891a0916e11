/*
 * Configures a text view from a TextModel and lets the shared AutoInOutSupport helper animate it
 * in or out. bind builds the layout params, margins, HTML text, text attributes, padding and
 * background from the model. It also stores the model under KEY_VIEW_MODEL, which is where
 * getStringId reads the item id back. The out-direction and gone-versus-invisible flags copied in
 * bind are exposed through the DirectionControl and GoneVsInvisibleControl overrides, which
 * autoIn, autoOut and toggleAutoOutAnimation run alongside.
 */
package com.fentatia.dyna_ui.view.item

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.AutoInOutSupport
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal

/**
 * Simply a text view to support [AutoInOutSupport]
 */
class DynaTextView : AppCompatTextView, AutoInOutSupport,
    AutoInOutSupport.DirectionControl, AutoInOutSupport.GoneVsInvisibleControl,
    SupportsStringIdTraversal {

    /**
     * Out direction flag. Starts true and is overwritten by bind or setOutIsLeft.
     */
    private var isOutLeft = true
    var goneIsOut = true

    fun bind(model: TextModel, viewHelper: ViewCreator?) {
        val modelMargins = model.margins
        // RelativeLayout params are used when the model carries parent alignment, because only
        // they accept addRule. Each entry of parentAlignment is passed as one rule.
        val params: ViewGroup.MarginLayoutParams = if (model.hasParentAlignment()) {
            val layoutParams = RelativeLayout.LayoutParams(model.width, model.height)
            for (r in model.parentAlignment!!) {
                layoutParams.addRule(r)
            }
            layoutParams
        } else {
            LinearLayout.LayoutParams(model.width, model.height)
        }
        // Margins are read as left, top, right, bottom, and missing entries fall back to 0. For
        // example, [8, 4] gives left 8, top 4, right 0 and bottom 0.
        params.setMargins(
            valueAtIndexOrDefI(modelMargins, 0, 0),
            valueAtIndexOrDefI(modelMargins, 1, 0),
            valueAtIndexOrDefI(modelMargins, 2, 0),
            valueAtIndexOrDefI(modelMargins, 3, 0)
        )
        layoutParams = params
        visibility = model.visibility
        gravity = model.alignment
        // Text size is only applied with non-empty text and a positive size, so otherwise the view
        // keeps its current size. The textSize setter takes scaled pixels.
        if (!TextUtils.isEmpty(model.text)) {
            text = Html.fromHtml(model.text)
            if (model.textSize > 0) {
                textSize = model.textSize
            }
        }
        val helper = DynaTextHelper(this, model)
        helper.applyTextAttributes()
        val modelPadding = model.padding
        setPadding(
            valueAtIndexOrDefI(modelPadding, 0, 0),
            valueAtIndexOrDefI(modelPadding, 1, 0),
            valueAtIndexOrDefI(modelPadding, 2, 0),
            valueAtIndexOrDefI(modelPadding, 3, 0)
        )
        // The plain tag holds the model only when it has a link or multistep actions. The keyed
        // tag below always holds it.
        if (model.href != null || model.multistepActions != null) {
            tag = model
        }
        model.background?.applyDrawable(this, viewHelper)
        isOutLeft = model.isOutLeft
        goneIsOut = model.isUseGoneForOut
        setTag(R.string.KEY_VIEW_MODEL, model)
    }

    /**
     * @return an empty array
     */
    override fun getChildren(): Array<Any> {
        return emptyArray()
    }

    override fun getStringId(): String? {
        val vm = getTag(R.string.KEY_VIEW_MODEL)
        return if (vm is TextModel) vm.itemId else null
    }

    override fun setUseGoneForOut(useGoneForOut: Boolean) {
        this.goneIsOut = useGoneForOut
    }

    override fun setOutIsLeft(isOutLeft: Boolean) {
        this.isOutLeft = isOutLeft
    }

    override fun isOutLeft() = isOutLeft

    override fun useGoneForOut(): Boolean {
        return goneIsOut
    }

    override fun autoIn() {
        AutoInOutSupport.Helper.autoInOutImpl(this, AutoInOutSupport.Helper.Mode.IN)
    }

    /**
     * A VISIBLE view animates out, and an INVISIBLE or GONE one animates in.
     */
    override fun toggleAutoOutAnimation() {
        AutoInOutSupport.Helper.autoInOutImpl(
            this,
            if (visibility == VISIBLE) AutoInOutSupport.Helper.Mode.OUT else AutoInOutSupport.Helper.Mode.IN
        )
    }

    override fun autoOut() {
        AutoInOutSupport.Helper.autoInOutImpl(this, AutoInOutSupport.Helper.Mode.OUT)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        // Returns defVal when the array is null or the index is at or past its end. For example, a
        // two-element array at index 3 yields defVal.
        fun valueAtIndexOrDefI(array: IntArray?, index: Int, defVal: Int): Int {
            return if (array == null) {
                defVal
            } else if (index >= array.size) {
                defVal
            } else array[index]
        }
    }
}
