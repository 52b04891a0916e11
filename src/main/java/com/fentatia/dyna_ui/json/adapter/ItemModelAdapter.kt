/*
 * Generic adapter for ItemModel. The JSON map first goes through jsonDelegate.applyMutations, then
 * the inherited fromJson builds the model. The model is then published through onViewModelCreated.
 * createViewModel supplies an anonymous ItemModel subclass, and the default size is WRAP_CONTENT
 * on both axes.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.fentatia.dyna_ui.model.item.ItemModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ItemModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<ItemModel>(jsonDelegate) {
    override fun createViewModel(): ItemModel = object : ItemModel() {}
    override val defWidth: Int = WRAP_CONTENT
    override val defHeight: Int = WRAP_CONTENT

    @FromJson
    override fun fromJson(reader: JsonReader): ItemModel {
        @Suppress("UNCHECKED_CAST") val instance = reader.readJsonValue() as MutableMap<String, Any?>
        // Mutations are applied before base parsing, so the base fields are read from the mutated
        // map.
        val vm: ItemModel = fromJson(jsonDelegate.applyMutations(instance))

        jsonDelegate.onViewModelCreated.onNext(vm)
        return vm
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ItemModel?) {
        super.toJson(writer, value)
    }

}
