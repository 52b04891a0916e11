/*
 * Converts MessageEligibilityContext to and from a JSON object with the keys profile, partner and
 * displayLocation, handing each value to an inner adapter obtained from Moshi at construction.
 * Reading walks the object key by key, keeps the latest value for each known key, skips unknown
 * keys, and builds the instance once the object closes. Only partner has a default, so a bit mask
 * records whether it appeared. If it did, the ordinary constructor is used; if not, Kotlin's
 * default-argument constructor is found by reflection, cached, and told through the mask to supply
 * the default. Writing emits all three names in a fixed order.
 */
package com.evtetec.umpsdk.ump

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [MessageEligibilityContext].
 *
 * @property constructorRef Cached synthetic constructor that applies default values.
 *
 * @param moshi Moshi instance to make inner adapters.
 */
class MessageEligibilityContextJsonAdapter(moshi: Moshi) : JsonAdapter<MessageEligibilityContext>() {
    /**
     * The position of each name here is what selectName returns and what the when branches below
     * rely on: 0 profile, 1 partner, 2 displayLocation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile", "partner", "displayLocation")
    private val profileContextAdapter: JsonAdapter<ProfileContext> = moshi.adapter(ProfileContext::class.java, emptySet(), "profile")
    /**
     * Requested with the plain PartnerContext class, and its result may be null: the partner
     * branch accepts a JSON null without throwing.
     */
    private val nullablePartnerContextAdapter: JsonAdapter<PartnerContext?> = moshi.adapter(PartnerContext::class.java, emptySet(), "partner")

    private val displayLocationContextAdapter: JsonAdapter<DisplayLocationContext> = moshi.adapter(DisplayLocationContext::class.java, emptySet(), "displayLocation")

    // used when a property with a default value is missing from the JSON
    @Volatile
    private var constructorRef: Constructor<MessageEligibilityContext>? = null

    override fun toString(): String {
        // 47 is the character count of the adapter label passed after it.
        return StringBuilderHelper.appendWithCapacity(47, "GeneratedJsonAdapter(MessageEligibilityContext)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): MessageEligibilityContext {
        reader.beginObject()
        // All bits set means every default is still pending; bit 1 (value 2) belongs to partner,
        // the constructor's second parameter.
        var mask0 = -1
        var profile: ProfileContext? = null
        var partner: PartnerContext? = null
        var displayLocation: DisplayLocationContext? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader on the next key, so
                    // unrecognised keys do not break parsing.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here with the key named in the error; an
                    // absent key is caught later by missingProperty.
                    profile = profileContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
                }
                1 -> {
                    // The mask is updated below even when the value is JSON null, so an explicit
                    // null is kept as given and is not treated as missing.
                    partner = nullablePartnerContextAdapter.fromJson(reader)
                    // `partner` was present, so its default is not applied
                    mask0 = (mask0 and -3)
                }
                2 -> {
                    displayLocation = displayLocationContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayLocation", "displayLocation", reader)
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, so this branch runs only when partner appeared, which lets
        // the ordinary constructor be used without reflection.
        return if (mask0 == -3) {
            MessageEligibilityContext(
                profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
                partner = partner,
                displayLocation = displayLocation ?: throw Util.missingProperty("displayLocation", "displayLocation", reader)
            )
        } else {
            // synthetic constructor signature
            // (profile,partner,displayLocation,mask,DefaultConstructorMarker)
            val localConstructorRef = this.constructorRef
            (if (localConstructorRef == null) {
                // Looked up on first need and stored in the volatile field; concurrent first calls
                // may each perform the lookup, but each stores an equivalent constructor.
                MessageEligibilityContext::class.java.getDeclaredConstructor(
                    ProfileContext::class.java,
                    PartnerContext::class.java,
                    DisplayLocationContext::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            } else {
                // With mask0 still -1, bit 1 is set, so the null passed for partner is replaced by
                // its declared default; required fields are still checked before the call.
                localConstructorRef
            }).newInstance(
                profile ?: throw Util.missingProperty("profile", "profile", reader),  // profile
                partner,  // partner
                displayLocation ?: throw Util.missingProperty("displayLocation", "displayLocation", reader),  // displayLocation
                mask0, // constructor mask
                null
            )// default constructor marker
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageEligibilityContext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        profileContextAdapter.toJson(writer, value_.profile)

        // partner is always named even when null; whether a null pair appears in the output
        // follows the writer's serializeNulls setting.
        writer.name("partner")
        nullablePartnerContextAdapter.toJson(writer, value_.partner)

        writer.name("displayLocation")
        displayLocationContextAdapter.toJson(writer, value_.displayLocation)

        writer.endObject()
    }
}
