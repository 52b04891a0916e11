/*
 * Converts GraphQlError to and from a JSON object with message, locations, extensions and path,
 * and skips unknown keys. Nested lists and the extension object go to adapters obtained from
 * Moshi, so their own rules, such as the required code, apply inside them. fromJson clears one
 * mask bit for each optional key it reads. When all three optional keys appeared it calls the
 * primary constructor. Otherwise the default-argument constructor fills the absent ones with their
 * declared null defaults. message is required on both paths.
 */
package com.jalnovo.sdk.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GraphQlErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GraphQlError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message",
        "locations", "extensions", "path")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The parameterized List type lets Moshi choose an adapter that decodes each element with the
     * GraphQlErrorLocation adapter.
     */
    private val nullableListOfGraphQlErrorLocationAdapter:
            JsonAdapter<List<GraphQlErrorLocation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GraphQlErrorLocation::class.java), emptySet(), "locations")

    private val nullableGraphQlErrorExtensionAdapter:
            JsonAdapter<GraphQlErrorExtension?> =
        moshi.adapter(GraphQlErrorExtension::class.java, emptySet(), "extensions")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<GraphQlError>? = null

    public override fun toString(): String =
        "GeneratedJsonAdapter(${"GraphQlError"})"

    public override fun fromJson(reader: JsonReader): GraphQlError {
        var message: String? = null
        var locations: List<GraphQlErrorLocation>? = null
        var extensions: GraphQlErrorExtension? = null
        var path: List<String>? = null
        // Bit 1 is locations, bit 2 extensions and bit 3 path. Bit 0 belongs to message, which has
        // no default, so it is never cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for message throws at once; an absent message is caught later by
                    // missingProperty.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                }
                1 -> {
                    // An explicit null still clears the bit; the result is null either way because
                    // the declared default is also null.
                    locations = nullableListOfGraphQlErrorLocationAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    extensions = nullableGraphQlErrorExtensionAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    path = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
            }
        }
        reader.endObject()
        // -15 equals -1 with bits 1, 2 and 3 cleared. Example: {"message":"x","locations":[]}
        // gives mask -3, so the reflective branch runs with bits 2 and 3 set, and extensions and
        // path get their defaults.
        if (mask == -15) {
            return GraphQlError(
                message = message ?: throw Util.missingProperty("message", "message",
                    reader),
                locations = locations,
                extensions = extensions,
                path = path
            )
        } else {
            // Both list parameters are given as raw List::class.java because generic types are
            // erased in the JVM constructor signature.
            val localConstructor = this.constructorRef ?:
            GraphQlError::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                GraphQlErrorExtension::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                /* message = */
                message ?: throw Util.missingProperty("message", "message",
                    reader),
                /* locations = */
                locations,
                /* extensions = */
                extensions,
                /* path = */
                path,
                /* mask = */
                mask,
                /* DefaultConstructorMarker = */
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GraphQlError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in a fixed order, whichever of them were present when the
        // object was read.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("locations")
        nullableListOfGraphQlErrorLocationAdapter.toJson(writer, value_.locations)
        writer.name("extensions")
        nullableGraphQlErrorExtensionAdapter.toJson(writer, value_.extensions)
        writer.name("path")
        nullableListOfStringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
