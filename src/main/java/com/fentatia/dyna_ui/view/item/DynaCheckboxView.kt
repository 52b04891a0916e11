/*
 * Turns a CheckboxModel into a checkbox that also serves as a Boolean form field. bind lays out
 * and styles the box, sets its starting checked state from the model, and stores the model under
 * the keyed tag that getStringId reads. input then reports the live checked state. Unlike the
 * button, the plain tag holds the model only when the model has an href or multistep actions.
 */
package com.fentatia.dyna_ui.view.item

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.item.CheckboxModel
import com.fentatia.dyna_ui.view.FormFieldView
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal

class DynaCheckboxView : AppCompatCheckBox, FormFieldView<Boolean>, SupportsStringIdTraversal {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Reads isChecked on every access, so it reflects the user's taps after bind and not the model
     * default.
     */
    override val input: Boolean
        get() = isChecked

    fun bind(model: CheckboxModel, viewCreator: ViewCreator?) {
        val layoutParams = LinearLayout.LayoutParams(
            model.width,
            model.height
        )
        val margins = model.margins
        if (margins != null) {
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
        }
        setLayoutParams(layoutParams)
        gravity = model.alignment
        if (!TextUtils.isEmpty(model.text)) {
            // Text is parsed as HTML. An empty or null text leaves the box's current text and size
            // untouched.
            text = Html.fromHtml(model.text)
            if (model.textSize > 0) {
                textSize = model.textSize
            }
        }
        val textHelper = DynaTextHelper(this, model)
        textHelper.applyTextAttributes()
        val paddingModel = model.padding
        if (paddingModel != null) {
            setPadding(paddingModel[0], paddingModel[1], paddingModel[2], paddingModel[3])
        }
        if (model.href != null || model.multistepActions != null) {
            tag = model
        }
        if (model.background != null) {
            model.background?.applyDrawable(this, viewCreator)
        }
        // Runs on every bind, so rebinding resets the box to the model default and discards the
        // user's choice.
        isChecked = model.defaultValue
        visibility = model.visibility
        setTag(R.string.KEY_VIEW_MODEL, model)
    }

    override fun getChildren(): Array<Any> {
        return arrayOf()
    }

    override fun getStringId(): String? {
        return (getTag(R.string.KEY_VIEW_MODEL) as? CheckboxModel)?.itemId
    }
}
