/*
 * Turns a ButtonModel into a focusable button. bind copies size, margins, visibility, background,
 * text styling and text onto the view, and stores the model in both the keyed tag and the plain
 * tag. getStringId later reads the keyed tag back to find the item id, so it returns null until
 * bind has run.
 */
package com.fentatia.dyna_ui.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.item.ButtonModel
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal

class DynaButtonView : AppCompatButton, SupportsStringIdTraversal {
    private var buttonModel: ButtonModel? = null
    private var viewCreator: ViewCreator? = null

    /**
     * Each constructor makes the button focusable, so it can take focus even before bind is
     * called.
     */
    constructor(context: Context) : super(context) {
        isFocusable = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isFocusable = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isFocusable = true
    }

    fun bind(buttonModel: ButtonModel, viewHelper: ViewCreator?) {
        this.buttonModel = buttonModel
        viewCreator = viewHelper
        val layoutParams = LinearLayout.LayoutParams(
            buttonModel.width,
            buttonModel.height
        )
        val margins = buttonModel.margins
        if (margins != null) {
            // Margins are read as left, top, right, bottom, so the array needs at least four
            // entries.
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
        }
        setLayoutParams(layoutParams)
        // Turns off the platform's default all-caps so the model text shows as given.
        isAllCaps = false
        visibility = buttonModel.visibility
        if (buttonModel.background != null) {
            buttonModel.background?.applyDrawable(this, viewHelper)
        } else {
            // With no model background the button gets a transparent one, which replaces the
            // theme's default button background.
            setBackgroundColor(resources.getColor(android.R.color.transparent))
        }
        val textHelper = DynaTextHelper(this, buttonModel)
        textHelper.applyTextAttributes()
        text = buttonModel.text
        setTag(R.string.KEY_VIEW_MODEL, buttonModel)
        tag = buttonModel
    }

    override fun getChildren(): Array<Any> {
        return arrayOf()
    }

    override fun getStringId(): String? {
        return (getTag(R.string.KEY_VIEW_MODEL) as? ButtonModel)?.itemId
    }
}
