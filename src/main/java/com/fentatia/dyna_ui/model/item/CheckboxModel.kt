/*
 * Checkbox form field with a Boolean value that defaults to false and an empty form key.
 */
package com.fentatia.dyna_ui.model.item

class CheckboxModel : TextModel(ItemModel.Type.checkbox), FormFieldModel<Boolean> {
    override var form: String? = ""
    override var defaultValue: Boolean = false
}
