/*
 * Reads a JSON object into a VerticalStackModel, filling the base-class fields first and then its
 * content list from the same map.
 */
package com.fentatia.dyna_ui.json.adapter

import android.widget.FrameLayout
import com.fentatia.dyna_ui.model.group.VerticalStackModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class VerticalModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<VerticalStackModel>(jsonDelegate) {

    override val defWidth = FrameLayout.LayoutParams.WRAP_CONTENT

    override val defHeight = FrameLayout.LayoutParams.WRAP_CONTENT

    override fun createViewModel() = VerticalStackModel()

    @FromJson
    override fun fromJson(reader: JsonReader): VerticalStackModel {
        // The cast assumes the value is a JSON object, because readJsonValue gives a map only in
        // that case.
        val json = reader.readJsonValue() as MutableMap<String, *>
        val model = fromJson(json)
        model.content = deserializeMainContent(json)

        return model
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: VerticalStackModel?) {
        super.toJson(writer, value)
    }
}
