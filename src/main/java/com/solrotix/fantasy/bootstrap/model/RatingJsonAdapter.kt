/*
 * Reads and writes Rating JSON through Moshi, delegating each field to a shared adapter per type:
 * one for strings, one for boxed ints, and one for the button list, which relies on the adapter
 * Moshi supplies for RatingButton. fromJson walks the object once and records the keys it finds in
 * a bit mask. It then builds the Rating through a cached synthetic defaults constructor. toJson
 * emits all eight keys in declaration order.
 */
package com.solrotix.fantasy.bootstrap.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Rating>() {
  /**
   * Positions 0–7 are both the branch numbers in fromJson and the mask bits cleared there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "type", "promptAfterCount",
      "maybeLaterCount", "snoozeCount", "title", "message", "buttons")

  /**
   * A single nullable String adapter handles uid, type, title and message.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Uses the boxed Integer type so the three count fields can hold null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "promptAfterCount")

  /**
   * Requested as a parameterized MutableList of RatingButton, which the List field accepts.
   */
  private val buttonsAdapter: JsonAdapter<List<RatingButton>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, RatingButton::class.java),
          emptySet(), "buttons")

  @Volatile
  private var constructorRef: Constructor<Rating>? = null

  override fun fromJson(reader: JsonReader): Rating {
    var uid: String? = null
    var type: String? = null
    var promptAfterCount: Int? = null
    var maybeLaterCount: Int? = null
    var snoozeCount: Int? = null
    var title: String? = null
    var message: String? = null
    var buttons: List<RatingButton>? = null
    // A set bit n means field n is still to be defaulted; e.g. JSON with only uid and buttons
    // clears bits 0 and 7, giving 0xffffff7e.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uid = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          promptAfterCount = integerAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          maybeLaterCount = integerAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          snoozeCount = integerAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          message = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          buttons = buttonsAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown keys and their values are skipped so new server fields don't break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list mirrors the eight properties, then the int mask and the marker type; if
    // these drift from the class, the lookup throws NoSuchMethodException on the first parse.
    val localConstructor: Constructor<Rating> = constructorRef ?:
        Rating::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    // Arguments follow the declared parameter order, with null in the marker slot.
    return localConstructor.newInstance(uid, type, promptAfterCount, maybeLaterCount, snoozeCount,
        title, message, buttons, mask, null)
  }

  /**
   * Names every key in the same order as options, passing null values on to the delegate adapters.
   */
  override fun toJson(writer: JsonWriter, value: Rating?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("promptAfterCount")
    integerAdapter.toJson(writer, value.promptAfterCount)
    writer.name("maybeLaterCount")
    integerAdapter.toJson(writer, value.maybeLaterCount)
    writer.name("snoozeCount")
    integerAdapter.toJson(writer, value.snoozeCount)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("buttons")
    buttonsAdapter.toJson(writer, value.buttons)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Rating").append(')') }
}
