package com.fentatia.dyna_ui.model.multistep.models

public class PropertyUpdate {
    // ID of the item
    var id: String? = null

    // the PropertyID to be updated of the given Id
    var property: String? = null

    // the value to be assigned to the property
    var value: String? = null

    public fun debugStr(): String {
        return ("PropertyUpdate{ id=${id}, property=${property}, value=${value}} ")
    }

    companion object {
        @JvmStatic
        fun createInstance(data: Map<*, *>?): PropertyUpdate {
            // Null data gives an instance with all fields null.
            var propertyUpdate = PropertyUpdate()
            data?.apply {
                // toString() on a present but null value stores "null"; non-string values such as
                // 2.0 store "2.0".
                propertyUpdate.id = if (containsKey("id")) this["id"].toString() else null
                propertyUpdate.property = if (containsKey("property")) this["property"].toString() else null
                propertyUpdate.value = if (containsKey("value")) this["value"].toString() else null
            }
            return propertyUpdate
        }
    }
}
