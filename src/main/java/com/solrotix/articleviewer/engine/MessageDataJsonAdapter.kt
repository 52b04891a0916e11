/*
 * Converts MessageData to and from JSON with Moshi, passing each field to an adapter taken from
 * the given Moshi. While reading, a bit mask records which defaulted fields appeared, and the mask
 * then picks either the direct constructor or a cached reflective defaults constructor. Writing
 * always emits all three names.
 */
package com.solrotix.articleviewer.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("commandName", "params",
      "callBack")

  private val commandNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "commandName")

  private val paramsAdapter: JsonAdapter<MessageParams?> =
      moshi.adapter<MessageParams?>(MessageParams::class.java, emptySet(), "params")

  private val callBackAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "callBack")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MessageData").append(')') }

  public override fun fromJson(reader: JsonReader): MessageData {
    var commandName: String? = null
    var params: MessageParams? = null
    var callBack: String? = null
    // Starts with every bit set; reading params clears the bit worth 2 and reading callBack clears
    // the bit worth 4, so a message containing both ends at -7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A commandName that is present but null fails here; one that is absent fails later
          // through missingProperty.
          commandName = commandNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commandName",
              "commandName", reader)
        }
        1 -> {
          params = paramsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          callBack = callBackAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -7) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageData(
        commandName = commandName ?: throw Util.missingProperty("commandName", "commandName", reader),
        params = params,
        callBack = callBack
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MessageData> = this.constructorRef ?:
          MessageData::class.java.getDeclaredConstructor(String::class.java, MessageParams::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Cached in the volatile field so later reads skip the reflective lookup; concurrent
          // first calls may each do the lookup.
          this.constructorRef = it
        }

      // The mask tells the defaults constructor which arguments to replace with their declared
      // defaults. For example, a message with only commandName and params leaves -3, so callBack
      // takes its default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
        commandName ?: throw Util.missingProperty("commandName", "commandName", reader),
        params,
        callBack,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: MessageData?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commandName")
    commandNameAdapter.toJson(writer, value.commandName)
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.name("callBack")
    callBackAdapter.toJson(writer, value.callBack)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<MessageData>? = null
}
