/*
 * Converts EspnBetData to and from a JSON object with sixteen named fields through Moshi. fromJson
 * reads each known name with one of six delegate adapters, rejects an explicit null for each field
 * whose Kotlin type is non-null, and records the fields it saw in a bit mask. When all sixteen
 * appear it calls the primary constructor. Otherwise it passes the mask to Kotlin's defaults
 * constructor, which is found by reflection once and kept in cachedConstructor. toJson writes the
 * fields back in the same order, handing the Analytics, Logo and Remember values to their own
 * adapters.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class EspnBetDataJsonAdapter(moshi: Moshi) : JsonAdapter<EspnBetData>() {

    /**
     * A name's position here is both the value selectName returns and the mask bit that field
     * clears. The when branches, the constructor parameter list and this list must all keep the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "hrefPatterns",
        "analytics",
        "continueText",
        "headingFantasyApp",
        "headingTournamentChallengeApp",
        "logo",
        "primaryText",
        "primaryTextMobile",
        "remember",
        "accessibilityLabelButton",
        "accessibilityLabelCheckbox",
        "termsOfUseUrl",
        "termsOfUseSubstring",
        "privacyPolicyUrl",
        "privacyPolicySubstring",
    )

    /**
     * Serves only key and the two accessibility labels, whose JSON null is kept as is.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")
    private val listStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hrefPatterns")
    private val analyticsAdapter: JsonAdapter<Analytics> =
        moshi.adapter(Analytics::class.java, emptySet(), "analytics")
    /**
     * Comes from the same String lookup as stringAdapter but serves the non-null text fields. It
     * can still return null for a JSON null, and each caller turns that into an error.
     */
    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "continueText")
    private val logoAdapter: JsonAdapter<Logo> =
        moshi.adapter(Logo::class.java, emptySet(), "logo")
    private val rememberAdapter: JsonAdapter<Remember> =
        moshi.adapter(Remember::class.java, emptySet(), "remember")

    @Volatile
    private var cachedConstructor: Constructor<EspnBetData>? = null

    override fun fromJson(reader: JsonReader): EspnBetData {
        // Starts with all 32 bits set, and reading option n clears bit n, so any bit left set
        // among the low sixteen marks a field absent from the JSON. For example, an object holding
        // only key and logo clears bits 0 and 6, giving -66.
        var mask = -1
        var key = null as String?
        var hrefPatterns = null as List<String>?
        var analytics = null as Analytics?
        var continueText = null as String?
        var headingFantasyApp = null as String?
        var headingTournamentChallengeApp = null as String?
        var logo = null as Logo?
        var primaryText = null as String?
        var primaryTextMobile = null as String?
        var remember = null as Remember?
        var accessibilityLabelButton = null as String?
        var accessibilityLabelCheckbox = null as String?
        var termsOfUseUrl = null as String?
        var termsOfUseSubstring = null as String?
        var privacyPolicyUrl = null as String?
        var privacyPolicySubstring = null as String?
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options give -1; both the name and its entire value are
                    // skipped, so unknown keys never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here and still marks key as present.
                    key = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 0).inv())
                }
                1 -> {
                    // An explicit null throws the exception from Util.unexpectedNull rather than
                    // falling back to the default list. Only omitting the key yields the default.
                    hrefPatterns = listStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hrefPatterns", "hrefPatterns", reader)
                    mask = mask and ((1 shl 1).inv())
                }
                2 -> {
                    // The nested object is parsed by the Analytics adapter, and a null here fails
                    // like the other non-null fields.
                    analytics = analyticsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("analytics", "analytics", reader)
                    mask = mask and ((1 shl 2).inv())
                }
                3 -> {
                    // All eight non-null String fields follow this pattern: textAdapter reads the
                    // value and the elvis throws on null.
                    continueText = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("continueText", "continueText", reader)
                    mask = mask and ((1 shl 3).inv())
                }
                4 -> {
                    headingFantasyApp = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headingFantasyApp", "headingFantasyApp", reader)
                    mask = mask and ((1 shl 4).inv())
                }
                5 -> {
                    headingTournamentChallengeApp = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "headingTournamentChallengeApp",
                            "headingTournamentChallengeApp",
                            reader,
                        )
                    mask = mask and ((1 shl 5).inv())
                }
                6 -> {
                    logo = logoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("logo", "logo", reader)
                    mask = mask and ((1 shl 6).inv())
                }
                7 -> {
                    primaryText = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("primaryText", "primaryText", reader)
                    mask = mask and ((1 shl 7).inv())
                }
                8 -> {
                    primaryTextMobile = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("primaryTextMobile", "primaryTextMobile", reader)
                    mask = mask and ((1 shl 8).inv())
                }
                9 -> {
                    remember = rememberAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remember", "remember", reader)
                    mask = mask and ((1 shl 9).inv())
                }
                10 -> {
                    // The two accessibility labels use the nullable adapter without a null check,
                    // so a JSON null is stored and overrides their null default the same way.
                    accessibilityLabelButton = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 10).inv())
                }
                11 -> {
                    accessibilityLabelCheckbox = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 11).inv())
                }
                12 -> {
                    termsOfUseUrl = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("termsOfUseUrl", "termsOfUseUrl", reader)
                    mask = mask and ((1 shl 12).inv())
                }
                13 -> {
                    termsOfUseSubstring = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("termsOfUseSubstring", "termsOfUseSubstring", reader)
                    mask = mask and ((1 shl 13).inv())
                }
                14 -> {
                    privacyPolicyUrl = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privacyPolicyUrl", "privacyPolicyUrl", reader)
                    mask = mask and ((1 shl 14).inv())
                }
                15 -> {
                    privacyPolicySubstring = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privacyPolicySubstring", "privacyPolicySubstring", reader)
                    mask = mask and ((1 shl 15).inv())
                }
                else -> {}
            }
        }
        reader.endObject()

        // -65536 has only the low sixteen bits clear, meaning every field appeared. The casts
        // cannot fail because each non-null field was either given a non-null value or threw.
        return if (mask == -65536) {
            EspnBetData(
                key = key,
                hrefPatterns = hrefPatterns as List<String>,
                analytics = analytics as Analytics,
                continueText = continueText as String,
                headingFantasyApp = headingFantasyApp as String,
                headingTournamentChallengeApp = headingTournamentChallengeApp as String,
                logo = logo as Logo,
                primaryText = primaryText as String,
                primaryTextMobile = primaryTextMobile as String,
                remember = remember as Remember,
                accessibilityLabelButton = accessibilityLabelButton,
                accessibilityLabelCheckbox = accessibilityLabelCheckbox,
                termsOfUseUrl = termsOfUseUrl as String,
                termsOfUseSubstring = termsOfUseSubstring as String,
                privacyPolicyUrl = privacyPolicyUrl as String,
                privacyPolicySubstring = privacyPolicySubstring as String,
            )
        } else {
            // These types must match the declared constructor exactly, ending with the Int mask
            // and DefaultConstructorMarker that Kotlin adds for default arguments. Any change to
            // EspnBetData's properties needs the same change here and in the arguments below.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor ?: EspnBetData::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Analytics::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Logo::class.java,
                String::class.java,
                String::class.java,
                Remember::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { cachedConstructor = it }
            // Absent fields are passed as null, and the constructor replaces each one whose bit is
            // set with its default. For example, with only key present the mask is -2, so the
            // other fifteen fields take their defaults.
            localConstructor.newInstance(
                key,
                hrefPatterns,
                analytics,
                continueText,
                headingFantasyApp,
                headingTournamentChallengeApp,
                logo,
                primaryText,
                primaryTextMobile,
                remember,
                accessibilityLabelButton,
                accessibilityLabelCheckbox,
                termsOfUseUrl,
                termsOfUseSubstring,
                privacyPolicyUrl,
                privacyPolicySubstring,
                /* mask */ mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EspnBetData?) {
        // A null EspnBetData is refused rather than written as JSON null; nullSafe() wraps this
        // adapter to handle it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        // A null key or label goes to the writer, whose serializeNulls setting decides whether the
        // name and null are emitted.
        stringAdapter.toJson(writer, value.key)
        writer.name("hrefPatterns")
        listStringAdapter.toJson(writer, value.hrefPatterns)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.name("continueText")
        textAdapter.toJson(writer, value.continueText)
        writer.name("headingFantasyApp")
        textAdapter.toJson(writer, value.headingFantasyApp)
        writer.name("headingTournamentChallengeApp")
        textAdapter.toJson(writer, value.headingTournamentChallengeApp)
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.name("primaryText")
        textAdapter.toJson(writer, value.primaryText)
        writer.name("primaryTextMobile")
        textAdapter.toJson(writer, value.primaryTextMobile)
        writer.name("remember")
        rememberAdapter.toJson(writer, value.remember)
        writer.name("accessibilityLabelButton")
        stringAdapter.toJson(writer, value.accessibilityLabelButton)
        writer.name("accessibilityLabelCheckbox")
        stringAdapter.toJson(writer, value.accessibilityLabelCheckbox)
        writer.name("termsOfUseUrl")
        textAdapter.toJson(writer, value.termsOfUseUrl)
        writer.name("termsOfUseSubstring")
        textAdapter.toJson(writer, value.termsOfUseSubstring)
        writer.name("privacyPolicyUrl")
        textAdapter.toJson(writer, value.privacyPolicyUrl)
        writer.name("privacyPolicySubstring")
        textAdapter.toJson(writer, value.privacyPolicySubstring)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the built text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EspnBetData").append(')')
    }
}
