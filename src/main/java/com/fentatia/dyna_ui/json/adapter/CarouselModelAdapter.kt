/*
 * Builds a CarouselModel from a JSON object read into a map: common fields come from the map-based
 * fromJson overload, then main content, then optional indicator, autoScroll and infiniteScroll
 * settings. Each optional key is applied only when it is present and non-null, and otherwise the
 * model keeps its own value.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup
import com.fentatia.dyna_ui.model.carousel.CarouselIndicatorModel
import com.fentatia.dyna_ui.model.carousel.CarouselModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class CarouselModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<CarouselModel>(jsonDelegate) {

    companion object {
        private const val KEY_INFINITE_SCROLL = "infiniteScroll"
        private const val KEY_AUTO_SCROLL = "autoScroll"
        private const val KEY_INDICATOR = "indicator"
    }

    override val defHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override val defWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun createViewModel(): CarouselModel = CarouselModel()

    @FromJson
    override fun fromJson(reader: JsonReader): CarouselModel = with(reader.readJsonValue() as MutableMap<String, Any?>) {
        val viewModel = fromJson(this)
        viewModel.setContentItems(deserializeMainContent(this))

        if (containsKey(KEY_INDICATOR) && get(KEY_INDICATOR) != null) {
            // The indicator's raw map goes back through the delegate's Moshi instance, to whatever
            // adapter it has registered for CarouselIndicatorModel.
            viewModel.indicator = jsonDelegate
                .moshi
                .adapter(CarouselIndicatorModel::class.java)
                .fromJsonValue(get(KEY_INDICATOR))
        }
        if (containsKey(KEY_AUTO_SCROLL) && get(KEY_AUTO_SCROLL) != null)
            // autoScroll arrives as a Moshi Double and is truncated to Int, so 3000.0 becomes
            // 3000, and a non-number value fails the cast.
            viewModel.autoScroll = (get(KEY_AUTO_SCROLL) as Double).toInt()
        if (containsKey(KEY_INFINITE_SCROLL) && get(KEY_INFINITE_SCROLL) != null)
            viewModel.isInfiniteScroll = (get(KEY_INFINITE_SCROLL) as Boolean)

        viewModel
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: CarouselModel?) {
        super.toJson(writer, value)
    }
}
