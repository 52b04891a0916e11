/*
 * Lets a model take execute entries parsed by OnSelectExecuteMethodActionDeserializer.
 */
package com.fentatia.dyna_ui.model.multistep.models

interface SupportsOnSelectExecuteActionModel<T : SelectionExecuteActionModel> : SupportNoExtraNothing {
    var selectionExecuteActionModels: List<T>?
    abstract fun createExecuteActionModel(data: Map<*, *>): T
}
