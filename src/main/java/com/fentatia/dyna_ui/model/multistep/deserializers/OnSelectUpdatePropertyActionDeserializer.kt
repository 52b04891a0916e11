/*
 * Reads the "multistepSelection" array from a raw JSON map into a model that implements
 * SupportsOnSelectUpdatePropertyActionMethods. Each usable entry is turned into an update-action
 * model by the model's own createActionModel, and the results are stored in
 * selectionUpdateActionItems.
 */
package com.fentatia.dyna_ui.model.multistep.deserializers

import com.fentatia.dyna_ui.model.multistep.models.SelectionUpdatesActionModel
import com.fentatia.dyna_ui.model.multistep.models.SupportsOnSelectUpdatePropertyActionMethods

class OnSelectUpdatePropertyActionDeserializer<T : SupportsOnSelectUpdatePropertyActionMethods<SelectionUpdatesActionModel>> :
        MultiStepActionDeserializer<T> {
    companion object {
        private const val KEY_MULTI_ACTIONS = "multistepSelection"
        private const val KEY_UPDATES = "updates"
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
            it.map { singleUpdateEntry ->
                singleUpdateEntry as Map<*, *>?
            }.filter {
                // Entries that lack either "index" or "updates" are dropped, so an array with none
                // valid still assigns an empty list.
                it?.containsKey(KEY_SELECTED_INDEX) == true
            }.filter {
                it?.containsKey(KEY_UPDATES) == true
            }.map { updateActionMap ->
                updateActionMap?.let {
                    itemModel.createActionModel(it)
                }
            }.filterNotNull()
        }?.let {
            itemModel.selectionUpdateActionItems = it
        }
    }

    override fun getIfSupported(modelInput: Any?): T? {
        // T is erased at runtime, so only the interface is checked and the cast returns the input
        // unchanged.
        return if (modelInput != null && modelInput is SupportsOnSelectUpdatePropertyActionMethods<*>) {
            @Suppress("unchecked_cast")
            modelInput as? T
        } else{
            null
        }
    }

}
