/*
 * Converts Session objects to and from JSON objects with Moshi. Each field is delegated to a child
 * adapter that is obtained once from the Moshi instance when this adapter is built. fromJson reads
 * keys in any order into nullable locals, matching names against options by index. It also records
 * in a bitmask which of the two defaulted fields, experiments and partnerName, appeared. When both
 * appeared it calls the Session constructor directly; otherwise it looks up, caches and invokes
 * Kotlin's synthetic defaults constructor with that mask. toJson writes every field under a fixed
 * key in a fixed order.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Session].
 *
 */
public class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {
    /**
     * Lazily cached synthetic defaults constructor, filled by the first fromJson call that lacks
     * experiments or partnerName. It is volatile so other threads see the stored reference, though
     * threads that race may each perform the lookup before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<Session>? = null

    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on it. Reordering or inserting names requires renumbering those branches. Index 12
     * fills the portability local and index 13 fills sessionIdentity.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device",
            "entitlements", "inSupportedLocation", "isSubscriber", "location", "sessionId", "experiments",
            "account", "profile", "partnerName", "preferredMaturityRating", "homeLocation", "portabilityLocation",
            "identity", "features")

    private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java,
            emptySet(), "device")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "entitlements")

    /**
     * Shared by inSupportedLocation and isSubscriber; the name argument only labels the lookup, so
     * one adapter serves both keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "inSupportedLocation")

    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
            emptySet(), "location")

    /**
     * Also reused for partnerName, which is read with the same non-null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sessionId")

    private val listOfExperimentAdapter: JsonAdapter<List<Experiment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Experiment::class.java),
                    emptySet(), "experiments")

    /**
     * This and the following nullable adapters back optional fields. A JSON null is stored as null
     * rather than rejected, and an absent key leaves the local at null.
     */
    private val nullableSessionAccountAdapter: JsonAdapter<SessionAccount?> =
            moshi.adapter(SessionAccount::class.java, emptySet(), "account")

    private val nullableSessionProfileAdapter: JsonAdapter<SessionProfile?> =
            moshi.adapter(SessionProfile::class.java, emptySet(), "profile")

    private val nullablePreferredMaturityRatingAdapter: JsonAdapter<PreferredMaturityRating?> =
            moshi.adapter(PreferredMaturityRating::class.java, emptySet(), "preferredMaturityRating")

    private val nullableHomeLocationAdapter: JsonAdapter<HomeLocation?> =
            moshi.adapter(HomeLocation::class.java, emptySet(), "homeLocation")

    private val nullablePortabilityAdapter: JsonAdapter<Portability?> =
            moshi.adapter(Portability::class.java, emptySet(), "portabilityLocation")

    /**
     * Labelled sessionIdentity, but the JSON key this field is read from and written to is
     * identity.
     */
    private val nullableSessionIdentityAdapter: JsonAdapter<SessionIdentity?> =
            moshi.adapter(SessionIdentity::class.java, emptySet(), "sessionIdentity")

