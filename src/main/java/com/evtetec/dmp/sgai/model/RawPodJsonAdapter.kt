/*
 * Converts RawPod to and from JSON through Moshi. fromJson matches each key to an options index
 * and decodes it with the adapter for that field. For the three optional fields it also clears a
 * bit in mask0, while duration-ms is tracked only through its local variable and must appear.
 * After the object closes, the mask chooses the direct constructor or a cached reflective
 * default-arguments constructor. toJson writes all four keys in options order.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class RawPodJsonAdapter constructor(moshi: Moshi) : com.squareup.moshi.JsonAdapter<com.evtetec.dmp.sgai.model.RawPod>() {
    /**
     * Positions 0 to 3 here are the values selectName returns, and the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration-ms", "ads", "tracking-events", "is-house-ads-only")
    private val longAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "durationMS")
		private val nullableListOfAdAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.evtetec.dmp.sgai.model.Ad>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, com.evtetec.dmp.sgai.model.Ad::class.java), kotlin.collections.emptySet(), "ads")
    private val nullableListOfTrackingAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.evtetec.dmp.sgai.model.Tracking>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, com.evtetec.dmp.sgai.model.Tracking::class.java), kotlin.collections.emptySet(), "trackings")
		private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean?> = moshi.adapter(kotlin.Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isHouseAdsOnly")

		@Volatile
		private var constructorRef: Constructor<com.evtetec.dmp.sgai.model.RawPod>? =
        null

    override fun toString(): String = buildString(28) {
			  append("GeneratedJsonAdapter(").append("RawPod").append(')')
			}

    override fun fromJson(reader: JsonReader): com.evtetec.dmp.sgai.model.RawPod {
      var mask0 = -1
      // Kept nullable so that a missing duration-ms can be detected after the loop.
      var durationMS: kotlin.Long? = null
      var ads: kotlin.collections.List<com.evtetec.dmp.sgai.model.Ad>? = null
			var trackings: kotlin.collections.List<com.evtetec.dmp.sgai.model.Tracking>? = null
			var isHouseAdsOnly: kotlin.Boolean? = null
			reader.beginObject()
      while (reader.hasNext()) {
				when (reader.selectName(this.options)) {
					-1 -> {
						// Unknown name, skip it.
						reader.skipName()
						reader.skipValue()
					}
					0 -> {
						durationMS = this.longAdapter.fromJson(reader)
						// A key that is present with a null value fails at once, naming both the
						// property and the JSON key.
						if (durationMS == null) {
              throw com.squareup.moshi.internal.Util.unexpectedNull("durationMS", "duration-ms", reader)
						}
					}
					1 -> {
						ads = this.nullableListOfAdAdapter.fromJson(reader)
						// Bit 1 marks ads as present. Bit 0 is never touched because durationMS
						// has no default.
						mask0 = mask0 and 0xfffffffd.toInt()
					}
					2 -> {
						trackings = this.nullableListOfTrackingAdapter.fromJson(reader)
						mask0 = mask0 and 0xfffffffb.toInt()
					}
					3 -> {
						isHouseAdsOnly = this.nullableBooleanAdapter.fromJson(reader)
						mask0 = mask0 and 0xfffffff7.toInt()
					}
				}
			}

      reader.endObject()

			// 0xfffffff1 is -1 with bits 1, 2 and 3 cleared, meaning all three optional keys
			// appeared. Bit 0 stays set in every case.
			if (mask0 == 0xfffffff1.toInt()) {
        // All parameters present, invoke the constructor
        return com.evtetec.dmp.sgai.model.RawPod(
            durationMS = durationMS ?:
					throw com.squareup.moshi.internal.Util.missingProperty("durationMS", "duration-ms", reader),
					ads = ads,
					trackings = trackings,
					isHouseAdsOnly = isHouseAdsOnly
        )
      } else {
        // At least one parameter is missing, use the constructor with default arguments
        val localConstructor: Constructor<com.evtetec.dmp.sgai.model.RawPod> = this.constructorRef ?:
            com.evtetec.dmp.sgai.model.RawPod::class.java.getDeclaredConstructor(kotlin.Long::class.javaPrimitiveType,
						kotlin.collections.List::class.java,
						kotlin.collections.List::class.java,
						kotlin.Boolean::class.javaObjectType, kotlin.Int::class.javaPrimitiveType,
						com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
        // Example: {"duration-ms":30000,"ads":[]} leaves mask0 at 0xfffffffd, so bits 2 and 3 stay
        // set and trackings and isHouseAdsOnly take their null defaults. A missing duration-ms
        // still throws before the constructor runs.
        return localConstructor.newInstance(
            durationMS ?: throw com.squareup.moshi.internal.Util.missingProperty("durationMS", "duration-ms", reader),
						ads,
						trackings,
						isHouseAdsOnly,
							mask0,
						null)
      }
    }

    override fun toJson(writer: JsonWriter, value_: com.evtetec.dmp.sgai.model.RawPod?) {
			if (value_ == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			writer.beginObject()
      writer.name("duration-ms")
      this.longAdapter.toJson(writer, value_.durationMS)
      writer.name("ads")
			this.nullableListOfAdAdapter.toJson(writer, value_.ads)
			writer.name("tracking-events")
			this.nullableListOfTrackingAdapter.toJson(writer, value_.trackings)
			writer.name("is-house-ads-only")
			this.nullableBooleanAdapter.toJson(writer, value_.isHouseAdsOnly)
			writer.endObject()
    }
  }
