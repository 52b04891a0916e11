/*
 * Converts WebAppConfig to and from a JSON object whose only recognised key is "webApps", handing
 * the list itself to a Moshi adapter for List<WebApp>. fromJson records in a bit mask whether that
 * key appeared; if so it calls the normal constructor, otherwise it calls a defaults-aware
 * constructor found by reflection once and then cached.
 */
package com.evtetec.webapp.service.api.config.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Object representing [JsonAdapter] for parsing [WebAppConfig] objects.
 */

class WebAppConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebAppConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("webApps")

    private val listOfWebAppAdapter: JsonAdapter<List<WebApp>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WebApp::class.java), emptySet(), "webApps")

    /**
     * Volatile makes the cached constructor visible across threads; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WebAppConfig>? = null

    override fun toString(): String {
        return Strings.buildString(34, "GeneratedJsonAdapter(WebAppConfig)")
    }

    override fun fromJson(reader: JsonReader): WebAppConfig? {
        reader.beginObject()
        var webApps: List<WebApp>? = null
        // All bits set (-1) means parameter 0 takes its default; for input {} the mask stays -1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    webApps = listOfWebAppAdapter.fromJson(reader)
                    // An explicit null is rejected rather than replaced by the empty-list default.
                    if (webApps == null) {
                        throw Util.unexpectedNull(
                            "webApps",
                            "webApps", reader
                        )
                    }
                    // webApps was present, so the default is not needed
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            WebAppConfig(webApps as List<WebApp>)
        } else {
            val localConstructor: Constructor<WebAppConfig> =
                this.constructorRef ?: WebAppConfig::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // With mask -1, the null webApps is ignored and Kotlin fills in emptyList(); the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(webApps, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebAppConfig?) {
        if (value_ == null) {
            // A null config is never written; only a non-null config gets the "webApps" key.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webApps")
        listOfWebAppAdapter.toJson(writer, value_.webApps)
        writer.endObject()
    }
}
