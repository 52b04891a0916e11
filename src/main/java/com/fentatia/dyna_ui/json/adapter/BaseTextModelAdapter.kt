/*
 * Shared base for adapters of text-bearing models. It sets default layout sizes of wrap-content
 * height and match-parent width, and copies text attributes from a raw JSON map onto a model.
 * Displayed text is passed through the delegate's translation, and serialization is left to
 * BaseUIAdapter.
 */
package com.fentatia.dyna_ui.json.adapter

import android.view.ViewGroup.LayoutParams
import com.fentatia.dyna_ui.model.ColorModel
import com.fentatia.dyna_ui.model.DrawableStateList
import com.fentatia.dyna_ui.model.item.TextModel
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException

abstract class BaseTextModelAdapter<T : TextModel>(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<T>(jsonDelegate) {

    override val defHeight = LayoutParams.WRAP_CONTENT

    override val defWidth = LayoutParams.MATCH_PARENT

    /**
     * Only keys that are present with non-null values change the model, so missing attributes keep
     * whatever the model already holds.
     */
    fun applyTextAttributes(json: Map<*, *>, paywallText: T) {
        if (json.containsKey("text") && json["text"] != null) {
            paywallText.text = jsonDelegate.translateText(json["text"].toString())
        }
        if (json.containsKey("textSize") && json["textSize"] != null) {
            // The number must arrive as a Double, the type Moshi gives JSON numbers in untyped
            // maps; any other type throws ClassCastException.
            paywallText.textSize = (json["textSize"] as Double).toFloat()
        }
        val textColor = json["textColor"]
        if (json.containsKey("textColor") && textColor != null) {
            // A map becomes a state list with one ColorModel per state name, so {"pressed":
            // "#FF0000"} gives one state. Any other value is stored as a single color string.
            if (textColor is Map<*, *>){
                val drawableStateList = DrawableStateList()
                for ((key, value) in textColor) {
                    drawableStateList.putState(key.toString(), ColorModel(value.toString()))
                }
                paywallText.textColorStates = drawableStateList
            } else {
                paywallText.textColor = textColor.toString()
            }
        }
        if (json.containsKey("textStyle") && json["textStyle"] != null) {
            paywallText.textStyle = json["textStyle"].toString()
        }
        if (json.containsKey("fontFamily") && json["fontFamily"] != null) {
            paywallText.fontFamily = json["fontFamily"].toString()
        }
        if (json.containsKey("fontRes") && json["fontRes"] != null) {
            paywallText.fontRes = json["fontRes"].toString()
        }
        if (json.containsKey("linkTextColor") && json["linkTextColor"] != null) {
            paywallText.linkTextColor = json["linkTextColor"].toString()
        }
    }

    @ToJson
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: T?) {
        super.toJson(writer, value)
    }

    companion object {

        const val KEY_SELECTED_BACKGROUND = "selectedBackground"
    }
}
