/*
 * Turns a JSON object into a CarouselIndicatorModel holding its size, margins, two optional
 * indicator items and fromBottom/fromTop offsets. It starts from createViewModel() instead of the
 * map-based fromJson overload, so only the keys read here are applied. Each background key that is
 * present and non-null yields an ItemModel with the indicator's own width, height and margins,
 * plus a gradient background parsed by the delegate's Moshi GradientModel adapter.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup
import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.GradientModel
import com.fentatia.dyna_ui.model.carousel.CarouselIndicatorModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class CarouselIndicatorModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<CarouselIndicatorModel>(jsonDelegate) {

    companion object {
        private val KEY_IND_BG_DEF = "defaultBackground"
        private val KEY_IND_BG_SEL = "selectedBackground"
        private val KEY_IND_FROM_BOTTOM = "fromBottom"
        private val KEY_IND_FROM_TOP = "fromTop"
    }

    val options = JsonReader.Options.of(
        "width",
        "height",
        "marginLeft",
        "marginTop",
        "marginRight",
        "marginBottom",
        "defaultBackground",
        "selectedBackground",
        "fromBottom",
        "fromTop")

    override val defHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override val defWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun createViewModel(): CarouselIndicatorModel = CarouselIndicatorModel()
    @FromJson
    override fun fromJson(reader: JsonReader): CarouselIndicatorModel = with(reader.readJsonValue() as MutableMap<String, Any?>) {
        val viewModel = createViewModel()
        // defWidth and defHeight, both WRAP_CONTENT, are the fallbacks handed to the width and
        // height readers.
        viewModel.width = deserializeWidth(this, defWidth)
        viewModel.height = deserializeHeight(this, defHeight)
        viewModel.margins = deserializeMargins(this)

        if (containsKey(KEY_IND_BG_DEF) && get(KEY_IND_BG_DEF) != null) {
            // An anonymous subclass supplies the ItemModel instance, and its size and margins are
            // taken from the indicator already read, so the width, height and margins reads above
            // must run first.
            val defaultIndicator = object :ItemModel() {}
            defaultIndicator.width = viewModel.width
            defaultIndicator.height = viewModel.height
            defaultIndicator.margins = viewModel.margins
            val background = BackgroundModel()
            background.drawableEntity = jsonDelegate.moshi.adapter(GradientModel::class.java).fromJsonValue(get(KEY_IND_BG_DEF))
            defaultIndicator.background = background
            viewModel.defaultIndicator = defaultIndicator
        }
        // Same as the default branch, but the result is stored as selectedIndicator.
        if (containsKey(KEY_IND_BG_SEL) && get(KEY_IND_BG_SEL) != null) {
            val selectedIndicator = object :ItemModel() {}
            selectedIndicator.width = viewModel.width
            selectedIndicator.height = viewModel.height
            selectedIndicator.margins = viewModel.margins
            val background = BackgroundModel()
            background.drawableEntity = jsonDelegate.moshi.adapter(GradientModel::class.java).fromJsonValue(get(KEY_IND_BG_SEL))
            selectedIndicator.background = background
            viewModel.selectedIndicator = selectedIndicator
        }

        // Moshi reads JSON numbers as Double, so the value is cast to Double and truncated toward
        // zero: 16 gives 16, and 2.9 gives 2.
        if (containsKey(KEY_IND_FROM_BOTTOM) && get(KEY_IND_FROM_BOTTOM) != null)
            viewModel.fromBottom = (get(KEY_IND_FROM_BOTTOM) as Double).toInt()
        if (containsKey(KEY_IND_FROM_TOP) && get(KEY_IND_FROM_TOP) != null)
            viewModel.fromTop = (get(KEY_IND_FROM_TOP) as Double).toInt()

        viewModel
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: CarouselIndicatorModel?) {
        super.toJson(writer, value)
    }
}
