/*
 * Converts EmailShareResponse objects to and from Moshi JSON objects with the keys "headline",
 * "URL" and "emailStory". fromJson reads the keys in any order into local variables, then checks
 * the required values. It builds the result with the plain constructor when "emailStory" was
 * present. When it was absent, it uses a cached reflective constructor so the class's own default
 * for that property applies. toJson writes the three keys back in a fixed order.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailShareResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailShareResponse>() {

    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this exact order. Note that the url property is bound to the upper-case key "URL".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "URL",
            "emailStory")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "headline")

    /**
     * This adapter is nullable, so an explicit JSON null is accepted for "emailStory". The adapter
     * shared by "headline" and "URL" rejects null.
     */
    private val emailStoryAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "emailStory")

    @Volatile
    private var constructorRef: Constructor<EmailShareResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EmailShareResponse").append(')') }

    override fun fromJson(reader: JsonReader): EmailShareResponse {
        var headline: String? = null
        var url: String? = null
        var emailStory: String? = null
        // This is a bit mask of properties still unread. It starts with every bit set (-1). Bit 2
        // (value 4) stands for emailStory, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headline = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headline", "headline", reader)

                1 -> url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "URL", reader)

                2 -> {
                    emailStory = emailStoryAdapter.fromJson(reader)
                    // Clearing bit 2 marks emailStory as supplied, even if its value was null. For
                    // example, -1 and 0xfffffffb gives 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffb means emailStory was read. If the key never appeared, the mask is
        // still -1 and the else branch runs.
        return if (mask0 == 0xfffffffb.toInt()) {
            EmailShareResponse(
                headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
                url = url ?: throw Util.missingProperty("url", "URL", reader),
                emailStory = emailStory
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the arguments, the mask and a
            // marker. With bit 2 set, it ignores the null passed for emailStory and uses the
            // declared default.
            val localConstructor = constructorRef ?:
                    EmailShareResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            localConstructor.newInstance(
                headline ?: throw Util.missingProperty("headline", "headline", reader),
                url ?: throw Util.missingProperty("url", "URL", reader),
                emailStory,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EmailShareResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("URL")
        stringAdapter.toJson(writer, value.url)
        writer.name("emailStory")
        emailStoryAdapter.toJson(writer, value.emailStory)
        writer.endObject()
    }
}
