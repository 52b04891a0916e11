/*
 * Reads one button object into a map and fills the shared layout fields through the base fromJson.
 * It then adds the button-specific values: actions, text attributes, extra data, a tracking string
 * and a selected-state background. The finished model is passed to the delegate's
 * onViewModelCreated before it is returned.
 */
package com.fentatia.dyna_ui.json.adapter

import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.DynaUiAction
import com.fentatia.dyna_ui.model.GradientModel
import com.fentatia.dyna_ui.model.item.ButtonModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ButtonModelAdapter(jsonDelegate: BamJsonDelegate) : BaseTextModelAdapter<ButtonModel>(jsonDelegate) {

    override fun createViewModel(): ButtonModel {
        return ButtonModel()
    }

    @FromJson
    override fun fromJson(reader: JsonReader): ButtonModel {
        val json = reader.readJsonValue() as MutableMap<String, Any?>
        val item = fromJson(json)
        // A multistepActions key takes precedence and href is then not read. Only without that key
        // does a non-null href add the view action.
        if (json.containsKey(KEY_MULTISTEP_ACTIONS)) {
            item.multistepActions = deserializeActions(json)
        } else {
            item.href = deserializeUri(json)
            if (null != item.href) {
                item.addAction(DynaUiAction.view)
            }
        }
        applyTextAttributes(json, item)
        if (json.containsKey(KEY_DATA)) {
            val itemData = item.data
            val data = json[KEY_DATA] as Map<String, Any?>

            // Entries are copied into the model's existing data map, so keys that are already
            // present are overwritten.
            for (entry in data.entries) {
                itemData[entry.key] = entry.value
            }
        }

        if (json.containsKey(KEY_TRACKING) && json[KEY_TRACKING] != null) {
            item.trackingString = json[KEY_TRACKING].toString()
        }

        if (json.containsKey("selectedBackground")) {
            // The selected-state value is parsed as a GradientModel and wrapped as the drawable of
            // a new BackgroundModel.
            val selectedBackground = BackgroundModel()
            selectedBackground.drawableEntity = jsonDelegate.moshi
                    .adapter<GradientModel>(GradientModel::class.java)
                    .fromJsonValue(json["selectedBackground"])
            item.selectedBackground = selectedBackground
        }

        jsonDelegate.onViewModelCreated.onNext(item)

        return item
    }


    @ToJson
    override fun toJson(writer: JsonWriter, value: ButtonModel?) {
        super.toJson(writer, value)
    }

    companion object {

        private const val KEY_DATA = "data"
        private const val KEY_TRACKING = "trackingString"
        private const val KEY_ACTION = "action"
    }
}
