/*
 * Converts between JSON objects and Event values with Moshi. The init block builds the ordered
 * name list in options and fetches one Moshi adapter per property type. fromJson matches each
 * incoming key against options by index, reads its value with the matching adapter and records
 * which properties were present in two bitmasks. It then calls Event's default-argument
 * constructor, found by reflection and cached in constructorRef. toJson writes all forty
 * properties back under the same names in the same order. The name list, the index cases in
 * fromJson, the constructor parameter types and the newInstance arguments must all stay in one
 * matching order.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Event]
 */
class EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Event>() {
    /**
     * Holds the names in the order given to JsonReader.Options.of in init; selectName returns a
     * position in that list, so index 0 is analytics and index 39 is webviewURL, and every case in
     * fromJson depends on this numbering.
     */
    private val options: JsonReader.Options
    private val analyticsAdapter: JsonAdapter<Analytics?>
    /**
     * Adapter for List<Button>, built in init with Types.newParameterizedType because a plain
     * class literal cannot carry the element type.
     */
    private val buttonsAdapter: JsonAdapter<List<Button?>?>
    /**
     * Shared by every nullable String property, not only competitionUID, the name it was requested
     * under in init.
     */
    private val stringAdapter: JsonAdapter<String?>
    /**
     * Uses the boxed Long type (javaObjectType), so gameId can stay null when absent or null in
     * the JSON.
     */
    private val longAdapter: JsonAdapter<Long?>
    private val headerAdapter: JsonAdapter<Header?>
    private val intAdapter: JsonAdapter<Int?>
    private val overridesAdapter: JsonAdapter<Overrides?>
    private val shareAdapter: JsonAdapter<Share?>
    /**
     * Resolves the same String type as stringAdapter but is typed non-null here; fromJson treats a
     * null result from it as an error, because sportUID is the one property this adapter requires
     * to be present and non-null.
     */
    private val sportUidAdapter: JsonAdapter<String>
    private val venueAdapter: JsonAdapter<Venue?>
    @Volatile
    private var constructorRef: Constructor<Event>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(Event)"
    }

    /**
     * Reads one JSON object into an Event. Each property starts null and each mask bit starts set;
     * reading a known key stores its value and clears that property's bit, so the constructor
     * substitutes Event's defaults only for keys that never appeared. An explicit JSON null still
     * clears the bit, so null is passed instead of the default. A repeated key overwrites the
     * earlier value. The call throws if sportUID is absent or null.
     */
    override fun fromJson(reader: JsonReader): Event {
        reader.beginObject()
        var analytics: Analytics? = null
        var buttons: List<Button?>? = null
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
        // 0.inv() is -1, with all 32 bits set. mask0 covers indices 0 to 31 with bit i for index
        // i, and mask1 covers indices 32 to 39 with bit i-32, so bits 8 to 31 of mask1 are never
        // cleared.
        var mask0 = 0.inv()
        var mask1 = 0.inv()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options and leaves that name unread, so the
            // name must be skipped before its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // unknown keys of any shape are ignored.
                    reader.skipValue()
                }
                0 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0. For example, after analytics and then gameDate
                    // (index 5, mask 0xffffffdf) are read, mask0 is 0xffffffde.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    buttons = buttonsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    competitionUID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deepLinkURL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    eventTv = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    gameDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    gameId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    gameState = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    header = headerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    leagueAbbreviation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    leagueName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    leagueSortOrder = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    leagueUID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    overrides = overridesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    priority = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    share = shareAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    sportName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    sportUID = sportUidAdapter.fromJson(reader)
                    // sportUID clears no bit, so bit 18 of mask0 (0x40000) stays set. An explicit
                    // null fails here at once, while an absent key is caught after the loop.
                    if (sportUID == null) {
                        throw Util.unexpectedNull(
                            "sportUID",
                            "sportUID", reader
                        )
                    }
                }
                19 -> {
                    statusTextOne = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    teamOneAbbreviation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    teamOneAction = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    teamOneColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    teamOneLogoURL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    teamOneLogoURLDark = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    teamOneName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    teamOneRank = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    teamOneScore = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    teamOneUID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    teamTwoAbbreviation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    teamTwoAction = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    teamTwoColor = stringAdapter.fromJson(reader)
                    // Index 31 clears the sign bit; 0x7fffffff already fits in an Int, so no
                    // toInt() conversion is needed.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    teamTwoLogoURL = stringAdapter.fromJson(reader)
                    // Index 32 starts mask1: teamTwoLogoURL clears bit 0, and each later index
                    // clears the next bit, up to bit 7 for webviewURL.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    teamTwoLogoURLDark = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    teamTwoName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    teamTwoScore = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    teamTwoUID = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    type = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    venue = venueAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    webviewURL = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
            }
        }
        // The loop ends only when hasNext reports no more names, so endObject meets the closing
        // brace.
        reader.endObject()
        // Reads the volatile field once into a local, so the null check and the use see the same
        // value.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // Looks up the Kotlin-generated constructor that takes all forty properties, then two
            // Int masks (forty parameters need two 32-bit masks), then the marker type. Nullable
            // Long and Int properties use javaObjectType to match boxed parameters, while the
            // masks use javaPrimitiveType. The order must match Event's parameter order; otherwise
            // the lookup throws NoSuchMethodException, or same-typed String values land in the
            // wrong parameters.
            val constructor = Event::class.java.getDeclaredConstructor(
                Analytics::class.java,
                kotlin.collections.List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Header::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Overrides::class.java,
                Int::class.javaObjectType,
                Share::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Venue::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        } else {
            // Either branch feeds newInstance below. It passes the values in parameter order,
            // throws through Util.missingProperty if sportUID never appeared, then passes mask0,
            // mask1 and null for the marker parameter.
            localConstructorRef
        }
            .newInstance(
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
                sportUID
                    ?: throw Util.missingProperty("sportUID", "sportUID", reader),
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
                null
            )
    }

    /**
     * Writes every property under its JSON name, in the same order as options, and hands each
     * value to its adapter, including null values. Whether a null property appears in the output
     * is left to those adapters and the writer. A null Event is rejected before anything is
     * written.
     */
    override fun toJson(writer: JsonWriter, event: Event?) {
        if (event == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analytics")
        analyticsAdapter.toJson(writer, event.analytics)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, event.buttons)
        writer.name("competitionUID")
        stringAdapter.toJson(writer, event.competitionUID)
        writer.name("deepLinkURL")
        stringAdapter.toJson(writer, event.deepLinkURL)
        writer.name("eventTv")
        stringAdapter.toJson(writer, event.eventTv)
        writer.name("gameDate")
        stringAdapter.toJson(writer, event.gameDate)
        writer.name("gameId")
        longAdapter.toJson(writer, event.gameId)
        writer.name("gameState")
        stringAdapter.toJson(writer, event.gameState)
        writer.name("header")
        headerAdapter.toJson(writer, event.header)
        writer.name("headline")
        stringAdapter.toJson(writer, event.headline)
        writer.name("leagueAbbreviation")
        stringAdapter.toJson(writer, event.leagueAbbreviation)
        writer.name("leagueName")
        stringAdapter.toJson(writer, event.leagueName)
        writer.name("leagueSortOrder")
        intAdapter.toJson(writer, event.leagueSortOrder)
        writer.name("leagueUID")
        stringAdapter.toJson(writer, event.leagueUID)
        writer.name("overrides")
        overridesAdapter.toJson(writer, event.overrides)
        writer.name("priority")
        intAdapter.toJson(writer, event.priority)
        writer.name("share")
        shareAdapter.toJson(writer, event.share)
        writer.name("sportName")
        stringAdapter.toJson(writer, event.sportName)
        writer.name("sportUID")
        // sportUID goes through the non-null adapter, matching the check in fromJson.
        sportUidAdapter.toJson(writer, event.sportUID)
        writer.name("statusTextOne")
        stringAdapter.toJson(writer, event.statusTextOne)
        writer.name("teamOneAbbreviation")
        stringAdapter.toJson(writer, event.teamOneAbbreviation)
        writer.name("teamOneAction")
        stringAdapter.toJson(writer, event.teamOneAction)
        writer.name("teamOneColor")
        stringAdapter.toJson(writer, event.teamOneColor)
        writer.name("teamOneLogoURL")
        stringAdapter.toJson(writer, event.teamOneLogoURL)
        writer.name("teamOneLogoURLDark")
        stringAdapter.toJson(writer, event.teamOneLogoURLDark)
        writer.name("teamOneName")
        stringAdapter.toJson(writer, event.teamOneName)
        writer.name("teamOneRank")
        stringAdapter.toJson(writer, event.teamOneRank)
        writer.name("teamOneScore")
        stringAdapter.toJson(writer, event.teamOneScore)
        writer.name("teamOneUID")
        stringAdapter.toJson(writer, event.teamOneUID)
        writer.name("teamTwoAbbreviation")
        stringAdapter.toJson(writer, event.teamTwoAbbreviation)
        writer.name("teamTwoAction")
        stringAdapter.toJson(writer, event.teamTwoAction)
        writer.name("teamTwoColor")
        stringAdapter.toJson(writer, event.teamTwoColor)
        writer.name("teamTwoLogoURL")
        stringAdapter.toJson(writer, event.teamTwoLogoURL)
        writer.name("teamTwoLogoURLDark")
        stringAdapter.toJson(writer, event.teamTwoLogoURLDark)
        writer.name("teamTwoName")
        stringAdapter.toJson(writer, event.teamTwoName)
        writer.name("teamTwoScore")
        stringAdapter.toJson(writer, event.teamTwoScore)
        writer.name("teamTwoUID")
        stringAdapter.toJson(writer, event.teamTwoUID)
        writer.name("type")
        stringAdapter.toJson(writer, event.type)
        writer.name("venue")
        venueAdapter.toJson(writer, event.venue)
        writer.name("webviewURL")
        stringAdapter.toJson(writer, event.webviewURL)
        writer.endObject()
    }

    /**
     * Runs once per adapter instance, so a property type Moshi cannot adapt fails when the adapter
     * is created, not partway through parsing.
     */
    init {
        // A name's position in this list is both the index fromJson switches on and the mask bit
        // it clears, so inserting a name shifts every later case, bit and constructor argument.
        options = JsonReader.Options.of(
            "analytics",
            "buttons",
            "competitionUID",
            "deepLinkURL",
            "eventTv",
            "gameDate",
            "gameId",
            "gameState",
            "header",
            "headline",
            "leagueAbbreviation",
            "leagueName",
            "leagueSortOrder",
            "leagueUID",
            "overrides",
            "priority",
            "share",
            "sportName",
            "sportUID",
            "statusTextOne",
            "teamOneAbbreviation",
            "teamOneAction",
            "teamOneColor",
            "teamOneLogoURL",
            "teamOneLogoURLDark",
            "teamOneName",
            "teamOneRank",
            "teamOneScore",
            "teamOneUID",
            "teamTwoAbbreviation",
            "teamTwoAction",
            "teamTwoColor",
            "teamTwoLogoURL",
            "teamTwoLogoURLDark",
            "teamTwoName",
            "teamTwoScore",
            "teamTwoUID",
            "type",
            "venue",
            "webviewURL"
        )
        // No qualifier annotations are used, so each lookup returns the plain adapter for its
        // type; the third argument labels the lookup in Moshi's error reporting.
        val emptySet = emptySet<Annotation>()
        analyticsAdapter = moshi.adapter(Analytics::class.java, emptySet, "analytics")
        buttonsAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Button::class.java
            ), emptySet, "buttons"
        )
        stringAdapter = moshi.adapter(String::class.java, emptySet, "competitionUID")
        longAdapter = moshi.adapter(Long::class.javaObjectType, emptySet, "gameId")
        headerAdapter = moshi.adapter(Header::class.java, emptySet, "header")
        intAdapter = moshi.adapter(Int::class.javaObjectType, emptySet, "leagueSortOrder")
        overridesAdapter = moshi.adapter(Overrides::class.java, emptySet, "overrides")
        shareAdapter = moshi.adapter(Share::class.java, emptySet, "share")
        sportUidAdapter = moshi.adapter(String::class.java, emptySet, "sportUID")
        venueAdapter = moshi.adapter(Venue::class.java, emptySet, "venue")
    }
}
