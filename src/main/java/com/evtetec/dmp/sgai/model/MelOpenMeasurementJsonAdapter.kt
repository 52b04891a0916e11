/*
 * Reads and writes MelOpenMeasurement JSON with Moshi. fromJson walks the object key by key,
 * matching each name to an index in options and decoding its value with the shared nullable-string
 * adapter. Each key it sees clears one bit of mask0. After the object closes, the final mask
 * chooses between the plain constructor and a reflective default-arguments constructor cached in
 * constructorRef. toJson writes the three keys in the same order.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class MelOpenMeasurementJsonAdapter constructor(moshi: Moshi)
				 : com.squareup.moshi.JsonAdapter<com.evtetec.dmp.sgai.model.MelOpenMeasurement>() {
		/**
		 * The index order here must match the when branches in fromJson: 0 is vendor-key, 1 is
		 * javascript-resource and 2 is verification-parameters.
		 */
		private val options: JsonReader.Options = JsonReader.Options.of("vendor-key", "javascript-resource", "verification-parameters")
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "vendorKey")
    
    @Volatile
		private var constructorRef: Constructor<com.evtetec.dmp.sgai.model.MelOpenMeasurement>? =
        null
    
    override fun toString(): String = buildString(40) {
			  append("GeneratedJsonAdapter(").append("MelOpenMeasurement").append(')')
			}

    override fun fromJson(reader: JsonReader): com.evtetec.dmp.sgai.model.MelOpenMeasurement {
      var mask0 = -1
      var vendorKey: String? = null
      var jsResource: String? = null
      var verificationParam: String? = null
      reader.beginObject()
			while (reader.hasNext()) {
				when (reader.selectName(this.options)) {
					-1 -> {
						// Unknown name, skip it.
						reader.skipName()
						reader.skipValue()
					}
					0 -> {
						vendorKey = this.nullableStringAdapter.fromJson(reader)
						// Clears bit 0 to record that the key was present, even when its value is
						// JSON null.
						mask0 = mask0 and 0xfffffffe.toInt()
					}
					1 -> {
						jsResource = this.nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and 0xfffffffd.toInt()
					}
					2 -> {
						verificationParam = this.nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and 0xfffffffb.toInt()
					}
				}
			}

      reader.endObject()

			// When all three bits are cleared, -1 loses its low three bits and becomes 0xfffffff8.
			// If only vendor-key arrived, mask0 is 0xfffffffe and the else branch runs.
			if (mask0 == 0xfffffff8.toInt()) {
        // All parameters present, invoke the constructor
        return com.evtetec.dmp.sgai.model.MelOpenMeasurement(
            vendorKey = vendorKey ,
					jsResource = jsResource ,
					verificationParam = verificationParam
        )
      } else {
        // At least one parameter is missing, use the constructor with default arguments
        val localConstructor: Constructor<com.evtetec.dmp.sgai.model.MelOpenMeasurement> = this.constructorRef ?:
            com.evtetec.dmp.sgai.model.MelOpenMeasurement::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java,
						kotlin.String::class.java,
						kotlin.Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
        // The Kotlin default-arguments constructor takes the mask after the parameters. Each bit
        // that is still set makes that parameter use its default, which is null here, and the
        // trailing marker argument is passed as null.
        return localConstructor.newInstance(
            vendorKey ,
						jsResource ,
						verificationParam ,
						mask0, null)
      }
    }

    override fun toJson(writer: JsonWriter, value_: com.evtetec.dmp.sgai.model.MelOpenMeasurement?) {
			if (value_ == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
      writer.beginObject()
      writer.name("vendor-key")
      this.nullableStringAdapter.toJson(writer, value_.vendorKey)
			writer.name("javascript-resource")
      this.nullableStringAdapter.toJson(writer, value_.jsResource)
			writer.name("verification-parameters")
      this.nullableStringAdapter.toJson(writer, value_.verificationParam)
			writer.endObject()
    }
  }