    private val nullableSessionFeaturesAdapter: JsonAdapter<SessionFeatures?> =
            moshi.adapter(SessionFeatures::class.java, emptySet(), "features")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Session)"
    }

    override fun fromJson(reader: JsonReader): Session {
        reader.beginObject()
        // Bits are cleared for each defaulted property that was present in the JSON.
        var mask0 = -1
        // Each local starts as null so that after the loop null means the key was absent. For
        // required fields an explicit JSON null already throws inside the loop, so missingProperty
        // below is reached only for keys that never appeared.
        var device: Device? = null
        var entitlements: List<String>? = null
        var inSupportedLocation: Boolean? = null
        var isSubscriber: Boolean? = null
        var location: Location? = null
        var sessionId: String? = null
        var experiments: List<Experiment>? = null
        var account: SessionAccount? = null
        var profile: SessionProfile? = null
        var partnerName: String? = null
        var preferredMaturityRating: PreferredMaturityRating? = null
        var homeLocation: HomeLocation? = null
        var portability: Portability? = null
        var sessionIdentity: SessionIdentity? = null
        var features: SessionFeatures? = null

        // A key that appears more than once is simply read again, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> device = deviceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("device",
                                "device", reader)
                1 -> entitlements = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("entitlements",
                                "entitlements", reader)
                2 -> inSupportedLocation = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("inSupportedLocation",
                                "inSupportedLocation", reader)
                3 -> isSubscriber = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isSubscriber",
                                "isSubscriber", reader)
                4 -> location = locationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("location",
                                "location", reader)
                5 -> sessionId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sessionId",
                                "sessionId", reader)
                // experiments is non-nullable but defaulted, so bit 6 is cleared only after a
                // non-null value has been stored.
                6 -> {
                    experiments = listOfExperimentAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("experiments",
                                    "experiments", reader)
                    // Clears bit 6 (value 64); starting from -1 the mask becomes -65.
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> account = nullableSessionAccountAdapter.fromJson(reader)
                8 -> profile = nullableSessionProfileAdapter.fromJson(reader)
                // partnerName follows the same pattern as experiments, using bit 9 (value 512).
                9 -> {
                    partnerName = stringAdapter.fromJson(reader)
                    if (partnerName == null) {
                        throw Util.unexpectedNull("partnerName", "partnerName", reader)
                    }
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> preferredMaturityRating = nullablePreferredMaturityRatingAdapter.fromJson(reader)
                11 -> homeLocation = nullableHomeLocationAdapter.fromJson(reader)
                12 -> portability = nullablePortabilityAdapter.fromJson(reader)
                13 -> sessionIdentity = nullableSessionIdentityAdapter.fromJson(reader)
                // features has no mask bit, so an absent key passes null to whichever constructor
                // is used.
                14 -> {
                    features = nullableSessionFeaturesAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName, this consumes an unrecognised key and its whole
                    // value, including nested objects or arrays, so extra fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the object is built, so missing-property errors are
        // raised only after the whole object has been read.
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly.
        if (mask0 == -577) {
            // Here experiments and partnerName are known to be non-null, because their bits are
            // only cleared after a non-null read; that is what makes the two casts below hold.
            return Session(
                    device = device ?: throw Util.missingProperty("device", "device", reader),
                    entitlements = entitlements ?: throw Util.missingProperty("entitlements", "entitlements", reader),
                    inSupportedLocation = inSupportedLocation ?: throw Util.missingProperty("inSupportedLocation",
                            "inSupportedLocation", reader),
                    isSubscriber = isSubscriber ?: throw Util.missingProperty("isSubscriber",
                            "isSubscriber", reader),
                    location = location ?: throw Util.missingProperty("location", "location", reader),
                    sessionId = sessionId ?: throw Util.missingProperty("sessionId",
                            "sessionId", reader),
                    experiments = experiments as List<Experiment>,
                    account = account,
                    profile = profile,
                    partnerName = partnerName as String,
                    preferredMaturityRating = preferredMaturityRating,
                    homeLocation = homeLocation,
                    portabilityLocation = portability,
                    sessionIdentity = sessionIdentity,
                    features = features)
        }
        // Otherwise use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<Session> = this.constructorRef
                ?: Session::class.java.getDeclaredConstructor(Device::class.java, List::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Location::class.java,
                        String::class.java, List::class.java, SessionAccount::class.java,
                        SessionProfile::class.java, String::class.java, PreferredMaturityRating::class.java,
                        HomeLocation::class.java, Portability::class.java, SessionIdentity::class.java,
                        SessionFeatures::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The parameter list is Session's 15 properties, followed by an Int mask and the
        // DefaultConstructorMarker, for which null is passed. Kotlin's defaults constructor
        // substitutes the declared default for each defaulted parameter whose mask bit is still
        // set. An absent experiments or partnerName therefore gets its default, and the null
        // passed for it is ignored. Required fields are still checked for absence first.
        return localConstructor.newInstance(
                device ?: throw Util.missingProperty("device", "device", reader),
                entitlements ?: throw Util.missingProperty("entitlements", "entitlements", reader),
                inSupportedLocation ?: throw Util.missingProperty("inSupportedLocation",
                        "inSupportedLocation", reader),
                isSubscriber ?: throw Util.missingProperty("isSubscriber", "isSubscriber", reader),
                location ?: throw Util.missingProperty("location", "location", reader),
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                experiments,
                account,
                profile,
                partnerName,
                preferredMaturityRating,
                homeLocation,
                portability,
                sessionIdentity,
                features,
                mask0,
                null)
    }

    /**
     * The inverse of fromJson: the key names here must match options for a written object to be
     * read back. For example, the portability value is written under portabilityLocation.
     */
    override fun toJson(writer: JsonWriter, value_: Session?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // All 15 keys are written every time, even when a nullable property is null, in the same
        // order as options. What is emitted for a null value is left to the child adapter.
        writer.beginObject()
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.name("entitlements")
        listOfStringAdapter.toJson(writer, value_.entitlements)
        writer.name("inSupportedLocation")
        booleanAdapter.toJson(writer, value_.inSupportedLocation)
        writer.name("isSubscriber")
        booleanAdapter.toJson(writer, value_.isSubscriber)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("experiments")
        listOfExperimentAdapter.toJson(writer, value_.experiments)
        writer.name("account")
        nullableSessionAccountAdapter.toJson(writer, value_.account)
        writer.name("profile")
        nullableSessionProfileAdapter.toJson(writer, value_.profile)
        writer.name("partnerName")
        stringAdapter.toJson(writer, value_.partnerName)
        writer.name("preferredMaturityRating")
        nullablePreferredMaturityRatingAdapter.toJson(writer, value_.preferredMaturityRating)
        writer.name("homeLocation")
        nullableHomeLocationAdapter.toJson(writer, value_.homeLocation)
        writer.name("portabilityLocation")
        nullablePortabilityAdapter.toJson(writer, value_.portabilityLocation)
        // The key is identity, matching option index 13, not the property name sessionIdentity.
        writer.name("identity")
        nullableSessionIdentityAdapter.toJson(writer, value_.sessionIdentity)
        writer.name("features")
        nullableSessionFeaturesAdapter.toJson(writer, value_.features)
        writer.endObject()
    }
}
