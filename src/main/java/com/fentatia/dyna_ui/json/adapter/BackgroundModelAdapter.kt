/*
 * Moshi adapter that reads a JSON object holding a "background" value into a BackgroundModel,
 * choosing its drawable entity from the shape of that value. The object first passes through the
 * delegate's applyMutations, and then the value is routed. A string containing "#" becomes a
 * ColorModel. A map is tried, in order, as an image type, a roundRect type, a "states" list, a
 * plain gradient, and finally a composite of color, image and gradient keys. Nested values are
 * decoded by adapters taken from the delegate's moshi instance, and writing goes straight to
 * moshi's adapter for BackgroundModel.
 */
package com.fentatia.dyna_ui.json.adapter

import com.fentatia.dyna_ui.model.BackgroundEntity
import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.ColorModel
import com.fentatia.dyna_ui.model.DrawableStateList
import com.fentatia.dyna_ui.model.GradientModel
import com.fentatia.dyna_ui.model.item.ImageModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.io.IOException

@Instrumented
class BackgroundModelAdapter(val jsonDelegate: BamJsonDelegate) : JsonAdapter<BackgroundModel>() {
    /**
     * Key names recognised inside a background map; TAG labels the log lines written on parse
     * failures.
     */
    companion object {
        private val TAG = BackgroundModelAdapter::class.java.name
        private const val KEY_COLOR: String = "color"
        private const val KEY_IMAGE: String = "image"
        private const val KEY_ROUNDED_RECT: String = "roundRect"
        private const val KEY_GRADIENT: String = "gradient"
        private const val KEY_STATE_LIST: String = "states"
    }

