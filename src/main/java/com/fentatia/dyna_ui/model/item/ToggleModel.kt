package com.fentatia.dyna_ui.model.item

import com.fentatia.dyna_ui.model.multistep.models.SelectionExecuteActionModel
import com.fentatia.dyna_ui.model.multistep.models.SelectionUpdatesActionModel
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectExecuteActionModel
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectUpdatePropertyActionMethods

class ToggleModel : TextModel(ItemModel.Type.toggle), SupportsOnSelectUpdatePropertyActionMethods<SelectionUpdatesActionModel>, SupportsOnSelectExecuteActionModel<SelectionExecuteActionModel> {

    private var button: TextModel? = null
    private var highlight: TextModel? = null
    var choiceText: List<String>? = null
    var trackingString: String? = null
    /**
     * Duration in milliseconds, presumably for the highlight selector animation; defaults to 500.
     */
    var hltSelectorAnimDuration = 500L

    override var selectionUpdateActionItems: List<SelectionUpdatesActionModel>? = null
    override var selectionExecuteActionModels: List<SelectionExecuteActionModel>? = null

    override fun createActionModel(data: Map<*, *>): SelectionUpdatesActionModel {
        return SelectionUpdatesActionModel.createInstance(data)
    }

    override fun createExecuteActionModel(data: Map<*, *>): SelectionExecuteActionModel {
        return SelectionExecuteActionModel.createInstance(data)
    }

    companion object {
        private const val DEF_STYLE = "all"
    }

    /**
     * A missing button yields a new empty TextModel on every call, so changes to the returned
     * object are not kept; call setButton to store one.
     */
    fun getButton(): TextModel {
        val buffer = button
        return if (buffer == null) {
            TextModel()
        } else {
            buffer
        }
    }

    fun setButton(button: TextModel?) {
        this.button = button
    }

    /**
     * Same rule as getButton: a missing highlight gives a fresh, unstored TextModel each time.
     */
    fun getHighlight(): TextModel {
        val bufferHighlght = highlight
        return if (bufferHighlght == null) {
            TextModel()
        } else {
            bufferHighlght
        }
    }

    fun setHighlight(highlight: TextModel?) {
        this.highlight = highlight
    }
}
