/*
 * Converts Condition objects to and from JSON objects through Moshi, handing each field to a child
 * adapter that is resolved from the given Moshi when the adapter is built. fromJson matches keys
 * against a fixed name table, skips keys it does not know, and recurses through Moshi's Condition
 * adapters for nested nodes. toJson names all six fields in a fixed order, whatever order the
 * input had.
 */
package com.evtetec.wizard.model.condition

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so this order
   * must match the branches of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comparator", "condition",
      "conditions", "token", "type", "value")

  private val nullableComparatorAdapter: JsonAdapter<Comparator?> =
      moshi.adapter(Comparator::class.java, emptySet(), "comparator")

  /**
   * Nested conditions go back through Moshi's adapter for Condition, so parsing and writing
   * recurse once for each nesting level.
   */
  private val nullableConditionAdapter: JsonAdapter<Condition?> =
      moshi.adapter(Condition::class.java, emptySet(), "condition")

  private val listOfConditionAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(), "conditions")

  /**
   * The token and value fields share this adapter; the name argument only labels it in lookup and
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  override fun toString(): String = Strings.buildString(31,"GeneratedJsonAdapter(" +
      "Condition)")

  /**
   * If a key repeats, the later value overwrites the earlier one. A missing conditions key becomes
   * an empty list, but an explicit null for conditions or type throws, and so does a missing type.
   */
  override fun fromJson(reader: JsonReader): Condition? {
    var comparator: Comparator? = null
    var condition: Condition? = null
    var conditions: List<Condition>? = null
    var token: String? = null
    var type: Type? = null
    var `value`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name and its whole value are discarded, so extra input fields never make parsing
          // fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> comparator = nullableComparatorAdapter.fromJson(reader)
        1 -> condition = nullableConditionAdapter.fromJson(reader)
        2 -> conditions = listOfConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditions",
            "conditions", reader)
        3 -> token = nullableStringAdapter.fromJson(reader)
        4 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        5 -> `value` = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"type":"and"} gives Condition(type = AND) with an empty conditions list and
    // all other fields null.
    return Condition(
        comparator = comparator,
        condition = condition,
        conditions = conditions ?: emptyList(),
        token = token,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = `value`
    )
  }

  override fun toJson(writer: JsonWriter, value: Condition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and the nested condition and the list are written
    // through the recursive adapters.
    writer.beginObject()
    writer.name("comparator")
    nullableComparatorAdapter.toJson(writer, value.comparator)
    writer.name("condition")
    nullableConditionAdapter.toJson(writer, value.condition)
    writer.name("conditions")
    listOfConditionAdapter.toJson(writer, value.conditions)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
