/*
 * Reads and writes WizardImage as a JSON object through Moshi. fromJson tracks in a bitmask
 * whether crops appeared. If it did, the plain constructor is used; otherwise Kotlin's
 * default-argument constructor is found by reflection, cached, and fills in an empty list.
 */
package com.evtetec.wizard.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WizardImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WizardImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("crops")

  private val listOfWizardCropAdapter: JsonAdapter<List<WizardCrop>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WizardCrop::class.java), emptySet(), "crops")

  /**
   * Cached after the first reflective lookup; volatile for cross-thread visibility.
   */
  @Volatile
  private var constructorRef: Constructor<WizardImage>? = null

  override fun fromJson(reader: JsonReader): WizardImage? {
    reader.beginObject()
    var crops: List<WizardCrop>? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // crops may be absent but not null; a null list throws.
          crops = listOfWizardCropAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crops",
              "crops", reader)
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so crops was read; it cannot be null here because a null would
    // have thrown.
    if (mask0 == -2) {
      return WizardImage(crops!!)
    } else {
      // Reached only with mask -1: crops is null and the set bit makes the constructor use
      // listOf(), so {} yields an empty list.
      val localConstructor = this.constructorRef
          ?: WizardImage::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(crops, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WizardImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crops")
    listOfWizardCropAdapter.toJson(writer, value.crops)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WizardImage").append(')')
  }
}
