/*
 * Converts ShallowMe to and from a JSON object with one required key, account, and passes its
 * value to the ShallowAccount adapter. That adapter in turn passes activeProfile on, so reading a
 * full object walks account, then activeProfile, then maturityRating. Any unknown key at this
 * level is skipped whole.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShallowMeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShallowMe>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account")

    private val shallowAccountAdapter: JsonAdapter<ShallowAccount> =
        moshi.adapter(ShallowAccount::class.java, emptySet(), "account")

    /**
     * 31 is 21 for the prefix, 9 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ShallowMe").append(')') }

    override fun fromJson(reader: JsonReader): ShallowMe {
        var account: ShallowAccount? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> account = shallowAccountAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("account", "account", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A failure in any nested adapter propagates out of fromJson before this point, so a
        // ShallowMe is built only when the whole chain has parsed.
        return ShallowMe(
            account = account ?: throw
                Util.missingProperty("account", "account", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShallowMe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        shallowAccountAdapter.toJson(writer, value_.account)
        writer.endObject()
    }
}
