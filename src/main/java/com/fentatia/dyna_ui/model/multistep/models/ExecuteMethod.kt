/*
 * Holds one call target, an item id and a method name, read from a raw JSON map.
 */
package com.fentatia.dyna_ui.model.multistep.models

public class ExecuteMethod {
    // ID of the item
    var id: String? = null

    // the method name to be called
    var method: String? = null

    companion object {
        @JvmStatic
        fun createInstance(data: Map<*, *>?): ExecuteMethod {
            var executeMethod = ExecuteMethod()
            data?.apply {
                // Missing keys stay null. Present values go through toString, so 3.0 becomes "3.0"
                // and a null value becomes "null".
                executeMethod.id = if (containsKey("id")) this["id"].toString() else null
                executeMethod.method = if (containsKey("method")) this["method"].toString() else null
            }
            return executeMethod
        }
    }
}
