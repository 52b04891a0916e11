/*
 * Reads a ToggleModel from a JSON object: common and text fields, tracking string, multistep
 * actions, a button and a highlight each parsed as a TextModel with its text cleared, the choice
 * texts, and then two on-select action deserializers that write into the model in place. The
 * deserializers are created on first use and reused for later calls on the same adapter.
 */
package com.fentatia.dyna_ui.json.adapter

import com.fentatia.dyna_ui.model.item.TextModel
import com.fentatia.dyna_ui.model.item.ToggleModel
import com.fentatia.dyna_ui.model.multistep.deserializers.OnSelectExecuteMethodActionDeserializer
import com.fentatia.dyna_ui.model.multistep.deserializers.OnSelectUpdatePropertyActionDeserializer
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class DynaToggleAdapter(jsonDelegate: BamJsonDelegate) : BaseTextModelAdapter<ToggleModel>(jsonDelegate){

    override fun createViewModel(): ToggleModel = ToggleModel()
    @FromJson
    override fun fromJson(reader: JsonReader): ToggleModel = with(reader.readJsonValue() as MutableMap<String, Any?>){
        val viewModel = fromJson(this)
        viewModel.trackingString = this["trackingString"] as? String
        viewModel.multistepActions = deserializeActions(this)

        val incomingButton = this["button"] as? Map<String, Any?>
        viewModel.button = jsonDelegate.moshi.adapter(TextModel::class.java).fromJsonValue(incomingButton)
        // Clearing the text leaves the button with what the TextModel adapter read apart from its
        // text.
        viewModel.button?.text = null

        val incomingHighlight = this["highlight"] as? Map<String, Any?>
        // animDuration falls back to 500 when the highlight, the key or a Long value is missing.
        viewModel.hltSelectorAnimDuration = (incomingHighlight?.get("animDuration") as? Long) ?: 500L
        viewModel.highlight = jsonDelegate.moshi.adapter(TextModel::class.java).fromJsonValue(incomingHighlight)
        viewModel.highlight?.text = null
        @Suppress("UNCHECKED_CAST")
        viewModel.choiceText = this["choiceText"] as ArrayList<String>


        actionDeserializer = actionDeserializer ?: OnSelectUpdatePropertyActionDeserializer()
        executeActionDeserializer = executeActionDeserializer ?: OnSelectExecuteMethodActionDeserializer()

        actionDeserializer?.deserializeInPlace(this, viewModel)
        executeActionDeserializer?.deserializeInPlace(this, viewModel)
        viewModel
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ToggleModel?) {
        super.toJson(writer, value)
    }

    private var actionDeserializer: OnSelectUpdatePropertyActionDeserializer<ToggleModel>? = null
    private var executeActionDeserializer: OnSelectExecuteMethodActionDeserializer<ToggleModel>? = null
}
