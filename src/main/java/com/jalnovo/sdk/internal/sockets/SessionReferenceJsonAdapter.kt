/*
 * Reads and writes SessionReference as a JSON object with fedContext, token, unackedMessageCount
 * and isFresh, handing each value to an adapter obtained from Moshi. fromJson requires the first
 * three keys, rejects explicit nulls for all four, and records whether isFresh was present in a
 * bit mask. When isFresh was read, the primary constructor is called directly. Otherwise the
 * synthetic default-arguments constructor is found by reflection, cached, and given the mask so
 * the class's own default applies. Unknown keys are skipped.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SessionReference].
 */
class SessionReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<SessionReference>() {
    /**
     * selectName returns a name's index in this list, so the order must match the branches in
     * fromJson; an unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fedContext",
        "token",
        "unackedMessageCount",
        "isFresh"
    )

    private val fedContextAdapter: JsonAdapter<FedContext> =
        moshi.adapter(FedContext::class.java, emptySet(), "fedContext")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "unackedMessageCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFresh")

    @Volatile
    private var constructorRef: Constructor<SessionReference>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("SessionReference")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SessionReference {
        reader.beginObject()
        var fedContext: FedContext? = null
        var token: String? = null
        var unackedMessageCount: Int? = null
        var isFresh = false
        // Bit 3 stays set while isFresh is absent, so the default-arguments constructor supplies it
        var mask = -1
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> fedContext = fedContextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fedContext", "fedContext", reader)
                1 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> unackedMessageCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unackedMessageCount", "unackedMessageCount", reader)
                3 -> {
                    isFresh = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFresh", "isFresh", reader)
                    // Clears bit 3 (0x8): -1, all ones, becomes 0xfffffff7, marking isFresh as
                    // supplied.
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when isFresh was read, since bit 3 is the one bit this adapter clears; then no
        // default is needed.
        if (mask == 0xfffffff7.toInt()) {
            return SessionReference(
                fedContext = fedContext ?: throw Util.missingProperty("fedContext", "fedContext", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader),
                unackedMessageCount = unackedMessageCount ?: throw Util.missingProperty("unackedMessageCount", "unackedMessageCount", reader),
                isFresh = isFresh
            )
        }
        // The parameter list is the four properties plus an int mask and Moshi's marker type for
        // Kotlin's synthetic default-arguments constructor.
        val localConstructor: Constructor<SessionReference> = this.constructorRef
            ?: SessionReference::class.java.getDeclaredConstructor(
                FedContext::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With bit 3 still set the constructor uses isFresh's declared default instead of the
        // false held here; the final null fills the marker slot.
        return localConstructor.newInstance(
            fedContext ?: throw Util.missingProperty("fedContext", "fedContext", reader),
            token ?: throw Util.missingProperty("token", "token", reader),
            unackedMessageCount ?: throw Util.missingProperty("unackedMessageCount", "unackedMessageCount", reader),
            isFresh,
            mask,
            null
        )
    }

    /**
     * Writes all four keys in fixed order; a null value is refused rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: SessionReference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fedContext")
        fedContextAdapter.toJson(writer, value_.fedContext)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("unackedMessageCount")
        intAdapter.toJson(writer, value_.unackedMessageCount)
        writer.name("isFresh")
        booleanAdapter.toJson(writer, value_.isFresh)
        writer.endObject()
    }
}
