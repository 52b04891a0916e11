/*
 * Converts FantasyNotification to and from a JSON object using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed option list, decodes the value with a shared
 * String or Boolean adapter and clears that property's bit in a mask, skipping unknown keys. If
 * all fourteen bits end up cleared it calls the primary constructor; otherwise it reflectively
 * calls Kotlin's defaults constructor, cached across calls, so absent properties get their
 * declared defaults. toJson writes all fourteen keys in declaration order.
 */
package com.solrotix.fantasy.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FantasyNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FantasyNotification>() {
  /**
   * selectName returns a position in this list, so the when branches in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alert", "author",
      "conversation", "deepLink", "hash", "isAppLaunched", "message", "notificationId", "swid",
      "thread-id", "title", "type", "um", "umBroadcastId")

  /**
   * This single instance decodes and encodes every String property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "alert")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAppLaunched")

  @Volatile
  private var cachedConstructor: Constructor<FantasyNotification>? = null

  override fun fromJson(reader: JsonReader): FantasyNotification {
    var result: FantasyNotification?
    var threadId: String? = null
    var title: String? = null
    var type: String? = null
    var um: String? = null
    var umBroadcastId: String? = null
    var alert: String? = null
    var hash: String? = null
    // This is a primitive with no null state, so it starts false. If the key is absent, bit 5
    // stays set and the defaults constructor uses the declared default instead.
    var isAppLaunched: Boolean = false
    var message: String? = null
    var notificationId: String? = null
    var swid: String? = null
    var author: String? = null
    var conversation: String? = null
    var deepLink: String? = null
    reader.beginObject()
    // Every bit starts set, and a set bit i means property i takes its default. Reading only
    // "title" (index 10) leaves 0xFFFFFBFF.
    var mask0 = -1
    loop@ while (reader.hasNext()) {
      // This yields -1 for a key not in options, or the key's index in that list.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be consumed, or the reader would be out of step for
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default, because
          // only a missing key keeps the default.
          alert = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alert", "alert",
              reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
              reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          conversation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversation",
              "conversation", reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink",
              "deepLink", reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        4 -> {
          hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
              reader)
          mask0 = mask0 and 0x0000010.inv()
        }
        5 -> {
          isAppLaunched = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isAppLaunched", "isAppLaunched", reader)
          mask0 = mask0 and 0x0000020.inv()
        }
        6 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0x0000040.inv()
        }
        7 -> {
          notificationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "notificationId", "notificationId", reader)
          mask0 = mask0 and 0x0000080.inv()
        }
        8 -> {
          swid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("swid", "swid", reader)
          mask0 = mask0 and 0x0000100.inv()
        }
        9 -> {
          // The error names both the Kotlin property and the JSON key, since they differ for this
          // field.
          threadId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadId",
              "thread-id", reader)
          mask0 = mask0 and 0x0000200.inv()
        }
        10 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0x0000400.inv()
        }
        11 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x0000800.inv()
        }
        12 -> {
          um = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("um", "um", reader)
          mask0 = mask0 and 0x0001000.inv()
        }
        13 -> {
          umBroadcastId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("umBroadcastId", "umBroadcastId", reader)
          mask0 = mask0 and 0x0002000.inv()
        }
      }
    }
    reader.endObject()
    // All 14 properties were present: call the primary constructor directly
    if (mask0 == 0xffffc000.toInt()) {
      // The !! operators cannot fail on this path, because each cleared bit was set only after a
      // non-null value was assigned.
      result = FantasyNotification(
          alert!!,
          author!!,
          conversation!!,
          deepLink!!,
          hash!!,
          isAppLaunched,
          message!!,
          notificationId!!,
          swid!!,
          threadId!!,
          title!!,
          type!!,
          um!!,
          umBroadcastId!!
      )
    } else {
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // The defaults constructor takes the fourteen properties in order, then the Int bit mask,
        // then the marker type.
        localConstructor = FantasyNotification::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        cachedConstructor = localConstructor
      }
      // Arguments for properties whose bits are still set are ignored, so their nulls are
      // harmless. The trailing null fills the marker slot.
      result = localConstructor.newInstance(
          alert,
          author,
          conversation,
          deepLink,
          hash,
          isAppLaunched,
          message,
          notificationId,
          swid,
          threadId,
          title,
          type,
          um,
          umBroadcastId,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: FantasyNotification?) {
    // Nullable values need the nullSafe() wrapper, which handles null before this method is
    // reached.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alert")
    stringAdapter.toJson(writer, value_.alert)
    writer.name("author")
    stringAdapter.toJson(writer, value_.author)
    writer.name("conversation")
    stringAdapter.toJson(writer, value_.conversation)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.name("isAppLaunched")
    booleanAdapter.toJson(writer, value_.isAppLaunched)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("notificationId")
    stringAdapter.toJson(writer, value_.notificationId)
    writer.name("swid")
    stringAdapter.toJson(writer, value_.swid)
    // The key written here is the JSON name thread-id, matching the name fromJson reads.
    writer.name("thread-id")
    stringAdapter.toJson(writer, value_.threadId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("um")
    stringAdapter.toJson(writer, value_.um)
    writer.name("umBroadcastId")
    stringAdapter.toJson(writer, value_.umBroadcastId)
    writer.endObject()
  }

  /**
   * This label identifies the adapter in debug output.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FantasyNotification").append(')')
  }
}
