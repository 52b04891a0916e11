/*
 * Converts between JSON objects and CuentoConfigResponse with Moshi. fromJson reads the object
 * once and matches each key to its index in options. It hands the value to that property's
 * sub-adapter and clears one bit of mask for each key it sees. After the object ends, the mask
 * chooses how the response is built: if every key was seen, the primary constructor is called
 * directly; otherwise a Kotlin default-argument constructor, found by reflection, receives the
 * mask so that properties whose bit is still set take their declared defaults. toJson writes all
 * twelve keys in the same order as options.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for CuentoConfigResponse. Every JSON key but cuentoData and userData differs from its
 * Kotlin property name, so keys are matched only through the options table.
 */
class CuentoConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CuentoConfigResponse>() {

    @Volatile
    private var constructorRef: Constructor<CuentoConfigResponse>? = null

    /**
     * The index of each name is both the selectName result handled in fromJson and the bit cleared
     * in mask: index 4, "analytics", clears 0x10. Reordering these names means moving the matching
     * branches and bit values with them.
     */
    private val options = JsonReader.Options.of(
        "video-playlist-version",
        "multiple-auth-playback",
        "logo-uploads-animated-gifs-enabled",
        "watchapi",
        "analytics",
        "splash-sponsorship",
        "CSS-URL",
        "CLIENT-ID",
        "endpoints",
        "age-verification",
        "cuentoData",
        "userData"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "videoPlaylistVersion"
    )
    /**
     * Shared by both boolean keys, multiple-auth-playback and logo-uploads-animated-gifs-enabled.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "multipleAuthPlayback"
    )
    private val watchApiAdapter = moshi.adapter<WatchApi>(
        WatchApi::class.java, emptySet(), "watchApi"
    )
    private val configAnalyticsAdapter = moshi.adapter<ConfigAnalytics>(
        ConfigAnalytics::class.java, emptySet(), "configAnalytics"
    )
    private val splashSponsorshipAdapter = moshi.adapter<SplashSponsorship>(
        SplashSponsorship::class.java, emptySet(), "splashSponsorship"
    )
    /**
     * Typed String? and used for both CSS-URL and CLIENT-ID, so a JSON null for either is stored
     * rather than rejected.
     */
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "cssUrl"
    )
    private val endpointsAdapter = moshi.adapter<Endpoints>(
        Endpoints::class.java, emptySet(), "endpoints"
    )
    private val ageVerificationAdapter = moshi.adapter<AgeVerificationConfig>(
        AgeVerificationConfig::class.java, emptySet(), "ageVerification"
    )
    /**
     * The map type is built with Types.newParameterizedType because a class literal cannot carry
     * type arguments such as String and Any.
     */
    private val nullableMapOfStringAnyAdapter = moshi.adapter<Map<String, Any>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "cuentoData"
    )
    private val nullableUserDataAdapter = moshi.adapter<UserData?>(
        UserData::class.java, emptySet(), "userData"
    )

    override fun fromJson(reader: JsonReader): CuentoConfigResponse? {
        // These starting values are placeholders; when a key is absent its bit stays set, and the
        // default-argument constructor uses the declared default instead of the placeholder.
        var videoPlaylistVersion: Int = 0
        var multipleAuthPlayback: Boolean = false
        var logoUploadsAnimatedGifs: Boolean = false
        var watchApi: WatchApi? = null
        var configAnalytics: ConfigAnalytics? = null
        var splashSponsorship: SplashSponsorship? = null
        var cssUrl: String? = null
        var clientId: String? = null
        var endpoints: Endpoints? = null
        var ageVerification: AgeVerificationConfig? = null
        var cuentoData: Map<String, Any>? = null
        var userData: UserData? = null
        // Starts with all bits set; each bit still set at the end marks a key that never appeared.
        // For example, if only "watchapi" (bit 3) is missing, mask ends as -4096 | 8 = -4088.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and dropped, so extra fields in the payload do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws the error built by Util.unexpectedNull, which names
                    // both the property and the JSON key, instead of falling back to a default. A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    videoPlaylistVersion = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "videoPlaylistVersion", "video-playlist-version", reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    multipleAuthPlayback =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "multipleAuthPlayback", "multiple-auth-playback", reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    logoUploadsAnimatedGifs =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "logoUploadsAnimatedGifsEnabled",
                            "logo-uploads-animated-gifs-enabled",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    watchApi = watchApiAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "watchApi", "watchapi", reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    configAnalytics = configAnalyticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "configAnalytics", "analytics", reader
                    )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    splashSponsorship =
                        splashSponsorshipAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "splashSponsorship", "splash-sponsorship", reader
                            )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    cssUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    clientId = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    endpoints = endpointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endpoints", "endpoints", reader
                    )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    ageVerification = ageVerificationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ageVerification", "age-verification", reader
                    )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    // Like CSS-URL, a present null is accepted and replaces the default.
                    cuentoData = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    userData = nullableUserDataAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
            }
        }

        // Called after hasNext reports no more members, so it closes the object the loop has fully
        // consumed.
        reader.endObject()
        // The low twelve bits are clear only when all twelve keys were present. -1 with bits 0 to 11
        // cleared is -4096 (0xFFFFF000). Only then are the casts below sure to succeed.
        if (mask == -4096) {
            // This path needs no reflection: every argument comes straight from the JSON.
            return CuentoConfigResponse(
                videoPlaylistVersion = videoPlaylistVersion,
                multipleAuthPlayback = multipleAuthPlayback,
                logoUploadsAnimatedGifsEnabled = logoUploadsAnimatedGifs,
                watchApi = watchApi as WatchApi,
                configAnalytics = configAnalytics as ConfigAnalytics,
                splashSponsorship = splashSponsorship as SplashSponsorship,
                cssUrl = cssUrl,
                clientId = clientId,
                endpoints = endpoints as Endpoints,
                ageVerification = ageVerification as AgeVerificationConfig,
                cuentoData = cuentoData,
                userData = userData
            )
        }

        // Some properties were absent: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<CuentoConfigResponse> = this.constructorRef
            ?: CuentoConfigResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                WatchApi::class.java,
                ConfigAnalytics::class.java,
                SplashSponsorship::class.java,
                String::class.java,
                String::class.java,
                Endpoints::class.java,
                AgeVerificationConfig::class.java,
                Map::class.java,
                UserData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes mask as the default-argument bitmask and null for the marker parameter. Any
        // parameter whose bit is still set takes the default declared in CuentoConfigResponse, so
        // the null placeholders for absent object-typed keys are ignored.
        return localConstructor.newInstance(
            videoPlaylistVersion,
            multipleAuthPlayback,
            logoUploadsAnimatedGifs,
            watchApi,
            configAnalytics,
            splashSponsorship,
            cssUrl,
            clientId,
            endpoints,
            ageVerification,
            cuentoData,
            userData,
            mask,
            null
        )
    }

    /**
     * Every key is written every time, so a round trip gives a response in which all twelve bits are
     * cleared.
     */
    override fun toJson(writer: JsonWriter, value: CuentoConfigResponse?) {
        // Accepts only non-null values; a caller that writes nullable values goes through
        // nullSafe(), which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Each key string must match its entry in options exactly; otherwise fromJson would skip
        // that field on the way back in and fall back to its default.
        writer.name("video-playlist-version")
        intAdapter.toJson(writer, value.videoPlaylistVersion)
        writer.name("multiple-auth-playback")
        booleanAdapter.toJson(writer, value.multipleAuthPlayback)
        writer.name("logo-uploads-animated-gifs-enabled")
        booleanAdapter.toJson(writer, value.logoUploadsAnimatedGifsEnabled)
        writer.name("watchapi")
        watchApiAdapter.toJson(writer, value.watchApi)
        writer.name("analytics")
        configAnalyticsAdapter.toJson(writer, value.configAnalytics)
        writer.name("splash-sponsorship")
        splashSponsorshipAdapter.toJson(writer, value.splashSponsorship)
        writer.name("CSS-URL")
        // A null cssUrl is written as a JSON null, which fromJson accepts when reading it back.
        stringAdapter.toJson(writer, value.cssUrl)
        writer.name("CLIENT-ID")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("endpoints")
        endpointsAdapter.toJson(writer, value.endpoints)
        writer.name("age-verification")
        ageVerificationAdapter.toJson(writer, value.ageVerification)
        writer.name("cuentoData")
        nullableMapOfStringAnyAdapter.toJson(writer, value.cuentoData)
        writer.name("userData")
        nullableUserDataAdapter.toJson(writer, value.userData)
        writer.endObject()
    }

    override fun toString(): String {
        // The first argument equals the character count of the text: 21 for
        // "GeneratedJsonAdapter(", 20 for the class name and 1 for the closing parenthesis, 42 in
        // all.
        return Strings.buildString(42, "GeneratedJsonAdapter(CuentoConfigResponse)")
    }
}
