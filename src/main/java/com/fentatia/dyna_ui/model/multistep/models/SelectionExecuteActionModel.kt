/*
 * Parses one execution entry into a selected index and a list of ExecuteMethod objects, each built
 * by ExecuteMethod.createInstance.
 */
package com.fentatia.dyna_ui.model.multistep.models

import kotlin.math.roundToInt

public class SelectionExecuteActionModel {
    var selected = 0
    var executeList: MutableList<ExecuteMethod>? = null

    companion object {

        @JvmStatic
        fun createInstance(data: Map<*, *>?): SelectionExecuteActionModel {
            val parsedModel = SelectionExecuteActionModel()
            // A null map leaves selected at 0 and executeList null. A map without "calls" gives an
            // empty list.
            data?.let {
                // The index is accepted only as a Double: 2.0 gives 2 and 2.5 rounds to 3. A
                // missing index, or one of another type, gives -1.
                val selected: Int = (it["index"] as? Double)?.run { this.roundToInt() }
                    ?: -1
                val executeDataList =
                    it["calls"] as? ArrayList<*>
                val executeMethodList: MutableList<ExecuteMethod> =
                    mutableListOf()
                executeDataList?.forEach { executeData ->
                    executeMethodList.add(ExecuteMethod.createInstance(executeData as Map<*, *>))
                }
                parsedModel.selected = selected
                parsedModel.executeList = executeMethodList
            }
            return parsedModel
        }
    }
}
