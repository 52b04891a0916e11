/*
 * Builds a HorizontalStackModel from JSON and ends with either a separator or an alignment flag.
 * Shared fields come from the inherited fromJson, and the children come from
 * deserializeMainContent. When a "separator" object is present, an anonymous ItemModel is built
 * from that sub-object: width, height and margins are read from it, and its background is parsed
 * by Moshi's BackgroundModel adapter. Otherwise isRespectAlignment is computed from the children
 * by respectElementAlignment. Width defaults to MATCH_PARENT and height to WRAP_CONTENT.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.group.HorizontalStackModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class HorizontalModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<HorizontalStackModel>(jsonDelegate) {
    companion object {
        private const val KEY_SEPARATOR = "separator"
    }

    // True for one to three items with at most one item each aligned left, right and center.
    private fun respectElementAlignment(items: List<ItemModel>?): Boolean {
        // The counters are for LEFT, RIGHT and CENTER, matched by equality. A combined gravity
        // such as LEFT or CENTER_VERTICAL, or TOP, is not counted. For example, [LEFT, RIGHT]
        // gives 1,1,0, which is true; [LEFT, LEFT] gives 2,0,0, which is false; [TOP] gives a sum
        // of 0, which is false.
        val points = intArrayOf(0, 0, 0)
        // A null or empty list, or one with four or more items, returns false without counting.
        if (!items.isNullOrEmpty() && items.size < 4) {
            for (m in items) {
                when (m.alignment) {
                    Gravity.LEFT -> ++points[0]
                    Gravity.RIGHT -> ++points[1]
                    Gravity.CENTER -> ++points[2]
                }
            }
            return points[0] + points[1] + points[2] > 0 && points[0] <= 1 && points[1] <= 1 && points[2] <= 1
        }
        return false
    }

    override val defWidth: Int = MATCH_PARENT
    override val defHeight: Int = WRAP_CONTENT
    override fun createViewModel(): HorizontalStackModel = HorizontalStackModel()

    @FromJson
    override fun fromJson(reader: JsonReader): HorizontalStackModel {
        val instance = reader.readJsonValue() as MutableMap<String, Any>
        val vm = fromJson(instance)
        vm.content = deserializeMainContent(instance)

        if (instance.containsKey(KEY_SEPARATOR) && instance[KEY_SEPARATOR] != null) {
            val separatorjson = instance[KEY_SEPARATOR] as Map<String, *>
            val separator = object : ItemModel() {}
            separator.width = deserializeWidth(separatorjson, 2)
            // The fallback height is -1, the same value as MATCH_PARENT; the fallback width is 2.
            separator.height = deserializeHeight(separatorjson, -1)
            separator.margins = deserializeMargins(separatorjson)
            // Background keys are read from the same separator map as the size keys.
            separator.background = jsonDelegate.moshi.adapter(BackgroundModel::class.java).fromJsonValue(separatorjson)
            vm.separator = separator
        } else {
            // The two branches exclude each other: when a separator is set, isRespectAlignment is
            // left untouched.
            vm.isRespectAlignment = respectElementAlignment(vm.content)
        }
        return vm
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: HorizontalStackModel?) {
        super.toJson(writer, value)
    }
}
