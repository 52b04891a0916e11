/*
 * Moshi adapter that turns a JSON object into a WizardApiScreen and back, using one delegate
 * adapter per property type taken from the given Moshi. fromJson reads keys in any order, skips
 * unknown ones, and uses a bit mask to note whether showsCloseButton and backAction appeared. When
 * both appeared it calls the primary constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor, found by reflection and cached.
 */
package com.evtetec.wizard.model

import com.evtetec.wizard.model.module.WizardAnalytics
import com.evtetec.wizard.model.module.WizardImage
import com.evtetec.wizard.model.module.WizardModule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WizardApiScreenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WizardApiScreen>() {
  /**
   * Written on the first fallback call and read by later ones; if two threads race, the lookup
   * simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<WizardApiScreen>? = null

  /**
   * selectName maps these keys to indexes 0 to 5 in this order and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("analytics", "id", "modules",
      "showsCloseButton", "backgroundImage", "backAction")

  private val wizardAnalyticsAdapter: JsonAdapter<WizardAnalytics> =
      moshi.adapter<WizardAnalytics>(WizardAnalytics::class.java, emptySet(), "analytics")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val listOfWizardModuleAdapter: JsonAdapter<List<WizardModule>> =
      moshi.adapter<List<WizardModule>>(Types.newParameterizedType(List::class.java,
      WizardModule::class.java), emptySet(), "modules")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "showsCloseButton")

  private val nullableWizardImageAdapter: JsonAdapter<WizardImage?> =
      moshi.adapter<WizardImage?>(WizardImage::class.java, emptySet(), "backgroundImage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "backAction")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WizardApiScreen").append(')') }

  override fun fromJson(reader: JsonReader): WizardApiScreen {
    var analytics: WizardAnalytics? = null
    var id: String? = null
    var modules: List<WizardModule>? = null
    // Starts as false rather than null, so the !! below cannot fail even when the key was absent.
    var showsCloseButton: Boolean? = false
    var backgroundImage: WizardImage? = null
    var backAction: String? = null
    reader.beginObject()
    // Only bit 3 (showsCloseButton) and bit 5 (backAction) are ever cleared, because only those
    // two parameters have defaults.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property throws unexpectedNull. An absent key
          // leaves the variable null, and missingProperty then throws after the loop.
          analytics = wizardAnalyticsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("analytics", "analytics", reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          modules = listOfWizardModuleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("modules", "modules", reader)
        }
        3 -> {
          showsCloseButton = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showsCloseButton", "showsCloseButton", reader)
          // clear bit 3: showsCloseButton was read
          mask = mask and 0xfffffff7.toInt()
        }
        // backgroundImage has no default, so a JSON null and an absent key both give null, and the
        // mask is not touched.
        4 -> backgroundImage = nullableWizardImageAdapter.fromJson(reader)
        5 -> {
          // An explicit null still counts as present, so backAction stays null on the fast path.
          backAction = nullableStringAdapter.fromJson(reader)
          // clear bit 5: backAction was read
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 minus bit 3 (8) and bit 5 (32) is -41, which means both defaulted keys were read.
    if (mask == -41) {
      return WizardApiScreen(
        analytics = analytics ?: throw Util.missingProperty("analytics", "analytics", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        modules = modules ?: throw Util.missingProperty("modules", "modules", reader),
        showsCloseButton = showsCloseButton!!,
        backgroundImage = backgroundImage,
        backAction = backAction
      )
    }
    // Example: JSON without "backAction" leaves mask at -9. Bit 5 is still set, so the constructor
    // uses the default null, and it ignores the bits of parameters that have no default.
    val localConstructor: Constructor<WizardApiScreen> = this.constructorRef ?:
     WizardApiScreen::class.java.getDeclaredConstructor(WizardAnalytics::class.java,
        String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
        WizardImage::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it }
    // The required checks run as the arguments are evaluated, so a missing analytics, id or
    // modules throws before any instance is created.
    return localConstructor.newInstance(
      analytics ?: throw Util.missingProperty("analytics", "analytics", reader),
      id ?: throw Util.missingProperty("id", "id", reader),
      modules ?: throw Util.missingProperty("modules", "modules", reader),
      showsCloseButton,
      backgroundImage,
      backAction,
      mask,
      null
    )
  }

  /**
   * Writes all six keys in a fixed order and hands a null image or backAction to the nullable
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value_: WizardApiScreen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("analytics")
    wizardAnalyticsAdapter.toJson(writer, value_.analytics)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("modules")
    listOfWizardModuleAdapter.toJson(writer, value_.modules)
    writer.name("showsCloseButton")
    booleanAdapter.toJson(writer, value_.showsCloseButton)
    writer.name("backgroundImage")
    nullableWizardImageAdapter.toJson(writer, value_.backgroundImage)
    writer.name("backAction")
    nullableStringAdapter.toJson(writer, value_.backAction)
    writer.endObject()
  }
}
