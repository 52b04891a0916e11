/*
 * Reads and writes a GraphQL response object with `data`, `errors` and `extensions` keys, handing
 * each value to a Moshi adapter built once in the constructor. `fromJson` walks the object's keys
 * and clears one bit of `mask0` for each known key it sees. If all three keys were seen, it calls
 * the primary constructor directly. Otherwise it looks up the defaults-filling constructor by
 * reflection, caches it in `constructorRef`, and passes the mask so that unset parameters take
 * their defaults. `toJson` always writes all three names in a fixed order.
 */
package com.jalnovo.sdk.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class GraphQlResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<GraphQlResponse<T>>() {
    init {
        // Exactly one type argument is needed for T; for example, `GraphQlResponse<Foo>` supplies
        // `[Foo]`, and any other count fails here with `IllegalArgumentException`.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Volatile so that a constructor found on one thread is visible to others; if two threads
     * race, both just do the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GraphQlResponse<T>>? = null

    /**
     * The index of each name in this list is the branch number that `selectName` returns below: 0
     * is `data`, 1 is `errors`, 2 is `extensions`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errors", "extensions")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0],
        emptySet(), "data")

    private val listOfGraphQlErrorAdapter: JsonAdapter<List<GraphQlError>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GraphQlError::class.java),
            emptySet(), "errors")

    private val graphQlExtensionsAdapter: JsonAdapter<GraphQlExtensions> =
        moshi.adapter(GraphQlExtensions::class.java, emptySet(), "extensions")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GraphQlResponse").append(')') }

    override fun fromJson(reader: JsonReader): GraphQlResponse<T> {
        var data: T? = null
        var errors: List<GraphQlError>? = null
        var extensions: GraphQlExtensions? = null
        // All bits start set, and each key that is seen clears its bit: `data` clears bit 0,
        // `errors` bit 1, `extensions` bit 2. With all three present, -1 ends as 0xfffffff8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An absent `errors` key falls back to the default, but an explicit JSON null
                    // throws here; if a key repeats, the last value wins.
                    errors = listOfGraphQlErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                        "errors", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    extensions = graphQlExtensionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extensions",
                        "extensions", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // For example, if only `data` and `errors` arrive, the mask is 0xfffffffb, so this takes
        // the else branch with bit 2 still set.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters present - invoke the constructor
            return GraphQlResponse(data as T, errors!!, extensions!!)
        } else {
            val localConstructor: Constructor<GraphQlResponse<T>> = this.constructorRef ?:
            (GraphQlResponse::class.java.getDeclaredConstructor(Any::class.java,
                MutableList::class.java, GraphQlExtensions::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                as Constructor<GraphQlResponse<T>>).also { this.constructorRef = it }
            // Missing arguments are passed as null, and the set bits in `mask0` tell the
            // constructor to use their defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(data, errors, extensions, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlResponse<T>?) {
        // A null response is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("errors")
        this.listOfGraphQlErrorAdapter.toJson(writer, value_.errors)
        writer.name("extensions")
        this.graphQlExtensionsAdapter.toJson(writer, value_.extensions)
        writer.endObject()
    }
}
