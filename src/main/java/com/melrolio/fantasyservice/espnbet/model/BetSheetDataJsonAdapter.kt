/*
 * Converts BetSheetData to and from a JSON object with Moshi. Each nested or scalar value goes to
 * an adapter obtained once from the Moshi instance when this adapter is built. fromJson reads keys
 * in any order into locals and clears one bit of mask0 for each parameter that has a default. It
 * then builds the object with the plain constructor when every defaulted key was seen, or
 * otherwise with Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson always writes all seventeen keys in the same order as options.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A Kotlin codegen [JsonAdapter] for [BetSheetData].
 */
public class BetSheetDataJsonAdapter(moshi: Moshi) : JsonAdapter<BetSheetData>() {
    /**
     * The position of each key fixes the index that selectName returns, so the when branches and
     * bit positions below depend on this order. For example, "exitModalVersion" is index 16 and
     * clears bit 16. Keys match exactly, so "calloutTextMobileTC" maps to the property
     * calloutTextMobileTc.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "analytics",
            "calloutTextMobile", "calloutTextMobileTC", "continueText", "headingFantasyApp",
            "headingTournamentChallengeApp", "logo", "primaryTextMobile", "remember",
            "accessibilityLabelButton", "accessibilityLabelCheckbox", "termsOfUseUrl",
            "termsOfUseSubstring", "privacyPolicyUrl", "privacyPolicySubstring", "exitModalVersion")

    /**
     * Serves the values that may be null (key, accessibilityLabelButton and
     * accessibilityLabelCheckbox). Its results are stored without a null check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "key")

    /**
     * Delegates the nested analytics object to whatever adapter Moshi supplies for Analytics.
     */
    private val analyticsAdapter: JsonAdapter<Analytics> = moshi.adapter(Analytics::class.java,
            emptySet(), "analytics")

