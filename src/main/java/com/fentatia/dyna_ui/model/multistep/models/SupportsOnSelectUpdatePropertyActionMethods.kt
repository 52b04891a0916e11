/*
 * Lets a model take update entries parsed by OnSelectUpdatePropertyActionDeserializer.
 */
package com.fentatia.dyna_ui.model.multistep.models

interface SupportsOnSelectUpdatePropertyActionMethods<T : SelectionUpdatesActionModel> : SupportNoExtraNothing {
    var selectionUpdateActionItems: List<T>?
    abstract fun createActionModel(data: Map<*, *>): T
}