    @FromJson
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BackgroundModel? {
        // readJsonValue yields a Map for a JSON object, and any other top-level value fails this
        // cast with an exception rather than returning null.
        val parsedJson: MutableMap<String, Any?> = reader.readJsonValue() as MutableMap<String, Any?>
        // Everything below reads the map returned by applyMutations, not the raw parsed one.
        val jsonMap = jsonDelegate.applyMutations(parsedJson)
        // A missing or null "background" returns null. Otherwise a model is always returned, even
        // when no branch sets its drawable entity, for example when the value is a number or a
        // list.
        if (jsonMap.containsKey("background") && jsonMap["background"] != null) {
            val backgroundModel = BackgroundModel()
            //checks for images, multi strings (color) and gradients
            if (jsonMap["background"] is String) {
                // "background": "#55555565",?
                try {
                    val hexColor: String = jsonMap["background"].toString()
                    // Only strings with a "#" are taken as colors: "#55555565" becomes a
                    // ColorModel, while "red" leaves drawableEntity as the model was constructed.
                    // Any exception thrown while building the ColorModel is logged and swallowed.
                    if (hexColor.contains("#")) {
                        backgroundModel.drawableEntity = ColorModel(hexColor)
                    }
                } catch (e: Exception) {
                    LogInstrumentation.e(TAG, "ACME PAYWALL -> FAILED TO PARSE COLOR", e)
                }
            } else if (jsonMap["background"] is Map<*, *>) {
                // Branch order settles overlapping cases: an image "type" wins over roundRect,
                // both win over "states", and a map holding "states" plus a color key still takes
                // the states branch.
                val background = jsonMap["background"] as MutableMap<String, Any?>
                // {
                //  "type" : "image",
                //  "tintColor" : "#333333"
                // }
                if (background.containsKey("type") &&
                    background["type"] != null &&
                    background["type"].toString() == ItemModel.Type.image
                            .toString()
                ) {
                    //if the type is image, then it's an image
                    val backgroundImageMap = jsonMap["background"] as MutableMap<String, Any?>
                    // The computed fallback URL is written into the background map itself before
                    // mutations are applied, so it reaches the ImageModel adapter alongside the
                    // original keys.
                    backgroundImageMap["fallbackUrl"] = jsonDelegate.deserializeImageUrl((backgroundImageMap))
                    jsonDelegate.applyMutations(backgroundImageMap).let {
                        backgroundModel.drawableEntity = jsonDelegate.moshi.adapter<ImageModel>(
                            ImageModel::class.java, Util.NO_ANNOTATIONS, null).fromJsonValue(it) as BackgroundEntity?
                    }
                } else if (background.containsKey("type") &&
                    background["type"] != null &&
                    background["type"].toString() == KEY_ROUNDED_RECT
                ) {
                    //else if the background's type is 'roundRect',
                    //then it's a gradient
                    //"gradient": {
                    //  "type": "roundRect",
                    //  "gradient": {
                    //  "alphaThreshold": 0.7,
                    //  "bottomRightRadius": 8,
                    //  "middleRadius": 8,
                    //  "middleRightRadius": 8,
                    //  "radius": 8,
                    //  "bottomLeftRadius": 8,
                    //  "startColor": "rgba(83, 84, 97, 1)",
                    //  "topLeftRadius": 8,
                    //  "topRightRadius": 8,
                    //  "type": "linear",
                    //  "endAngle": 180,
                    //  "endColor": "rgba(48, 48, 52, 1)",
                    //  "startAngle": 46.37,
                    //  "clipToBounds": false
                    //  }
                    val backgroundMap = jsonMap["background"] as Map<*, *>
                    // The whole background map, including its "type" entry, is handed to the
                    // GradientModel adapter.
                    backgroundModel.drawableEntity = jsonDelegate.moshi.adapter<GradientModel>(
                        GradientModel::class.java,
                        Util.NO_ANNOTATIONS,
                        null)
                        .fromJsonValue(backgroundMap) as BackgroundEntity?
                } else if (background.containsKey(KEY_STATE_LIST)) {
                    // "states": {
                    //   "disabled": {
                    //     "startAngle": 180,
                    //     "endAngle": 0,
                    //     "startColor": "#11111180",
                    //     "endColor": "#11111180"
                    // },
                    //    "default": {
                    //      "startAngle": 180,
                    //      "endAngle": 0,
                    //      "startColor": "#6200EE",
                    //      "endColor": "#3700B3"
                    //    },
                    //    "pressed": {
                    //      "type": "image"
                    //    }
                    //  }
                    val drawableStateMap = background[KEY_STATE_LIST] as Map<*, *>

                    // Each "states" entry is cast to a map, so a non-map value throws. The entry
                    // is stored under its key as a string, so "pressed" becomes state "pressed"
                    // holding whatever parseDrawableEntity returns, possibly null.
                    DrawableStateList().apply {
                        drawableStateMap.forEach {
                            val state = it.key.toString()
                            val drawableValue = (it.value as Map<*, *>)
                            putState(state, parseDrawableEntity(drawableValue))
                        }
                        backgroundModel.drawableEntity = this
                    }
                } else if (background.none {
                        it.key == KEY_COLOR ||
                                it.key == KEY_IMAGE ||
                                it.key == KEY_GRADIENT ||
                                it.key == KEY_ROUNDED_RECT
                    }) {
                    // example:
                    // "gradient" {
                    //  "startColor": "#000000",
                    //  "endColor": "#333333",
                    //  "startAngle": 180,
                    //  "endAngle": 0
                    // }

                    backgroundModel.drawableEntity = jsonDelegate.moshi.adapter<GradientModel>(
                        GradientModel::class.java,
                        Util.NO_ANNOTATIONS,
                        null)
                        .fromJsonValue(jsonMap["background"]) as BackgroundEntity?
                } else {
                    // example:
                    // background {
                    //  "image" {
                    //      "type" : "image",
                    //      "tintColor" : "#333333"
                    //  },
                    //  "color": "#3F3F3F24",
                    //  "gradient" {
                    //      "startColor": "#eeeeeeff",
                    //      "endColor": "#ffffff5"
                    //      "startAngle": 180,
                    //      "endAngle": 0
                    //  }
                    // }

                    setCompositeBackground(background,
                        backgroundModel)
                }
            }
            return backgroundModel
        }
        return null
    }

