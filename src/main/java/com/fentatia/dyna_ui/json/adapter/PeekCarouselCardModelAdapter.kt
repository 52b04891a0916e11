/*
 * Builds a PeekCarouselCardModel from JSON. It reads the shared fields from the inherited
 * fromJson, the children from deserializeMainContent and an optional corner radius. Width defaults
 * to MATCH_PARENT and height to WRAP_CONTENT, and writing is left to the base toJson.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.fentatia.dyna_ui.model.carousel.PeekCarouselCardModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class PeekCarouselCardModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<PeekCarouselCardModel>(jsonDelegate) {
    override val defWidth: Int = MATCH_PARENT
    override val defHeight: Int = WRAP_CONTENT
    override fun createViewModel(): PeekCarouselCardModel = PeekCarouselCardModel()

    @FromJson
    override fun fromJson(reader: JsonReader): PeekCarouselCardModel {
        val instance = reader.readJsonValue() as MutableMap<String, Any>
        val vm = fromJson(instance)

        vm.content = deserializeMainContent(instance)

        if (instance.containsKey("radius")) {
            // readJsonValue yields JSON numbers as Double, hence the cast before narrowing. For
            // example, 8 becomes 8.0, then 8.0f. Without the key, the model keeps its own radius.
            vm.radius = (instance["radius"] as Double).toFloat()
        }
        return vm
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: PeekCarouselCardModel?) {
        super.toJson(writer, value)
    }

}
