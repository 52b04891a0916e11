/*
 * Converts an ExternalActivationResult to and from JSON with the keys refreshAccessToken,
 * resultStatus and error, passing each value to a Moshi adapter for its type. fromJson uses a bit
 * mask to record whether error was present. If it was, fromJson calls the normal constructor.
 * Otherwise it reflectively calls a constructor that takes the mask and applies the class's
 * default for error; that constructor is looked up once and kept in constructorRef. toJson writes
 * all three keys in that order.
 */
package com.jalnovo.sdk.activation

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExternalActivationResultJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalActivationResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "refreshAccessToken", "resultStatus", "error"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "refreshAccessToken"
    )

    private val temporaryDefaultAccessActivationStatusAdapter: JsonAdapter<TemporaryDefaultAccessActivationStatus> = moshi.adapter(
        TemporaryDefaultAccessActivationStatus::class.java, emptySet(),
        "resultStatus"
    )

    /**
     * Declared nullable because error may be absent, or null, in the JSON.
     */
    private val nullableThrowableAdapter: JsonAdapter<Throwable?> = moshi.adapter(
        Throwable::class.java, emptySet(), "error"
    )

    @Volatile
    private var constructorRef: Constructor<ExternalActivationResult>? = null

    override fun toString(): String = StringBuilderHelper.appendWithCapacity(46, "GeneratedJsonAdapter(ExternalActivationResult)", "toString(...)")
    override fun fromJson(reader: JsonReader): ExternalActivationResult {
        // -1 has every bit set; while bit 2 stays set, the error argument takes its default.
        var mask = -1
        reader.beginObject()
        var refreshAccessToken: Boolean? = null
        var resultStatus: TemporaryDefaultAccessActivationStatus? = null
        var error: Throwable? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for this required boolean throws here; a missing key is
                    // caught after the loop instead.
                    refreshAccessToken = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshAccessToken",
                        "refreshAccessToken",
                        reader
                    )
                }
                1 -> {
                    resultStatus =
                        temporaryDefaultAccessActivationStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "resultStatus",
                                "resultStatus",
                                reader
                            )
                }
                2 -> {
                    error = nullableThrowableAdapter.fromJson(reader)
                    // -1 with bit 2 (value 4) cleared gives -5. This happens even when the JSON
                    // value is null, so an explicit null is passed rather than defaulted.
                    mask = -5
                }
            }
        }
        reader.endObject()

        return if (mask == -5) {
            ExternalActivationResult(
                refreshAccessToken ?: throw Util.missingProperty("refreshAccessToken", "refreshAccessToken", reader),
                resultStatus ?: throw Util.missingProperty("resultStatus", "resultStatus", reader),
                error
            )
        } else {
            // Reached only when error was absent; the trailing Int parameter receives the mask,
            // and the marker parameter receives null.
            val localConstructor: Constructor<ExternalActivationResult> =
                this.constructorRef ?: ExternalActivationResult::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    TemporaryDefaultAccessActivationStatus::class.java,
                    Throwable::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            localConstructor.newInstance(
                refreshAccessToken
                    ?: throw Util.missingProperty("refreshAccessToken", "refreshAccessToken", reader),
                resultStatus ?: throw Util.missingProperty("resultStatus", "resultStatus", reader), error,
                mask, null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: ExternalActivationResult?) {

        // A null value is refused. Only the constructor fields are written, so the computed
        // temporaryAccessGranted is left out.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("refreshAccessToken")
        this.booleanAdapter.toJson(writer, value_.refreshAccessToken)
        writer.name("resultStatus")
        this.temporaryDefaultAccessActivationStatusAdapter.toJson(writer, value_.resultStatus)
        writer.name("error")
        this.nullableThrowableAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
