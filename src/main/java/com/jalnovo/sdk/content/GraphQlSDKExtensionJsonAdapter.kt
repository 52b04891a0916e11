/*
 * Converts `GraphQlSDKExtension` to and from a JSON object, giving each of the four properties to
 * its own Moshi adapter. Every property is optional, so an absent key and an explicit null both
 * leave it null. Unknown keys are skipped, so `fromJson` never fails because a field is missing;
 * only malformed values inside a field can make it throw. `toJson` writes all four names in a
 * fixed order, including those whose values are null.
 */
package com.jalnovo.sdk.content

import com.jalnovo.sdk.orchestration.common.Session
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GraphQlSDKExtensionJsonAdapter(moshi: Moshi) : JsonAdapter<GraphQlSDKExtension>() {
    /**
     * The position of each name here is the branch number used in `fromJson`: 0 is `token`, 1 is
     * `grant`, 2 is `session`, 3 is `featureFlags`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "grant", "session",
        "featureFlags")

    private val nullableGraphQlTokenAdapter: JsonAdapter<GraphQlToken?> =
        moshi.adapter(GraphQlToken::class.java, emptySet(), "token")

    private val nullableGraphQlGrantAdapter: JsonAdapter<GraphQlGrant?> =
        moshi.adapter(GraphQlGrant::class.java, emptySet(), "grant")

    private val nullableSessionAdapter: JsonAdapter<Session?> =
        moshi.adapter(Session::class.java, emptySet(), "session")

    /**
     * Flag values are typed `Any`, so Moshi's standard object adapter decodes them into maps,
     * lists, strings, booleans or Doubles; a flag of 1 comes back as 1.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "featureFlags")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GraphQlSDKExtension").append(')') }

    override fun fromJson(reader: JsonReader): GraphQlSDKExtension {
        var token: GraphQlToken? = null
        var grant: GraphQlGrant? = null
        var session: Session? = null
        var featureFlags: Map<String, Any>? = null
        reader.beginObject()
        // No null checks are done in this loop, so a repeated key simply overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = nullableGraphQlTokenAdapter.fromJson(reader)
                1 -> grant = nullableGraphQlGrantAdapter.fromJson(reader)
                2 -> session = nullableSessionAdapter.fromJson(reader)
                3 -> featureFlags = nullableMapOfStringAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GraphQlSDKExtension(
            token = token,
            grant = grant,
            session = session,
            featureFlags = featureFlags
        )
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlSDKExtension?) {
        // A null extension is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        this.nullableGraphQlTokenAdapter.toJson(writer, value_.token)
        writer.name("grant")
        this.nullableGraphQlGrantAdapter.toJson(writer, value_.grant)
        writer.name("session")
        this.nullableSessionAdapter.toJson(writer, value_.session)
        writer.name("featureFlags")
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.featureFlags)
        writer.endObject()
    }
}
