/*
 * Reads a CheckboxModel from a JSON object: the map-based fromJson overload, then the shared text
 * attributes from BaseTextModelAdapter, alignment, form name and an optional defaultValue.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup
import com.fentatia.dyna_ui.model.item.CheckboxModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class CheckboxModelAdapter(jsonDelegate: BamJsonDelegate) : BaseTextModelAdapter<CheckboxModel>(jsonDelegate) {

    override val defHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override val defWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun createViewModel(): CheckboxModel = CheckboxModel()
    @FromJson
    override fun fromJson(reader: JsonReader): CheckboxModel = with(reader.readJsonValue() as MutableMap<String, Any?>) {
        val viewModel = fromJson(this)
        applyTextAttributes(this, viewModel)
        viewModel.alignment = deserializeAlignemnt(this)
        viewModel.form = deserializeFormName(this)

        // defaultValue is set only when it is present and non-null, and it must be a JSON boolean,
        // since a number or string fails the cast. Otherwise the model keeps its own default.
        if (containsKey("defaultValue") && get("defaultValue") != null){
            viewModel.defaultValue = get("defaultValue") as Boolean
        }

        viewModel
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: CheckboxModel?) {
        super.toJson(writer, value)
    }
}
