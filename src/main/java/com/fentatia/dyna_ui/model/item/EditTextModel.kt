/*
 * Text input form field with a String default, an optional hint and an integer input type that
 * starts at 1.
 */
package com.fentatia.dyna_ui.model.item

class EditTextModel : TextModel(ItemModel.Type.editText), FormFieldModel<String> {
    override var form: String? = ""
    override var defaultValue: String = ""
    var inputType: Int = 1
    var hint: String? = null
}
