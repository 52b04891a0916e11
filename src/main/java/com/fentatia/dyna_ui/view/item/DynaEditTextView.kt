/*
 * Turns an EditTextModel into an editable form field that yields a String. bind sizes, positions
 * and styles the field, seeds it with the HTML-parsed default value, applies the hint and input
 * type, and stores the model under the keyed tag that getStringId reads. input returns whatever
 * the field holds at the moment it is read.
 */
package com.fentatia.dyna_ui.view.item

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.item.EditTextModel
import com.fentatia.dyna_ui.view.FormFieldView
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal

class DynaEditTextView : AppCompatEditText, FormFieldView<String>, SupportsStringIdTraversal {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun bind(textModel: EditTextModel, viewHelper: ViewCreator?) {
        val layoutParams = LinearLayout.LayoutParams(
            textModel.width,
            textModel.height
        )
        val margins = textModel.margins
        if (margins != null) {
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
        }
        setLayoutParams(layoutParams)
        gravity = textModel.alignment
        if (textModel.defaultValue != null) {
            // A null default leaves the current text in place. HTML markup becomes styled spans in
            // the editable text.
            setText(Html.fromHtml(textModel.defaultValue))
            if (textModel.textSize > 0) {
                textSize = textModel.textSize
            }
        }
        val textHelper = DynaTextHelper(this, textModel)
        textHelper.applyTextAttributes()
        val paddingModel = textModel.padding
        if (paddingModel != null) {
            setPadding(paddingModel[0], paddingModel[1], paddingModel[2], paddingModel[3])
        }
        if (textModel.background != null) {
            textModel.background?.applyDrawable(this, viewHelper)
        }
        // Only a non-empty hint replaces the current one, so an empty model hint keeps any hint
        // that was set before.
        if (!TextUtils.isEmpty(textModel.hint)) {
            hint = textModel.hint
        }
        // The input type is applied after the default text, so it governs what the user may type
        // next.
        inputType = textModel.inputType
        setTag(R.string.KEY_VIEW_MODEL, textModel)
    }

    override fun getChildren(): Array<Any> {
        return arrayOf()
    }

    override fun getStringId(): String? {
        return (getTag(R.string.KEY_VIEW_MODEL) as? EditTextModel)?.itemId
    }

    override val input: String
        get() = text.toString()
}