    /**
     * Picks one entity per state map: an "image" key wins, then "color", and otherwise the whole
     * map is decoded as a GradientModel. {"color": "#6200EE"} gives ColorModel("#6200EE"), and a
     * map with both image and color yields only the image.
     */
    private fun parseDrawableEntity(parsedJson: Map<*, *>): BackgroundEntity? {
        return when {
                parsedJson.containsKey(KEY_IMAGE) -> {
                    jsonDelegate.moshi.adapter<ImageModel>(
                            ImageModel::class.java, Util.NO_ANNOTATIONS
                    ).fromJsonValue(parsedJson[KEY_IMAGE]) as BackgroundEntity?
                }
                parsedJson.containsKey(KEY_COLOR) -> {
                    ColorModel(parsedJson[KEY_COLOR].toString())
                }
                else -> {
                    jsonDelegate.moshi.adapter<GradientModel>(
                            GradientModel::class.java, Util.NO_ANNOTATIONS
                    ).fromJsonValue(parsedJson) as BackgroundEntity?
                }
            }
    }

    /**
     * Each present key overwrites drawableEntity in turn (color, then image, then gradient), so
     * only the last one present survives: a map with color and gradient ends as the GradientModel.
     */
    private fun setCompositeBackground(backgroundDrawableMap: MutableMap<String, Any?>, backgroundModel: BackgroundModel) {
        // example:
        // background {
        //  "image" {
        //      "type" : "image",
        //      "tintColor" : "#333333"
        //  },
        //  "color": "#3F3F3F24",
        //  "gradient" {
        //      "startColor": "#eeeeeeff",
        //      "endColor": "#ffffff5"
        //      "startAngle": 180,
        //      "endAngle": 0
        //  }
        // }

        if (backgroundDrawableMap.containsKey(KEY_COLOR)) {
            // Only IllegalArgumentException from ColorModel is caught here, whereas the string
            // branch in fromJson catches every exception.
            try {
                backgroundModel.drawableEntity =
                        ColorModel(backgroundDrawableMap[KEY_COLOR].toString())
            } catch (e: IllegalArgumentException) {
                LogInstrumentation.e(TAG, "Failed to parse background color", e)
            }
        }

        if (backgroundDrawableMap.containsKey(KEY_IMAGE)) {
            // The image value must be a JSON object or this cast fails. Like the typed image
            // branch, it gets a fallbackUrl and mutations before decoding.
            val image = backgroundDrawableMap[KEY_IMAGE] as MutableMap<String, Any?>
            image["fallbackUrl"] = jsonDelegate.deserializeImageUrl(image)
            val argbImageModel = jsonDelegate.applyMutations(image)
            backgroundModel.drawableEntity = jsonDelegate.moshi.adapter<ImageModel>(ImageModel::class.java,
                Util.NO_ANNOTATIONS).fromJsonValue(argbImageModel) as BackgroundEntity?
        }

        if (backgroundDrawableMap.containsKey(KEY_GRADIENT)) {
            backgroundModel.drawableEntity = jsonDelegate.moshi.adapter<GradientModel>(
                    GradientModel::class.java,
                    Util.NO_ANNOTATIONS).fromJsonValue(backgroundDrawableMap[KEY_GRADIENT]) as BackgroundEntity?
        }
    }

    @ToJson
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BackgroundModel?) {
        // A null model writes JSON null. Otherwise encoding is handed to the adapter moshi returns
        // for BackgroundModel with no qualifier annotations.
        if (value == null) {
            writer.nullValue()
            return
        }
        jsonDelegate.moshi.adapter<BackgroundModel>(BackgroundModel::class.java,
                Util.NO_ANNOTATIONS, null)
                .toJson(writer, value)
    }
}
