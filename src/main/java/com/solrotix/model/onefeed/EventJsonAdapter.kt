/*
 * Converts between JSON objects and Event instances through Moshi, handing each property to an
 * adapter obtained from the Moshi instance when this adapter is built. Reading walks the object
 * once. It matches each key against a fixed name table, stores the decoded value in a local, and
 * clears the bit for that position in one of two Int masks. The locals, the masks and a
 * reflectively found constructor are then combined, so properties absent from the JSON get their
 * Kotlin defaults. Writing emits all forty names in the table's order, each through the same
 * adapter used for reading.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The Moshi argument is used only by the field initializers below to look up delegate adapters.
 * Apart from the cached constructor, an instance keeps no state between calls, so one instance can
 * serve repeated reads and writes.
 */
internal class EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Event>() {
    /**
     * The position of each name here is the index selectName returns. fromJson treats that index
     * as both the mask bit and the constructor parameter position. Inserting or reordering a name
     * therefore needs matching changes to the when branches, the mask constants and the
     * getDeclaredConstructor parameter list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("analytics", "buttons",
            "competitionUID", "deepLinkURL", "eventTv", "gameDate", "gameId", "gameState", "header",
            "headline", "leagueAbbreviation", "leagueName", "leagueSortOrder", "leagueUID",
            "overrides", "priority", "share", "sportName", "sportUID", "statusTextOne",
            "teamOneAbbreviation", "teamOneAction", "teamOneColor", "teamOneLogoURL",
            "teamOneLogoURLDark", "teamOneName", "teamOneRank", "teamOneScore", "teamOneUID",
            "teamTwoAbbreviation", "teamTwoAction", "teamTwoColor", "teamTwoLogoURL",
            "teamTwoLogoURLDark", "teamTwoName", "teamTwoScore", "teamTwoUID", "type", "venue",
            "webviewURL")

    /**
     * Each delegate is looked up once per adapter instance. The trailing string only names the
     * property for Moshi's lookup error messages, so one delegate can serve several properties.
     */
    private val nullableAnalyticsAdapter: JsonAdapter<Analytics?> = moshi.adapter(Analytics::class.java,
            emptySet(), "analytics")

