/*
 * Builds a TvCardModel from a JSON object read whole into a map, filling it in stages: the
 * map-based fromJson overload, main content, multistep actions, an optional data map and an
 * optional selected background. The model goes to the delegate's onViewModelCreated only after
 * every field is set.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup
import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.GradientModel
import com.fentatia.dyna_ui.model.group.TvCardModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class CardModelAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<TvCardModel>(jsonDelegate) {

    companion object {
        const val KEY_SELECTED_BACKGROUND = "selectedBackground"
        const val KEY_DEFAULT_BACKGROUND = "defaultBackground"
        private const val KEY_DATA = "data"
    }
    override val defHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override val defWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun createViewModel(): TvCardModel = TvCardModel()
    @FromJson
    override fun fromJson(reader: JsonReader): TvCardModel = with(reader.readJsonValue() as MutableMap<String, Any?>) {
        val viewModel = fromJson(this)
        viewModel.setContentItems(deserializeMainContent(this))
        viewModel.multistepActions = deserializeActions(this)

        // Each entry of data is copied into the model's existing data map, so a repeated key
        // overwrites and keys already present stay.
        if (containsKey(KEY_DATA)) {
            (get(KEY_DATA) as Map<String, Any>).forEach {
                viewModel.data[it.key] = it.value
            }
        }

        if (containsKey(KEY_SELECTED_BACKGROUND)) {
            val background = BackgroundModel()
            // The raw map value is handed to the delegate's Moshi GradientModel adapter, and the
            // result is wrapped in a BackgroundModel.
            background.drawableEntity = jsonDelegate.moshi.adapter(GradientModel::class.java).fromJsonValue(get(KEY_SELECTED_BACKGROUND))
            viewModel.selectedBackground = background
        }

        jsonDelegate.onViewModelCreated.onNext(viewModel)

        viewModel
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: TvCardModel?) {
        super.toJson(writer, value)
    }
}
