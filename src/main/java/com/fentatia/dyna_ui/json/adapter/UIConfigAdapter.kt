/*
 * Turns a root JSON object into a UIConfig. Any "mutableProperties" entry is copied into the
 * delegate's shared map before applyMutations runs, and all later reads use the mutated map. A
 * background carousel is kept only when "backgroundCarousel" has type carousel and "enabled" is
 * absent or true. Otherwise a BackgroundModel is read from the whole mutated root, and padding,
 * "content", "bottomContent" and optional translations come from that same map.
 */
package com.fentatia.dyna_ui.json.adapter

import com.calvetra.config.strings.LanguageStrings
import com.fentatia.dyna_ui.model.BackgroundModel
import com.fentatia.dyna_ui.model.UIConfig
import com.fentatia.dyna_ui.model.carousel.CarouselModel
import com.fentatia.dyna_ui.model.item.ItemModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class UIConfigAdapter(jsonDelegate: BamJsonDelegate) : BaseUIAdapter<UIConfig>(jsonDelegate) {

    companion object {
        private const val KEY_MUTABLE_PROPERTIES = "mutableProperties"
        private const val KEY_BACKGROUND_CAROUSEL = "backgroundCarousel"
    }

    override val defWidth = 0

    override val defHeight = 0

    override fun createViewModel() = UIConfig()

    @FromJson
    override fun fromJson(reader: JsonReader): UIConfig {
        // readJsonValue yields a map only for a JSON object, so the root must be an object for
        // this cast to hold.
        val json = reader.readJsonValue() as MutableMap<String, *>
        if (json.containsKey(KEY_MUTABLE_PROPERTIES)) {
            // Moshi's untyped Map adapter converts the value, and putAll overwrites entries
            // already in the shared map that use the same keys.
            jsonDelegate.mutableProperties.putAll(jsonDelegate.moshi.adapter(Map::class.java)
                    .fromJsonValue(json[KEY_MUTABLE_PROPERTIES]) as Map<out String, Any?>)
        }

        val modifiedJson = jsonDelegate.applyMutations(json as MutableMap<String, Any?>)
        val model = createViewModel()

        if (modifiedJson.containsKey(KEY_BACKGROUND_CAROUSEL) && modifiedJson[KEY_BACKGROUND_CAROUSEL] != null) {
            // The nested carousel map gets its own applyMutations pass, separate from the one
            // applied to the root.
            jsonDelegate.applyMutations(modifiedJson[KEY_BACKGROUND_CAROUSEL] as MutableMap<String, Any?>).let {
                if (it.containsKey("type") && it["type"] != null &&
                        it["type"].toString() == ItemModel.Type.carousel.toString()
                        ) {
                    // Example: {"type":"carousel"} and {"type":"carousel","enabled":true} both set
                    // backgroundCarousel, while "enabled":false leaves it null, so a plain
                    // background is read from the root below.
                    if (it.containsKey("enabled")) {
                        if (it["enabled"] as Boolean) {
                            model.backgroundCarousel = jsonDelegate.moshi.adapter(CarouselModel::class.java).fromJsonValue(it)
                        }
                    } else {
                        model.backgroundCarousel = jsonDelegate.moshi.adapter(CarouselModel::class.java).fromJsonValue(it)
                    }
                }
            }
        }

        if (model.backgroundCarousel == null) model.background = jsonDelegate.moshi.adapter(BackgroundModel::class.java).fromJsonValue(modifiedJson)
        model.padding = deserializePadding(modifiedJson)
        model.contentItems = deserializeContentItems(modifiedJson, "content")
        model.bottomContentItems = deserializeContentItems(modifiedJson, "bottomContent")

        // Without this key translations stays null.
        if (modifiedJson.containsKey("translations")) {
            model.translations = jsonDelegate.moshi.adapter(LanguageStrings::class.java).fromJsonValue(modifiedJson["translations"])
        }

        return model
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: UIConfig?) = super.toJson(writer, value)
}
