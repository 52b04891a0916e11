/*
 * Reads and writes WebApp objects as JSON objects with Moshi, handing each property to a per-type
 * adapter created once from the supplied Moshi instance. fromJson matches each key against a fixed
 * name list, stores the value in a local and clears that property's bit in an int mask. When every
 * defaulting property was present it calls the WebApp constructor directly. Otherwise it passes
 * the mask to Kotlin's synthetic default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes all thirteen properties in the same order as the name list.
 */
package com.evtetec.webapp.service.api.config.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "DEPRECATION")
public class WebAppJsonAdapter(moshi: Moshi) : JsonAdapter<WebApp>() {
  /**
   * The position of each name is the index selectName returns, and indices 1 to 12 are also the
   * mask bit cleared for that property, so reordering this list would misassign values and bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "urlPatterns",
      "queryParameters", "minimumAppVersion", "keepAlive", "sendsReadyCommand",
      "maxLifetimeMinutes", "embedded", "homeUrls", "deepLinkStrategy", "backPressedStrategy",
      "notificationStrategy", "presentation")

  /**
   * Shared by id and the three strategy properties; a JSON null through this adapter is turned
   * into an unexpectedNull error by fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "urlPatterns")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "queryParameters")

  /**
   * Separate from stringAdapter because minimumAppVersion may legitimately be null, so no null
   * check follows its use.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "minimumAppVersion")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "keepAlive")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "maxLifetimeMinutes")

  private val listOfHomeUrlEntryAdapter: JsonAdapter<List<HomeUrlEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeUrlEntry::class.java), emptySet(), "homeUrls")

  private val nullableWebAppPresentationAdapter: JsonAdapter<WebAppPresentation?> =
      moshi.adapter(WebAppPresentation::class.java, emptySet(), "presentation")

  @Volatile
  private var constructorRef: Constructor<WebApp>? = null

  override fun toString(): String = Strings.buildString(28,
      "GeneratedJsonAdapter(WebApp)")

  override fun fromJson(reader: JsonReader): WebApp? {
    var id: String? = null
    var urlPatterns: List<String>? = null
    var queryParameters: Map<String, String>? = null
    var minimumAppVersion: String? = null
    // These placeholders are only passed when the key is absent, and then the still-set mask bit
    // makes the constructor ignore them in favour of the declared default.
    var keepAlive: Boolean? = false
    var sendsReadyCommand: Boolean? = false
    var maxLifetimeMinutes: Float? = 0f
    var embedded: Boolean? = false
    var homeUrls: List<HomeUrlEntry>? = null
    var deepLinkStrategy: String? = null
    var backPressedStrategy: String? = null
    var notificationStrategy: String? = null
    var presentation: WebAppPresentation? = null
    // Starts with all bits set; each defaulting property read clears its own bit, while bit 0 for
    // id is never cleared because id is checked separately.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are consumed with their values so unknown fields do not fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
        // id clears no mask bit; a missing id is only detected after the loop, when the
        // constructor arguments are built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          urlPatterns = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("urlPatterns", "urlPatterns", reader)
          // A repeated key simply overwrites the earlier value; the bit is already cleared, so the
          // mask is unaffected.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          queryParameters = mapOfStringStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("queryParameters", "queryParameters", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null is accepted and still clears bit 3, so the result holds null
          // rather than the declared default.
          minimumAppVersion = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          keepAlive = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("keepAlive", "keepAlive", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          sendsReadyCommand = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sendsReadyCommand", "sendsReadyCommand", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          maxLifetimeMinutes = floatAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maxLifetimeMinutes", "maxLifetimeMinutes", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          embedded = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("embedded", "embedded", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          homeUrls = listOfHomeUrlEntryAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("homeUrls", "homeUrls", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          deepLinkStrategy = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deepLinkStrategy", "deepLinkStrategy", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          backPressedStrategy = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("backPressedStrategy", "backPressedStrategy", reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          notificationStrategy = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("notificationStrategy", "notificationStrategy", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          presentation = nullableWebAppPresentationAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffe001 has bits 1 to 12 cleared and bit 0 set, which happens only when all twelve
    // defaulting keys appeared; for example JSON with just id and urlPatterns leaves mask
    // 0xfffffffd and falls through.
    if (mask == 0xffffe001.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor directly
      return WebApp(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          urlPatterns = urlPatterns!!,
          queryParameters = queryParameters!!,
          minimumAppVersion = minimumAppVersion,
          keepAlive = keepAlive!!,
          sendsReadyCommand = sendsReadyCommand!!,
          maxLifetimeMinutes = maxLifetimeMinutes!!,
          embedded = embedded!!,
          homeUrls = homeUrls!!,
          deepLinkStrategy = deepLinkStrategy!!,
          backPressedStrategy = backPressedStrategy!!,
          notificationStrategy = notificationStrategy!!,
          presentation = presentation
      )
    }
    // We've got some optional properties, so we're going to use the synthetic constructor, which
    // is a Kotlin one-off thingie.
    val constructorRef = this.constructorRef ?:
        WebApp::class.java.getDeclaredConstructor(String::class.java, List::class.java, Map::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
        String::class.java, String::class.java, String::class.java, WebAppPresentation::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the looked-up constructor so later calls skip reflection; two threads may both
          // look it up, and each stores an equivalent constructor.
          this.constructorRef = it
        }
    // For each set bit in mask Kotlin substitutes the parameter's default value; with mask
    // 0xfffffffd, queryParameters through presentation take defaults while id and urlPatterns come
    // from JSON.
    return constructorRef.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        urlPatterns,
        queryParameters,
        minimumAppVersion,
        keepAlive,
        sendsReadyCommand,
        maxLifetimeMinutes,
        embedded,
        homeUrls,
        deepLinkStrategy,
        backPressedStrategy,
        notificationStrategy,
        presentation,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes every property, including null ones, rather than omitting defaults, so the output
   * always carries all thirteen keys.
   */
  override fun toJson(writer: JsonWriter, value_: WebApp?) {
    if (value_ == null) {
      // Null values are rejected here; callers needing null support must use the nullSafe wrapper
      // the message names.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("urlPatterns")
    listOfStringAdapter.toJson(writer, value_.urlPatterns)
    writer.name("queryParameters")
    mapOfStringStringAdapter.toJson(writer, value_.queryParameters)
    writer.name("minimumAppVersion")
    nullableStringAdapter.toJson(writer, value_.minimumAppVersion)
    writer.name("keepAlive")
    booleanAdapter.toJson(writer, value_.keepAlive)
    writer.name("sendsReadyCommand")
    booleanAdapter.toJson(writer, value_.sendsReadyCommand)
    writer.name("maxLifetimeMinutes")
    floatAdapter.toJson(writer, value_.maxLifetimeMinutes)
    writer.name("embedded")
    booleanAdapter.toJson(writer, value_.embedded)
    writer.name("homeUrls")
    listOfHomeUrlEntryAdapter.toJson(writer, value_.homeUrls)
    writer.name("deepLinkStrategy")
    stringAdapter.toJson(writer, value_.deepLinkStrategy)
    writer.name("backPressedStrategy")
    stringAdapter.toJson(writer, value_.backPressedStrategy)
    writer.name("notificationStrategy")
    stringAdapter.toJson(writer, value_.notificationStrategy)
    writer.name("presentation")
    // A null presentation is written through the nullable adapter rather than skipped.
    nullableWebAppPresentationAdapter.toJson(writer, value_.presentation)
    writer.endObject()
  }
}
