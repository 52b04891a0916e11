/*
 * Parses one selection entry into a selected index and a list of PropertyUpdate objects, each
 * built by PropertyUpdate.createInstance. It also offers a readable dump of the result.
 */
package com.fentatia.dyna_ui.model.multistep.models

import kotlin.math.roundToInt

public class SelectionUpdatesActionModel {
    var selected = 0
    var updates: MutableList<PropertyUpdate>? = null

    /**
     * The apply block returns the list itself, so "null" is written only when updates is null; an
     * empty list writes nothing between the braces. For example, with selected 0 and updates null
     * the result is "SelectionUpdatesActionModel{ selected=0, updates={ null }".
     */
    public fun debugStr(): String {
        var debugStr = StringBuilder()
        debugStr.append("SelectionUpdatesActionModel{ selected=${selected}, updates={ ")
        updates?.apply {
            forEach {
                debugStr.append(it.debugStr())
                debugStr.append(" ")
            }
        } ?: run {
            debugStr.append("null")
        }
        debugStr.append(" }")

        return debugStr.toString()
    }

    companion object {

        @JvmStatic
        fun createInstance(data: Map<*, *>?): SelectionUpdatesActionModel {
            val parsedModel = SelectionUpdatesActionModel()
            // A null map leaves selected at 0 and updates null. A map without "updates" gives an
            // empty list.
            data?.let {
                // The index is accepted only as a Double: 1.0 gives 1. A missing index, or one of
                // another type, gives -1.
                val selected: Int = (it["index"] as? Double)?.run { this.roundToInt() }
                    ?: -1
                val propertyUpdateList =
                    it["updates"] as? ArrayList<*>
                val updateList: MutableList<PropertyUpdate> =
                    mutableListOf()
                propertyUpdateList?.forEach { singleUpdate ->
                    updateList.add(PropertyUpdate.createInstance(singleUpdate as Map<*, *>))
                }
                parsedModel.selected = selected
                parsedModel.updates = updateList
            }
            return parsedModel
        }
    }
}
