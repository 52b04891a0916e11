/*
 * Reads the "multistepExecution" array from a raw JSON map into a model that implements
 * SupportsOnSelectExecuteActionModel. Each usable entry is turned into an execute-action model by
 * the model's own createExecuteActionModel, and the results are stored in
 * selectionExecuteActionModels.
 */
package com.fentatia.dyna_ui.model.multistep.deserializers

import com.fentatia.dyna_ui.model.multistep.models.SelectionExecuteActionModel
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectExecuteActionModel

class OnSelectExecuteMethodActionDeserializer<T : SupportsOnSelectExecuteActionModel<SelectionExecuteActionModel>> :
        MultiStepActionDeserializer<T> {
    companion object {
        private const val KEY_MULTI_ACTIONS = "multistepExecution"
        private const val KEY_CALLS = "calls"
        private const val KEY_SELECTED_INDEX = "index"
    }

    /**
     * The chain stops without assigning anything if the map is null or the array is missing or not
     * an ArrayList, so the model keeps its current list.
     */
    override fun deserializeInPlace(json: Map<*, *>?, itemModel: T) {
        json?.let {
            it[KEY_MULTI_ACTIONS]
        }.let {
            it as? ArrayList<Any>
        }?.let {
            it.map { selectExecuteEntry ->
                selectExecuteEntry as Map<*, *>?
            }.filter {
                // Entries that lack either "index" or "calls" are dropped, so an array with none
                // valid still assigns an empty list.
                it?.containsKey(KEY_SELECTED_INDEX) == true
            }.filter {
                it?.containsKey(KEY_CALLS) == true
            }.map { updateActionMap ->
                updateActionMap?.let {
                    itemModel.createExecuteActionModel(it)
                }
            }.filterNotNull()
        }?.let {
            itemModel.selectionExecuteActionModels = it
        }
    }

    override fun getIfSupported(modelInput: Any?): T? {
        // T is erased at runtime, so only the interface is checked and the cast returns the input
        // unchanged.
        return if (modelInput != null && modelInput is SupportsOnSelectExecuteActionModel<*>) {
            @Suppress("unchecked_cast")
            modelInput as? T
        } else{
            null
        }
    }

}
