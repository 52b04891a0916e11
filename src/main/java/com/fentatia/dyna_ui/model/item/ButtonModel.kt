/*
 * Text-based button item that carries a map of form field views by key and optional tracking text.
 */
package com.fentatia.dyna_ui.model.item

import com.fentatia.dyna_ui.view.FormFieldView

class ButtonModel : TextModel(ItemModel.Type.button) {
    var form = emptyMap<String, FormFieldView<*>>()
    var trackingString: String? = null
}