    private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java),
            emptySet(), "buttons")

    /**
     * Serves every nullable String property, not just competitionUID; the name passed here only
     * labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "competitionUID")

    /**
     * Long::class.javaObjectType requests the boxed java.lang.Long adapter, which can return null
     * for a JSON null and so matches the Long? local in fromJson.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "gameId")

    private val nullableHeaderAdapter: JsonAdapter<Header?> = moshi.adapter(Header::class.java,
            emptySet(), "header")

    /**
     * Shared by leagueSortOrder and priority, both Int? properties, and boxed for the same reason
     * as the Long adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "leagueSortOrder")

    private val nullableOverridesAdapter: JsonAdapter<Overrides?> =
            moshi.adapter(Overrides::class.java, emptySet(), "overrides")

    private val nullableShareAdapter: JsonAdapter<Share?> = moshi.adapter(Share::class.java,
            emptySet(), "share")

    /**
     * Non-null String adapter used only for sportUID; fromJson pairs it with explicit null checks
     * instead of a mask bit.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sportUID")

    private val nullableVenueAdapter: JsonAdapter<Venue?> = moshi.adapter(Venue::class.java,
            emptySet(), "venue")

    @Volatile
    private var constructorRef: Constructor<Event>? = null

    /**
     * Keys may arrive in any order, and a key seen twice keeps its last value. The result is a
     * built Event, or a JsonDataException from Moshi's Util helpers when sportUID is null or
     * missing.
     */
    override fun fromJson(reader: JsonReader): Event {
        // Both masks start at -1 with every bit set, meaning every parameter should take its
        // default. mask0 covers parameter positions 0 to 31 and mask1 covers positions 32 to 39.
        var mask0 = -1
        var mask1 = -1
        // Every local starts null. Only those whose keys appear are assigned; the rest reach the
        // constructor as null with their mask bit still set.
        var analytics: Analytics? = null
        var buttons: List<Button>? = null
        var competitionUID: String? = null
        var deepLinkURL: String? = null
        var eventTv: String? = null
        var gameDate: String? = null
        var gameId: Long? = null
        var gameState: String? = null
        var header: Header? = null
        var headline: String? = null
        var leagueAbbreviation: String? = null
        var leagueName: String? = null
        var leagueSortOrder: Int? = null
        var leagueUID: String? = null
        var overrides: Overrides? = null
        var priority: Int? = null
        var share: Share? = null
        var sportName: String? = null
        var sportUID: String? = null
        var statusTextOne: String? = null
        var teamOneAbbreviation: String? = null
        var teamOneAction: String? = null
        var teamOneColor: String? = null
        var teamOneLogoURL: String? = null
        var teamOneLogoURLDark: String? = null
        var teamOneName: String? = null
        var teamOneRank: String? = null
        var teamOneScore: String? = null
        var teamOneUID: String? = null
        var teamTwoAbbreviation: String? = null
        var teamTwoAction: String? = null
        var teamTwoColor: String? = null
        var teamTwoLogoURL: String? = null
        var teamTwoLogoURLDark: String? = null
        var teamTwoName: String? = null
        var teamTwoScore: String? = null
        var teamTwoUID: String? = null
        var type: String? = null
        var venue: Venue? = null
        var webviewURL: String? = null
        // Fails unless the next token opens an object, so a JSON array or bare value given for an
        // Event is rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the options table and returns its index, or -1
            // when the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's whole value, including any nested object or array, is
                    // consumed so the loop stays positioned on the next name.
                    reader.skipValue()
                }
                0 -> {
                    analytics = nullableAnalyticsAdapter.fromJson(reader)
                    // Each branch ANDs in a constant that clears only the bit for its index. Here
                    // 0xfffffffe clears bit 0; for gameDate at index 5, 0xffffffdf clears bit 5 (1
                    // shl 5 = 0x20). The bit is cleared even when the JSON value is null, so an
                    // explicit null replaces the default instead of falling back to it.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    buttons = nullableListOfButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    competitionUID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deepLinkURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    eventTv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    gameDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    gameId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    gameState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    header = nullableHeaderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    leagueAbbreviation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    leagueName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    leagueSortOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    leagueUID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    overrides = nullableOverridesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    priority = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    share = nullableShareAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    sportName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    sportUID = stringAdapter.fromJson(reader)
                    // sportUID clears no mask bit, leaving bit 18 of mask0 set. An explicit JSON
                    // null fails here at once, and a key that never appears is caught when the
                    // constructor arguments are built.
                    if (sportUID == null) {
                        throw Util.unexpectedNull("sportUID", "sportUID", reader)
                    }
                }
                19 -> {
                    statusTextOne = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    teamOneAbbreviation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    teamOneAction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    teamOneColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    teamOneLogoURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    teamOneLogoURLDark = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    teamOneName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    teamOneRank = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    teamOneScore = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    teamOneUID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    teamTwoAbbreviation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    teamTwoAction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    teamTwoColor = nullableStringAdapter.fromJson(reader)
                    // Index 31 is the sign bit of mask0. Clearing it gives 0x7fffffff, which
                    // already fits in an Int and so needs no toInt conversion.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    teamTwoLogoURL = nullableStringAdapter.fromJson(reader)
                    // From index 32 onward the bit position restarts at 0 in mask1: teamTwoLogoURL
                    // (32) clears bit 0, and webviewURL (39) clears bit 7.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    teamTwoLogoURLDark = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    teamTwoName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    teamTwoScore = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    teamTwoUID = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    venue = nullableVenueAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    webviewURL = nullableStringAdapter.fromJson(reader)
                    // Bits 8 to 31 of mask1 match no parameter in the constructor lookup below, so
                    // they always stay set.
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
            }
        }
        // Consumes the closing brace; the reader must be at the end of this object, which the
        // hasNext loop guarantees.
        reader.endObject()
        // Asks for a constructor taking the 40 property types in options order, followed by two
        // primitive int masks and a DefaultConstructorMarker. The nullable Long and Int properties
        // use their boxed classes. If Event's parameter order or types change, this lookup throws
        // NoSuchMethodException.
        @Suppress("DEPRECATION")
        val localConstructorRef = this.constructorRef ?: Event::class.java.getDeclaredConstructor(Analytics::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Long::class.javaObjectType, String::class.java,
                Header::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, Overrides::class.java,
                Int::class.javaObjectType, Share::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Venue::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also {
            // Stores the found constructor so later calls skip the reflective lookup.
            this.constructorRef = it
        }
        // Arguments must sit in the same positions as the lookup above. For a parameter that
        // declares a default, a still-set mask bit makes the constructor use that default in place
        // of the null passed here. The sportUID elvis throws before the constructor runs when the
        // key never appeared. An exception thrown inside Event's constructor arrives wrapped in
        // InvocationTargetException, as with any reflective newInstance.
        return localConstructorRef.newInstance(
                analytics,
                buttons,
                competitionUID,
                deepLinkURL,
                eventTv,
                gameDate,
                gameId,
                gameState,
                header,
                headline,
                leagueAbbreviation,
                leagueName,
                leagueSortOrder,
                leagueUID,
                overrides,
                priority,
                share,
                sportName,
                sportUID ?: throw Util.missingProperty("sportUID", "sportUID", reader),
                statusTextOne,
                teamOneAbbreviation,
                teamOneAction,
                teamOneColor,
                teamOneLogoURL,
                teamOneLogoURLDark,
                teamOneName,
                teamOneRank,
                teamOneScore,
                teamOneUID,
                teamTwoAbbreviation,
                teamTwoAction,
                teamTwoColor,
                teamTwoLogoURL,
                teamTwoLogoURLDark,
                teamTwoName,
                teamTwoScore,
                teamTwoUID,
                type,
                venue,
                webviewURL,
                mask0,
                mask1,
                /* DefaultConstructorMarker */ null)
    }

    /**
     * Writes every property in options order through the delegates used for reading. Null
     * properties are passed to the nullable adapters, so whether those keys appear follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            // A null Event is rejected instead of being written as JSON null; callers that need
            // nulls wrap this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analytics")
        nullableAnalyticsAdapter.toJson(writer, value_.analytics)
        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, value_.buttons)
        writer.name("competitionUID")
        nullableStringAdapter.toJson(writer, value_.competitionUID)
        writer.name("deepLinkURL")
        nullableStringAdapter.toJson(writer, value_.deepLinkURL)
        writer.name("eventTv")
        nullableStringAdapter.toJson(writer, value_.eventTv)
        writer.name("gameDate")
        nullableStringAdapter.toJson(writer, value_.gameDate)
        writer.name("gameId")
        nullableLongAdapter.toJson(writer, value_.gameId)
        writer.name("gameState")
        nullableStringAdapter.toJson(writer, value_.gameState)
        writer.name("header")
        nullableHeaderAdapter.toJson(writer, value_.header)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("leagueAbbreviation")
        nullableStringAdapter.toJson(writer, value_.leagueAbbreviation)
        writer.name("leagueName")
        nullableStringAdapter.toJson(writer, value_.leagueName)
        writer.name("leagueSortOrder")
        nullableIntAdapter.toJson(writer, value_.leagueSortOrder)
        writer.name("leagueUID")
        nullableStringAdapter.toJson(writer, value_.leagueUID)
        writer.name("overrides")
        nullableOverridesAdapter.toJson(writer, value_.overrides)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)
        writer.name("share")
        nullableShareAdapter.toJson(writer, value_.share)
        writer.name("sportName")
        nullableStringAdapter.toJson(writer, value_.sportName)
        writer.name("sportUID")
        stringAdapter.toJson(writer, value_.sportUID)
        writer.name("statusTextOne")
        nullableStringAdapter.toJson(writer, value_.statusTextOne)
        writer.name("teamOneAbbreviation")
        nullableStringAdapter.toJson(writer, value_.teamOneAbbreviation)
        writer.name("teamOneAction")
        nullableStringAdapter.toJson(writer, value_.teamOneAction)
        writer.name("teamOneColor")
        nullableStringAdapter.toJson(writer, value_.teamOneColor)
        writer.name("teamOneLogoURL")
        nullableStringAdapter.toJson(writer, value_.teamOneLogoURL)
        writer.name("teamOneLogoURLDark")
        nullableStringAdapter.toJson(writer, value_.teamOneLogoURLDark)
        writer.name("teamOneName")
        nullableStringAdapter.toJson(writer, value_.teamOneName)
        writer.name("teamOneRank")
        nullableStringAdapter.toJson(writer, value_.teamOneRank)
        writer.name("teamOneScore")
        nullableStringAdapter.toJson(writer, value_.teamOneScore)
        writer.name("teamOneUID")
        nullableStringAdapter.toJson(writer, value_.teamOneUID)
        writer.name("teamTwoAbbreviation")
        nullableStringAdapter.toJson(writer, value_.teamTwoAbbreviation)
        writer.name("teamTwoAction")
        nullableStringAdapter.toJson(writer, value_.teamTwoAction)
        writer.name("teamTwoColor")
        nullableStringAdapter.toJson(writer, value_.teamTwoColor)
        writer.name("teamTwoLogoURL")
        nullableStringAdapter.toJson(writer, value_.teamTwoLogoURL)
        writer.name("teamTwoLogoURLDark")
        nullableStringAdapter.toJson(writer, value_.teamTwoLogoURLDark)
        writer.name("teamTwoName")
        nullableStringAdapter.toJson(writer, value_.teamTwoName)
        writer.name("teamTwoScore")
        nullableStringAdapter.toJson(writer, value_.teamTwoScore)
        writer.name("teamTwoUID")
        nullableStringAdapter.toJson(writer, value_.teamTwoUID)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("venue")
        nullableVenueAdapter.toJson(writer, value_.venue)
        writer.name("webviewURL")
        nullableStringAdapter.toJson(writer, value_.webviewURL)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type for debugging output; 39 is only the StringBuilder's
     * starting capacity.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("Event").append(')') }
}
