/*
 * Reads a CarouselPageModel from a JSON object: the map-based fromJson overload fills common
 * fields, then the result of deserializeMainContent is stored as the page content. Width defaults
 * to MATCH_PARENT and height to WRAP_CONTENT.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup
import com.fentatia.dyna_ui.model.carousel.CarouselPageModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class CarouselPageModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<CarouselPageModel>(jsonDelegate) {
    override val defHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override val defWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun createViewModel(): CarouselPageModel = CarouselPageModel()

    @FromJson
    override fun fromJson(reader: JsonReader): CarouselPageModel = with(reader.readJsonValue() as MutableMap<String, Any?>) {
        val viewModel = fromJson(this)
        // The result is assigned directly to content, where the card and carousel adapters call
        // setContentItems instead.
        viewModel.content = deserializeMainContent(this)
        viewModel
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: CarouselPageModel?) {
        super.toJson(writer, value)
    }
}
