/*
 * Models a toggle: a text item plus button and highlight sub-models, choice labels and
 * per-selection action lists. It implements both on-select support interfaces, so
 * OnSelectUpdatePropertyMultiStepAction and OnSelectExecuteMethodMultiStepAction can read
 * selectionUpdateActionItems and selectionExecuteActionModels when attached.
 */
package com.fentatia.dyna_ui.model.item

import com.fentatia.dyna_ui.model.multistep.models.SelectionExecuteActionModel
import com.fentatia.dyna_ui.model.multistep.models.SelectionUpdatesActionModel
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectExecuteActionModel
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectUpdatePropertyActionMethods

class ToggleModel : TextModel(ItemModel.Type.toggle), SupportsOnSelectUpdatePropertyActionMethods<SelectionUpdatesActionModel>, SupportsOnSelectExecuteActionModel<SelectionExecuteActionModel> {

    var button: TextModel? = null
    var highlight: TextModel? = null
    var choiceText: List<String>? = null
    var trackingString: String? = null
    /**
     * Defaults to 500.
     */
    var hltSelectorAnimDuration = 500L

    override var selectionUpdateActionItems: List<SelectionUpdatesActionModel>? = null
    override var selectionExecuteActionModels: List<SelectionExecuteActionModel>? = null

    /**
     * Builds one entry from a raw map through the model's own factory, with no checks here.
     */
    override fun createActionModel(data: Map<*, *>): SelectionUpdatesActionModel {
        return SelectionUpdatesActionModel.createInstance(data)
    }

    override fun createExecuteActionModel(data: Map<*, *>): SelectionExecuteActionModel {
        return SelectionExecuteActionModel.createInstance(data)
    }

    companion object {
        private const val DEF_STYLE = "all"
    }
}
