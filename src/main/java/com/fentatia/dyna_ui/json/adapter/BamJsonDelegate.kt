/*
 * Parses a UI configuration into models through a Moshi instance whose adapters all receive this
 * delegate, and gives those adapters shared helpers for text translation, density-based image
 * choice and value mutation. fromJson first parses the optional mutation document into a JsonPath
 * context and only then deserializes the config, so any applyMutations call made during that parse
 * can read mutatedValues. applyMutations looks up an element's id in mutableProperties, evaluates
 * the listed JsonPath expressions against the mutation document, and overwrites the element's map
 * entries with what it finds. The config's own translations are handed to overrideStrings only
 * after parsing finishes.
 */
package com.fentatia.dyna_ui.json.adapter

import android.text.TextUtils
import android.util.DisplayMetrics
import com.calvetra.config.strings.OverrideStrings
import com.fentatia.dyna_ui.json.JsonDelegate
import com.fentatia.dyna_ui.model.UIConfig
import com.fentatia.dyna_ui.model.item.ItemModel
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.ReadContext
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.moshi.Moshi
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException

@Instrumented
class BamJsonDelegate(
        var densityDpi: Int,
        var density: Float,
        private val overrideStrings: OverrideStrings?,
        val onViewModelCreated: BehaviorSubject<ItemModel>
) : JsonDelegate {

    /**
     * Keyed by element id; each entry is read as a map from a property key to either one JsonPath
     * expression or a list of alternatives.
     */
    val mutableProperties = mutableMapOf<String, Any?>()
    /**
     * Null until a non-empty mutation document parses; a failed parse sets it to null, but an
     * empty mutation string leaves the previous value in place.
     */
    var mutatedValues: ReadContext? = null
    val moshi: Moshi

    init {
        // Every adapter gets this same delegate, so all of them share its mutation state, density
        // and override strings.
        moshi = Moshi.Builder().apply {
            add(BackgroundModelAdapter(this@BamJsonDelegate))
            add(ButtonModelAdapter(this@BamJsonDelegate))
            add(CardModelAdapter(this@BamJsonDelegate))
            add(CarouselIndicatorModelAdapter(this@BamJsonDelegate))
            add(CarouselModelAdapter(this@BamJsonDelegate))
            add(CarouselPageModelAdapter(this@BamJsonDelegate))
            add(CheckboxModelAdapter(this@BamJsonDelegate))
            add(DynaToggleAdapter(this@BamJsonDelegate))
            add(EditTextModelAdapter(this@BamJsonDelegate))
            add(HorizontalModelAdapter(this@BamJsonDelegate))
            add(ImageModelAdapter(this@BamJsonDelegate))
            add(ItemModelAdapter(this@BamJsonDelegate))
            add(LanguageStringsAdapter(this@BamJsonDelegate))
            add(PeekCarouselCardModelAdapter(this@BamJsonDelegate))
            add(PeekCarouselModelAdapter(this@BamJsonDelegate))
            add(TextModelAdapter(this@BamJsonDelegate))
            add(UIConfigAdapter(this@BamJsonDelegate))
            add(VerticalModelAdapter(this@BamJsonDelegate))
        }.build()
    }

    /**
     * Throws IOException from Moshi on malformed config JSON, while a malformed mutation document
     * is only logged. May return null if the config decodes to null.
     */
    @Throws(IOException::class)
    override fun fromJson(configJson: String, mutationJson: String): UIConfig? {
        if (!TextUtils.isEmpty(mutationJson)) {
            try {
                LogInstrumentation.d(TAG, mutationJson + "MUTATION VALUES")
                // The document is parsed once here and each later read evaluates a path against
                // this parsed copy.
                mutatedValues = JsonPath.parse(mutationJson)
            } catch (e: Exception) {
                mutatedValues = null
                LogInstrumentation.e(TAG, "MUTATION CONFIG FAILED TO DESERIALIZE", e)
            }

        }
        val uiConfig = moshi.adapter(UIConfig::class.java).fromJson(configJson)
        // Any translateText call made during the parse above sees only strings already held by
        // overrideStrings, because the config's translations are added here, after that parse.
        val defaultStrings = uiConfig?.translations
        defaultStrings?.let {
            this.overrideStrings?.add(it)
        }
        return uiConfig
    }

    /**
     * An override that is null or empty falls back to the input, so if getString("Subscribe")
     * returns "" the result is "Subscribe".
     */
    fun translateText(text: String) = overrideStrings?.getString(text)?.takeIf { it.isNotEmpty() } ?: text

    /**
     * Returns the URL for the device's density bucket when that key is present and non-null,
     * otherwise the next lower bucket, and so on; the low-density branch falls back up to mdpi.
     * With DENSITY_XHIGH and only "hdpi" and "mdpi" in the map, the result is the "hdpi" value.
     * Densities not matched by any branch, or maps with no usable key, yield null.
     */
    fun deserializeImageUrl(json: Map<*, *>): String? {
        try {
            when (densityDpi) {
                DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_360, DisplayMetrics.DENSITY_340, DisplayMetrics.DENSITY_420, DisplayMetrics.DENSITY_440, DisplayMetrics.DENSITY_XXHIGH -> {
                    if (json.containsKey("xxhdpi") && json["xxhdpi"] != null) {
                        return json["xxhdpi"].toString()
                    }
                    if (json.containsKey("xhdpi") && json["xhdpi"] != null) {
                        return json["xhdpi"].toString()
                    }
                    if (json.containsKey("xhdpi") && json["xhdpi"] != null) {
                        return json["xhdpi"].toString()
                    }
                    if (json.containsKey("hdpi") && json["hdpi"] != null) {
                        return json["hdpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                    if (json.containsKey("ldpi") && json["ldpi"] != null) {
                        return json["ldpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                }
                DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_300 -> {
                    if (json.containsKey("xhdpi") && json["xhdpi"] != null) {
                        return json["xhdpi"].toString()
                    }
                    if (json.containsKey("hdpi") && json["hdpi"] != null) {
                        return json["hdpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                    if (json.containsKey("ldpi") && json["ldpi"] != null) {
                        return json["ldpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                }
                DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_260, DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_TV -> {
                    if (json.containsKey("hdpi") && json["hdpi"] != null) {
                        return json["hdpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                    if (json.containsKey("ldpi") && json["ldpi"] != null) {
                        return json["ldpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                }
                DisplayMetrics.DENSITY_MEDIUM -> {
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                    if (json.containsKey("ldpi") && json["ldpi"] != null) {
                        return json["ldpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                }
                DisplayMetrics.DENSITY_LOW -> {
                    if (json.containsKey("ldpi") && json["ldpi"] != null) {
                        return json["ldpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                }
                DisplayMetrics.DENSITY_560, DisplayMetrics.DENSITY_XXXHIGH -> {
                    if (json.containsKey("xxxhdpi") && json["xxxhdpi"] != null) {
                        return json["xxxhdpi"].toString()
                    }
                    if (json.containsKey("xxhdpi") && json["xxhdpi"] != null) {
                        return json["xxhdpi"].toString()
                    }
                    if (json.containsKey("xxhdpi") && json["xxhdpi"] != null) {
                        return json["xxhdpi"].toString()
                    }
                    if (json.containsKey("xhdpi") && json["xhdpi"] != null) {
                        return json["xhdpi"].toString()
                    }
                    if (json.containsKey("xhdpi") && json["xhdpi"] != null) {
                        return json["xhdpi"].toString()
                    }
                    if (json.containsKey("hdpi") && json["hdpi"] != null) {
                        return json["hdpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                    if (json.containsKey("ldpi") && json["ldpi"] != null) {
                        return json["ldpi"].toString()
                    }
                    if (json.containsKey("mdpi") && json["mdpi"] != null) {
                        return json["mdpi"].toString()
                    }
                }
            }
        } catch (e: NullPointerException) {
            // A NullPointerException is logged here and the method then returns null.
            LogInstrumentation.e(TAG, json.toString() + "FAILED TO CHOOSE IMAGE:")
        }

        return null
    }

    /**
     * The mere presence of the "fallbackUrl" key takes precedence over every density bucket;
     * without it the choice is the same as deserializeImageUrl.
     */
    fun deserializeFallbackUrl(json: Map<String, Any?>): String? {
        if (json.containsKey("fallbackUrl")) {
            return json["fallbackUrl"].toString()
        }
        return deserializeImageUrl(json)
    }

    /**
     * Changes and returns the same map instance. Only maps with a non-null id and a matching
     * mutableProperties entry change, and only while a mutation document is loaded. Example: an
     * entry {"text": ["$.a.text", "$.b.text"]} with a document holding only b.text = "Hi" fails
     * the first read, then writes "Hi" to source["text"].
     */
    fun applyMutations(source: MutableMap<String, Any?>): MutableMap<String, Any?> {
        try {
            if (source.containsKey(KEY_ID) && source[KEY_ID] != null) {
                val id = source[KEY_ID].toString()
                if (mutatedValues != null && mutableProperties.containsKey(id)) {
                    // An entry that is not a map raises ClassCastException, which the outer catch
                    // logs, leaving source unchanged.
                    val mutations = mutableProperties[id] as Map<String, Any>
                    for ((key, value) in mutations) {
                        var tempJson: Any? = null
                        if (value is ArrayList<*>) {
                            // Options are tried in order until one resolves to a value
                            for (o in value) {
                                try {
                                    // Double quotes are removed so that a path stored as a quoted
                                    // JSON string still evaluates as a plain expression.
                                    tempJson = mutatedValues?.read<Any?>(o.toString().replace("\"", ""))
                                } catch (e: Exception) {
                                    // A path that cannot be read is logged at verbose level and
                                    // treated as giving no value, so the next option is tried.
                                    LogInstrumentation.v(TAG, o.toString() + "FAILED TO FIND VALUE OPTION : ", e)
                                }

                                // The first option that gives a non-null value wins; a path whose
                                // value is JSON null counts as missing.
                                if (tempJson != null) {
                                    break
                                }
                            }
                        } else {
                            try {
                                tempJson = mutatedValues?.read<Any?>(value.toString().replace("\"", ""))
                            } catch (e: Exception) {
                                LogInstrumentation.v(TAG, value.toString() + "Unable to read mutation value: ", e)
                            }

                        }
                        // Keys with no resolved value keep the value from the config.
                        if (tempJson != null) {
                            source[key] = tempJson
                        }
                    }
                }
                // Logged whenever the id is present, even if nothing was mutated.
                LogInstrumentation.d(TAG, moshi.adapter(MutableMap::class.java).toJson(source) + "MUTATED ELEMENT ")
            }
        } catch (e: Exception) {
            // Any failure here leaves the mutations already written in source and returns it as it
            // stands.
            LogInstrumentation.e(TAG, "FAILED TO APPLY MUTATION", e)
        }

        return source
    }

    companion object {

        /**
         * Names the key that identifies an element both in its JSON map and in mutableProperties.
         */
        const val KEY_ID = "id"

        private val TAG = BamJsonDelegate::class.java.name
    }
}