    /**
     * Requests the same String type as stringAdapter but is typed non-null. Every read through it
     * is followed by an explicit null check that throws.
     */
    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "calloutTextMobile")

    private val logoAdapter: JsonAdapter<Logo> = moshi.adapter(Logo::class.java, emptySet(), "logo")

    private val rememberAdapter: JsonAdapter<Remember> = moshi.adapter(Remember::class.java, emptySet(),
            "remember")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "exitModalVersion")

    @Volatile
    private var constructorRef: Constructor<BetSheetData>? = null

    /**
     * The capacity 34 is the length of "GeneratedJsonAdapter(BetSheetData)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BetSheetData").append(')')
    }

    override fun fromJson(reader: JsonReader): BetSheetData {
        // Locals start as null so that "not seen" can be told apart from a parsed value. Required
        // values are checked only after the whole object is read, so a missing key fails at
        // construction, not in the middle of parsing.
        var key: String? = null
        var analytics: Analytics? = null
        var calloutTextMobile: String? = null
        var calloutTextMobileTC: String? = null
        var continueText: String? = null
        var headingFantasyApp: String? = null
        var headingTournamentChallengeApp: String? = null
        var logo: Logo? = null
        var primaryTextMobile: String? = null
        var remember: Remember? = null
        var accessibilityLabelButton: String? = null
        var accessibilityLabelCheckbox: String? = null
        var termsOfUseUrl: String? = null
        var termsOfUseSubstring: String? = null
        var privacyPolicyUrl: String? = null
        var privacyPolicySubstring: String? = null
        var exitModalVersion: Int = 0
        // mask0 starts with all 32 bits set. Each defaulted key that is read clears its own bit,
        // and any bit still set at the end tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        // Fails if the next token is not an object, so an array or a bare value never reaches the
        // loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means an unknown key: its name and value are skipped, so extra fields do not fail
            // parsing. A repeated known key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and counts as present. It clears bit 0, so null
                    // replaces whatever default key has.
                    key = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                1 -> {
                    // A null value is rejected at once with the exception from
                    // Util.unexpectedNull, which names the Kotlin property and then the JSON key.
                    analytics = analyticsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("analytics", "analytics", reader)
                    mask0 = mask0 and (0xfffffffd).toInt()
                }
                2 -> {
                    calloutTextMobile = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("calloutTextMobile", "calloutTextMobile", reader)
                    mask0 = mask0 and (0xfffffffb).toInt()
                }
                3 -> {
                    calloutTextMobileTC = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("calloutTextMobileTc", "calloutTextMobileTC", reader)
                    mask0 = mask0 and (0xfffffff7).toInt()
                }
                4 -> {
                    // continueText clears no bit: the adapter treats it as required with no
                    // default, and its absence is caught by missingProperty at construction. The
                    // same holds for logo, primaryTextMobile, remember, termsOfUseUrl and
                    // privacyPolicyUrl.
                    continueText = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("continueText", "continueText", reader)
                }
                5 -> {
                    headingFantasyApp = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("headingFantasyApp", "headingFantasyApp", reader)
                    mask0 = mask0 and (0xffffffdf).toInt()
                }
                6 -> {
                    headingTournamentChallengeApp = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("headingTournamentChallengeApp",
                            "headingTournamentChallengeApp", reader)
                    mask0 = mask0 and (0xffffffbf).toInt()
                }
                7 -> {
                    logo = logoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                }
                8 -> {
                    primaryTextMobile = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("primaryTextMobile", "primaryTextMobile", reader)          }
                9 -> {
                    remember = rememberAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("remember", "remember", reader)
                }
                10 -> {
                    // The accessibility labels behave like key: null is allowed, and reading
                    // either one clears its bit (10 or 11).
                    accessibilityLabelButton = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffbff).toInt()
                }
                11 -> {
                    accessibilityLabelCheckbox = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffff7ff).toInt()
                }
                12 -> {
                    termsOfUseUrl = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("termsOfUseUrl", "termsOfUseUrl", reader)
                }
                13 -> {
                    termsOfUseSubstring = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("termsOfUseSubstring", "termsOfUseSubstring", reader)
                    // termsOfUseSubstring clears bit 13, while termsOfUseUrl at index 12 clears
                    // nothing. The same pairing appears with privacyPolicySubstring (bit 15) and
                    // privacyPolicyUrl.
                    mask0 = mask0 and (0xffffdfff).toInt()
                }
                14 -> {
                    privacyPolicyUrl = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("privacyPolicyUrl", "privacyPolicyUrl", reader)
                }
                15 -> {
                    privacyPolicySubstring = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("privacyPolicySubstring", "privacyPolicySubstring", reader)
                    mask0 = mask0 and (0xffff7fff).toInt()
                }
                16 -> {
                    // A present exitModalVersion clears bit 16, the first bit of the upper half.
                    // This is why the expected mask ends in 0xfffe rather than 0xffff.
                    exitModalVersion = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("exitModalVersion", "exitModalVersion", reader)
                    mask0 = mask0 and (0xfffeffff).toInt()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for whatever
        // encloses it.
        reader.endObject()
        // The expected value has bits 0–3, 5, 6, 10, 11, 13, 15 and 16 cleared, exactly the eleven
        // defaulted keys. Here the "as" casts cannot fail, because the non-null fields clear their
        // bit only after a non-null value is stored. Example: a payload with every key except
        // "key" leaves bit 0 set, so mask0 is 0xfffe5391 and control falls through to reflection.
        if (mask0 == (0xfffe5390).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BetSheetData(
                    key = key,
                    analytics = analytics as Analytics,
                    calloutTextMobile = calloutTextMobile as String,
                    calloutTextMobileTc = calloutTextMobileTC as String,
                    continueText = continueText ?: throw Util.missingProperty("continueText", "continueText", reader),
                    headingFantasyApp = headingFantasyApp as String,
                    headingTournamentChallengeApp = headingTournamentChallengeApp as String,
                    logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
                    primaryTextMobile = primaryTextMobile ?: throw Util.missingProperty("primaryTextMobile",
                            "primaryTextMobile", reader),
                    remember = remember ?: throw Util.missingProperty("remember", "remember", reader),
                    accessibilityLabelButton = accessibilityLabelButton,
                    accessibilityLabelCheckbox = accessibilityLabelCheckbox,
                    termsOfUseUrl = termsOfUseUrl ?: throw Util.missingProperty("termsOfUseUrl", "termsOfUseUrl",
                            reader),
                    termsOfUseSubstring = termsOfUseSubstring as String,
                    privacyPolicyUrl = privacyPolicyUrl ?: throw Util.missingProperty("privacyPolicyUrl",
                            "privacyPolicyUrl", reader),
                    privacyPolicySubstring = privacyPolicySubstring as String,
                    exitModalVersion = exitModalVersion
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<BetSheetData> = this.constructorRef ?: BetSheetData::class.java.getDeclaredConstructor(String::class.java, Analytics::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Logo::class.java, String::class.java, Remember::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments are the sixteen object parameters and exitModalVersion, then mask0 as the
        // defaults bitmask and null in the DefaultConstructorMarker slot, matching the
        // getDeclaredConstructor signature. Required fields are still checked with missingProperty
        // on this path.
        return localConstructor.newInstance(
                key,
                analytics,
                calloutTextMobile,
                calloutTextMobileTC,
                continueText ?: throw Util.missingProperty("continueText", "continueText", reader),
                headingFantasyApp,
                headingTournamentChallengeApp,
                logo ?: throw Util.missingProperty("logo", "logo", reader),
                primaryTextMobile ?: throw Util.missingProperty("primaryTextMobile", "primaryTextMobile", reader),
                remember ?: throw Util.missingProperty("remember", "remember", reader),
                accessibilityLabelButton,
                accessibilityLabelCheckbox,
                termsOfUseUrl ?: throw Util.missingProperty("termsOfUseUrl", "termsOfUseUrl", reader),
                termsOfUseSubstring,
                privacyPolicyUrl ?: throw Util.missingProperty("privacyPolicyUrl", "privacyPolicyUrl", reader),
                privacyPolicySubstring,
                exitModalVersion,
                mask0,
                null
        )
    }

    /**
     * A null top-level value is refused. Callers that need to write null must use nullSafe() on
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: BetSheetData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        // Whether a null key is emitted as a JSON null or dropped along with its name depends on
        // the writer's serializeNulls setting. The same applies to the accessibility labels.
        stringAdapter.toJson(writer, value_.key)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("calloutTextMobile")
        textAdapter.toJson(writer, value_.calloutTextMobile)
        // Written under "calloutTextMobileTC", the same key fromJson reads, so the output parses
        // back into calloutTextMobileTc.
        writer.name("calloutTextMobileTC")
        textAdapter.toJson(writer, value_.calloutTextMobileTc)
        writer.name("continueText")
        textAdapter.toJson(writer, value_.continueText)
        writer.name("headingFantasyApp")
        textAdapter.toJson(writer, value_.headingFantasyApp)
        writer.name("headingTournamentChallengeApp")
        textAdapter.toJson(writer, value_.headingTournamentChallengeApp)
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("primaryTextMobile")
        textAdapter.toJson(writer, value_.primaryTextMobile)
        writer.name("remember")
        rememberAdapter.toJson(writer, value_.remember)
        writer.name("accessibilityLabelButton")
        stringAdapter.toJson(writer, value_.accessibilityLabelButton)
        writer.name("accessibilityLabelCheckbox")
        stringAdapter.toJson(writer, value_.accessibilityLabelCheckbox)
        writer.name("termsOfUseUrl")
        textAdapter.toJson(writer, value_.termsOfUseUrl)
        writer.name("termsOfUseSubstring")
        textAdapter.toJson(writer, value_.termsOfUseSubstring)
        writer.name("privacyPolicyUrl")
        textAdapter.toJson(writer, value_.privacyPolicyUrl)
        writer.name("privacyPolicySubstring")
        textAdapter.toJson(writer, value_.privacyPolicySubstring)
        writer.name("exitModalVersion")
        intAdapter.toJson(writer, value_.exitModalVersion)
        writer.endObject()
    }
}
