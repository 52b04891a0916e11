/*
 * Reads and writes ServiceExceptionCaseMatch as a JSON object with only the name and errorReasons
 * keys, so customPredicate is never written and always comes back null. fromJson records whether
 * errorReasons appeared. If it did not, the object is built through Kotlin's default-arguments
 * constructor so the declared empty-list default applies. That constructor's reflective lookup is
 * cached in a volatile field shared across calls.
 */
package com.jalnovo.sdk.error

import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ServiceExceptionCaseMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceExceptionCaseMatch>() {
    @Volatile
    private var constructorRef: Constructor<ServiceExceptionCaseMatch>? = null

    /**
     * selectName returns 0 for name, 1 for errorReasons and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "errorReasons")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val listOfServiceErrorAdapter: JsonAdapter<List<ServiceError>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ServiceError::class.java),
        emptySet(),
        "errorReasons"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ServiceExceptionCaseMatch)"

    override fun fromJson(reader: JsonReader): ServiceExceptionCaseMatch {
        var name: String? = null
        var errorReasons: List<ServiceError>? = null
        // Bit 1 is cleared once errorReasons has been read; set bits select constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for name or errorReasons throws instead of falling back to a
                // default.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                1 -> {
                    errorReasons = listOfServiceErrorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "errorReasons",
                            "errorReasons",
                            reader
                        )
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"x","errorReasons":[]} clears bit 1 so mask is -3, and the plain
        // constructor runs with customPredicate taking its null default.
        if (mask == (1 shl 1).inv()) {
            return ServiceExceptionCaseMatch(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                errorReasons = errorReasons as List<ServiceError>
            )
        }
        // For example, {"name":"x"} leaves mask at -1, so errorReasons takes its declared default
        // through this constructor, whose trailing Int is the defaults mask and whose last slot is
        // a marker.
        val localConstructor: Constructor<ServiceExceptionCaseMatch> = constructorRef
            ?: ServiceExceptionCaseMatch::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Function1::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The null passed for customPredicate is ignored because its mask bit is still set, so the
        // declared default is used.
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            errorReasons,
            null,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ServiceExceptionCaseMatch?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("errorReasons")
        listOfServiceErrorAdapter.toJson(writer, value_.errorReasons)
        writer.endObject()
    }
}
