/*
 * Maps a Venue to and from a JSON object with two optional string keys, "location" and "name".
 * fromJson reads each known key through one shared nullable String adapter, skips unknown keys,
 * and records which keys appeared in a bit mask. It then calls a four-argument Venue constructor
 * that receives both strings, the mask and a marker, so keys missing from the JSON get the class
 * defaults. That constructor is found once by reflection and cached. toJson always writes both
 * keys, in the same order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VenueJsonAdapter(moshi: Moshi): JsonAdapter<Venue>(){
   
        /**
         * selectName returns the position of the key in this list, so 0 is "location" and 1 is
         * "name", matching the when branches below.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("location", "name")
        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "location")
        @Volatile
        private var constructorRef: Constructor<Venue>? = null
        override fun toString(): String = "GeneratedJsonAdapter(Venue)"
    
        override fun fromJson(reader: JsonReader): Venue {
            var location: String? = null
            var name: String? = null
            // Each property read clears its bit, so the synthetic constructor only defaults the missing ones
            var mask = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys need both the name and the value consumed, or the next
                        // hasNext and selectName calls would read the wrong token.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        location = nullableStringAdapter.fromJson(reader)
                        
                        // This clears bit 0. If only "location" is present, mask goes from -1 to
                        // -2; if both keys are present, it ends at -4.
                        mask = mask and 0xfffffffe.toInt()
                    }
                    1 -> {
                        name = nullableStringAdapter.fromJson(reader)
                        
                        mask = mask and 0xfffffffd.toInt()
                    }
                }
            }
            reader.endObject()
            // The first call does the reflective lookup and stores the result; later calls reuse
            // the stored constructor.
            val localConstructor: Constructor<Venue> = this.constructorRef
                ?: Venue::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                    this.constructorRef = it
                }
            val result = localConstructor.newInstance(location, name,
                    mask, null)
            return result
        }
    
        override fun toJson(writer: JsonWriter, value: Venue?) {
            if (value == null) {
                // A null Venue is rejected here instead of being written as a JSON null.
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("location")
            nullableStringAdapter.toJson(writer, value.location)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value.name)
            writer.endObject()
        }
    }
