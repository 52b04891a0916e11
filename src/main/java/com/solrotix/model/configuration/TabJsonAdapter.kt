/*
 * Converts Tab to and from a JSON object with the eleven keys in fieldOptions. fromJson decodes
 * each key into a nullable local, and for four of them (isDefault, deviceTypes, tooltip,
 * selectedStateStyleOverrides) it also clears a bit in mask when the key is read. After endObject,
 * mask picks the construction path. If all four were present, the ordinary constructor is called;
 * otherwise a reflectively found constructor receives mask, so Tab's defaults fill the absent
 * ones. The other seven keys must always be present and non-null. tooltip is the only one that
 * accepts a JSON null. toJson writes all eleven names in the same order.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.ImageResource
import com.solrotix.model.common.UrlText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabJsonAdapter(moshi: Moshi) : JsonAdapter<Tab>() {

  @Volatile
  private var constructorRef: Constructor<Tab>? = null

  /**
   * Index order must match the when branches in fromJson and the mask bits: isDefault is 0,
   * deviceTypes 8, tooltip 9 and selectedStateStyleOverrides 10.
   */
  private val fieldOptions: JsonReader.Options =
      JsonReader.Options
          .of(
              "isDefault",
              "sortOrder",
              "name",
              "image",
              "selectedImage",
              "key",
              "analyticsKey",
              "url",
              "deviceTypes",
              "tooltip",
              "selectedStateStyleOverrides"
          )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi
          .adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

  private val intAdapter: JsonAdapter<Int> = moshi
          .adapter(Int::class.javaPrimitiveType, emptySet(), "sortOrder")

  /**
   * Shared by name, key and analyticsKey.
   */
  private val stringAdapter: JsonAdapter<String> = moshi
          .adapter(String::class.java, emptySet(), "name")

  /**
   * Shared by image and selectedImage.
   */
  private val imageResourceAdapter: JsonAdapter<ImageResource> = moshi
          .adapter(ImageResource::class.java, emptySet(), "image")

  private val urlTextAdapter: JsonAdapter<UrlText> = moshi
          .adapter(UrlText::class.java, emptySet(), "url")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi
          .adapter(Types.newParameterizedType(List::class.java, String::class.java),
                  emptySet(), "deviceTypes")

  private val nullableToolTipAdapter: JsonAdapter<ToolTip?> = moshi
          .adapter(ToolTip::class.java, emptySet(), "tooltip")

  private val selectedStateStyleOverridesAdapter: JsonAdapter<SelectedStateStyleOverrides> = moshi
          .adapter(SelectedStateStyleOverrides::class.java, emptySet(),
                  "selectedStateStyleOverrides")

  override fun fromJson(reader: JsonReader): Tab {
    // false only initialises the local; when the key is absent, bit 0 stays set and the defaults
    // constructor replaces this value.
    var isDefault: Boolean = false
    reader.beginObject()
    // Each cleared bit marks a property with a default value that was read from the JSON.
    var mask = -1
    var sortOrder: Int? = null
    var name: String? = null
    var image: ImageResource? = null
    var selectedImage: ImageResource? = null
    var key: String? = null
    var analyticsKey: String? = null
    var url: UrlText? = null
    var deviceTypes: List<String>? = null
    var tooltip: ToolTip? = null
    var selectedStateStyleOverrides: SelectedStateStyleOverrides? = null
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> {
          // isDefault was null! Wrap in .nullSafe() to read nullable values.
          isDefault =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                      "isDefault", reader)
          // Clearing bit 0 records that isDefault came from the JSON; starting from -1 this leaves
          // -2.
          mask = mask and 0x1.inv()
        }
        1 ->
          // sortOrder was null! Wrap in .nullSafe() to read nullable values.
          sortOrder =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
                      "sortOrder", reader)
        2 ->
          // name was null! Wrap in .nullSafe() to read nullable values.
          name =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                      "name", reader)
        3 ->
          // image was null! Wrap in .nullSafe() to read nullable values.
          image =
              imageResourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                      "image", reader)
        4 ->
          // selectedImage was null! Wrap in .nullSafe() to read nullable values.
          selectedImage =
              imageResourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedImage",
                      "selectedImage", reader)
        5 ->
          // key was null! Wrap in .nullSafe() to read nullable values.
          key =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                      "key", reader)
        6 ->
          // analyticsKey was null! Wrap in .nullSafe() to read nullable values.
          analyticsKey =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analyticsKey",
                      "analyticsKey", reader)
        7 ->
          // url was null! Wrap in .nullSafe() to read nullable values.
          url =
              urlTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                      "url", reader)
        8 -> {
          // deviceTypes was null! Wrap in .nullSafe() to read nullable values.
          deviceTypes =
              listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceTypes",
                      "deviceTypes", reader)
          // Bit 8 corresponds to deviceTypes' position as the ninth constructor parameter.
          mask = mask and 0x100.inv()
        }
        9 -> {
          // No null check here: a JSON null stores null and still clears bit 9, so an explicit
          // null is kept instead of being replaced by a default.
          tooltip = nullableToolTipAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          // selectedStateStyleOverrides was null! Wrap in .nullSafe() to read nullable values.
          selectedStateStyleOverrides = selectedStateStyleOverridesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedStateStyleOverrides", "selectedStateStyleOverrides", reader)
          mask = mask and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties with defaults were present, so the primary constructor can be used.
    if (mask == -1794) {
      // -1794 is -1 with 0x1, 0x100, 0x200 and 0x400 cleared (-1 - 1 - 256 - 512 - 1024), so this
      // branch runs only when all four tracked keys were read. The casts then cannot fail, since
      // deviceTypes and selectedStateStyleOverrides were set non-null.
      return Tab(
          isDefault = isDefault,
          sortOrder = sortOrder ?:
                  throw Util.missingProperty("sortOrder", "sortOrder", reader),
          name =  name ?:
                  throw Util.missingProperty("name", "name", reader),
          image =  image ?:
                  throw Util.missingProperty("image", "image", reader),
          selectedImage = selectedImage ?:
                  throw Util.missingProperty("selectedImage", "selectedImage", reader),
          key =  key ?:
                  throw Util.missingProperty("key", "key", reader),
          analyticsKey = analyticsKey ?:
                  throw Util.missingProperty("analyticsKey", "analyticsKey", reader),
          url =  url ?:
                  throw Util.missingProperty("url", "url", reader),
          deviceTypes =  deviceTypes as List<String>,
          tooltip = tooltip,
          selectedStateStyleOverrides = selectedStateStyleOverrides as SelectedStateStyleOverrides
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values.
    val localConstructor: Constructor<Tab> = this.constructorRef ?: Tab::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        ImageResource::class.java,
        ImageResource::class.java,
        String::class.java,
        String::class.java,
        UrlText::class.java,
        List::class.java,
        ToolTip::class.java,
        SelectedStateStyleOverrides::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // Arguments follow the parameter types looked up above: eleven values, then mask, then null
    // for the marker. A missing required key still throws here. A JSON without tooltip ends with
    // mask -1282 (bit 0x200 still set), so the constructor substitutes Tab's tooltip default for
    // the null passed.
    return localConstructor.newInstance(
        isDefault,
        sortOrder ?:
                throw Util.missingProperty("sortOrder", "sortOrder", reader),
        name ?:
                throw Util.missingProperty("name", "name", reader),
        image ?:
                throw Util.missingProperty("image", "image", reader),
        selectedImage ?:
                throw Util.missingProperty("selectedImage", "selectedImage", reader),
        key ?:
                throw Util.missingProperty("key", "key", reader),
        analyticsKey ?:
                throw Util.missingProperty("analyticsKey", "analyticsKey", reader),
        url ?:
                throw Util.missingProperty("url", "url", reader),
        deviceTypes,
        tooltip,
        selectedStateStyleOverrides,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Tab?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.name("sortOrder")
    intAdapter.toJson(writer, value.sortOrder)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("image")
    imageResourceAdapter.toJson(writer, value.image)
    writer.name("selectedImage")
    imageResourceAdapter.toJson(writer, value.selectedImage)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("analyticsKey")
    stringAdapter.toJson(writer, value.analyticsKey)
    writer.name("url")
    urlTextAdapter.toJson(writer, value.url)
    writer.name("deviceTypes")
    listOfStringAdapter.toJson(writer, value.deviceTypes)
    writer.name("tooltip")
    // Unlike every other property, tooltip may be null here and is handed to its adapter as is.
    nullableToolTipAdapter.toJson(writer, value.tooltip)
    writer.name("selectedStateStyleOverrides")
    selectedStateStyleOverridesAdapter.toJson(writer, value.selectedStateStyleOverrides)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Tab)"
}
