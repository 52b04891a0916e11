/*
 * Converts StoredSessionState to and from a JSON object with the keys accessContext and loggedIn.
 * The keys may come in any order, and the state is built only after the whole object has been
 * read. The access context goes through Moshi's adapter for AccessContext, and the flag through
 * the primitive boolean adapter.
 */
package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.token.AccessContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes StoredSessionState.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
internal class StoredSessionStateJsonAdapter(moshi: Moshi) : JsonAdapter<StoredSessionState>() {
    /**
     * selectName returns an index into this list, so the branches 0 and 1 in fromJson depend on
     * this order of names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessContext", "loggedIn")

    private val accessContextAdapter: JsonAdapter<AccessContext> = moshi.adapter(AccessContext::class.java, emptySet(), "accessContext")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "loggedIn")

    override fun toString(): String = "GeneratedJsonAdapter(StoredSessionState)"

    override fun fromJson(reader: JsonReader): StoredSessionState {
        // Both start as null so that, after the object ends, a key that never appeared can be told
        // apart from one that did; a repeated key keeps its last value.
        var accessContext: AccessContext? = null
        var loggedIn: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessContext = accessContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessContext", "accessContext", reader)
                1 -> loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedIn", "loggedIn", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoredSessionState(
            accessContext = accessContext ?: throw Util.missingProperty("accessContext", "accessContext", reader),
            loggedIn = loggedIn ?: throw Util.missingProperty("loggedIn", "loggedIn", reader)
        )
    }

    /**
     * A null state is refused rather than written; otherwise both keys are written, so the output
     * always reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: StoredSessionState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessContext")
        accessContextAdapter.toJson(writer, value_.accessContext)
        writer.name("loggedIn")
        booleanAdapter.toJson(writer, value_.loggedIn)
        writer.endObject()
    }
}
