/*
 * Reads and writes WebViewConfiguration as a JSON object with Moshi. fromJson matches each key
 * against a fixed name list and decodes its value with a shared per-type adapter. It records which
 * of the nine keys it saw in a bit mask, then builds the object through a reflectively found
 * constructor that gives every unseen parameter its declared default. toJson writes the same nine
 * keys in a fixed order, and the looked-up constructor is cached in a field shared across calls.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi must supply adapters for Boolean, Int and WebViewCacheConfiguration when this is built;
 * all three are fetched once here and reused for every read and write.
 */
public class WebViewConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewConfiguration>() {
    public override fun toString(): String = "GeneratedJsonAdapter(WebViewConfiguration)"

    /**
     * The position of each name is both the index selectName returns in fromJson and the mask bit
     * that key clears, so reordering this list means changing both the when branches and the
     * masks.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enableJavaScript","enableDom","enableFileAccess","supportMultipleWindows","webViewCacheConfiguration","enableDebug","acceptThirdPartyCookies","textZoomSize","mixedContentMode")

    /**
     * One adapter serves all seven Boolean keys; Moshi uses the field name passed here in its
     * error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "enableJavaScript")

    private val webViewCacheConfigurationAdapter: JsonAdapter<WebViewCacheConfiguration> =
        moshi.adapter(WebViewCacheConfiguration::class.java, emptySet(), "webViewCacheConfiguration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "textZoomSize")

    /**
     * Filled on the first fromJson call and reused afterwards; concurrent first calls may each do
     * the lookup and store equivalent results, and Volatile makes a stored value visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<WebViewConfiguration>? = null

    public override fun fromJson(reader: JsonReader): WebViewConfiguration {
        // These starting values are only placeholders: when a key is absent its mask bit stays set
        // and the constructor substitutes the class default instead.
        var enableJavaScript: Boolean? = false
        var enableDom: Boolean? = false
        var enableFileAccess: Boolean? = false
        var supportMultipleWindows: Boolean? = false
        var webViewCacheConfiguration: WebViewCacheConfiguration? = null
        var enableDebug: Boolean? = false
        var acceptThirdPartyCookies: Boolean? = false
        var textZoomSize: Int? = 0
        var mixedContentMode: Int? = 0
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor's default.
        var localMask0: Int = 0xffffffff.toInt()
        reader.beginObject()

        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped along with their values; a repeated key
            // is decoded again and overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a data exception naming the key rather than
                    // leaving the default in place.
                    enableJavaScript = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableJavaScript", "enableJavaScript", reader)
                    // Example: {"enableDom":true,"textZoomSize":120} clears bits 1 and 7, turning
                    // 0xffffffff into 0xffffff7d, so those two take the read values and the other
                    // eight parameters take defaults.
                    localMask0 = localMask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    enableDom = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableDom", "enableDom", reader)
                    localMask0 = localMask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    enableFileAccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableFileAccess", "enableFileAccess", reader)
                    localMask0 = localMask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    supportMultipleWindows = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportMultipleWindows", "supportMultipleWindows", reader)
                    localMask0 = localMask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    webViewCacheConfiguration = webViewCacheConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webViewCacheConfiguration", "webViewCacheConfiguration", reader)
                    localMask0 = localMask0 and 0xffffffef.toInt()
                }
                5 -> {
                    enableDebug = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableDebug", "enableDebug", reader)
                    localMask0 = localMask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    acceptThirdPartyCookies = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acceptThirdPartyCookies", "acceptThirdPartyCookies", reader)
                    localMask0 = localMask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    textZoomSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textZoomSize", "textZoomSize", reader)
                    localMask0 = localMask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    mixedContentMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mixedContentMode", "mixedContentMode", reader)
                    localMask0 = localMask0 and 0xfffffeff.toInt()
                }
            }
        }

        reader.endObject()
        // The synthetic defaults constructor takes the ten fields, then an Int mask, then a
        // marker; with ten parameters one mask Int is enough, and the list must match the class
        // exactly. enableMobileAds has no JSON key, so its bit stays set and it keeps its default.
        val localConstructor: Constructor<WebViewConfiguration> = this.constructorRef
            ?: WebViewConfiguration::class.java.getDeclaredConstructor(
                Boolean::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Boolean::class.java,
                WebViewCacheConfiguration::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Int::class.java,
                Int::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The tenth argument is a placeholder for the field without a JSON key, replaced by its
        // default because bit 9 is never cleared; the trailing null fills the marker slot.
        return localConstructor.newInstance(
                enableJavaScript,
                enableDom,
                enableFileAccess,
                supportMultipleWindows,
                webViewCacheConfiguration,
                enableDebug,
                acceptThirdPartyCookies,
                textZoomSize,
                mixedContentMode,
                false,
                localMask0,
                null
        )
    }

    /**
     * Every key is written, including those holding default values, in the same order as options;
     * the field with no key is not written, so reading this output back gives it its constructor
     * default.
     */
    public override fun toJson(writer: JsonWriter, value: WebViewConfiguration?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enableJavaScript")
        booleanAdapter.toJson(writer, value.enableJavaScript)
        writer.name("enableDom")
        booleanAdapter.toJson(writer, value.enableDom)
        writer.name("enableFileAccess")
        booleanAdapter.toJson(writer, value.enableFileAccess)
        writer.name("supportMultipleWindows")
        booleanAdapter.toJson(writer, value.supportMultipleWindows)
        writer.name("webViewCacheConfiguration")
        webViewCacheConfigurationAdapter.toJson(writer, value.webViewCacheConfiguration)
        writer.name("enableDebug")
        booleanAdapter.toJson(writer, value.enableDebug)
        writer.name("acceptThirdPartyCookies")
        booleanAdapter.toJson(writer, value.acceptThirdPartyCookies)
        writer.name("textZoomSize")
        intAdapter.toJson(writer, value.textZoomSize)
        writer.name("mixedContentMode")
        intAdapter.toJson(writer, value.mixedContentMode)
        writer.endObject()
    }
}
