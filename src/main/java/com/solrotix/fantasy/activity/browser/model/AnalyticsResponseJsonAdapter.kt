/*
 * Converts between JSON objects and AnalyticsResponse values with Moshi, mapping thirty keys
 * written in display style, such as "Leagues Viewed", onto Kotlin properties. fromJson walks the
 * object once. It stores each recognised value in a local and clears that key's bit in mask0. The
 * final mask then decides between calling the constructor directly and calling Kotlin's defaults
 * constructor by reflection, so that absent keys take their declared defaults. toJson writes the
 * same thirty keys. The options list, the when branches, the bit positions and the reflected
 * parameter list all share one index order and must change together.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses Moshi only to obtain one shared String adapter and one shared Int adapter; the cached
 * constructor is its only mutable state.
 */
public class AnalyticsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsResponse>() {
  /**
   * Position i in this list is both the value selectName returns and the mask0 bit that the branch
   * clears, so "eventName" is index 0 and bit 0, and "League" is index 29 and bit 29. Names match
   * only on the exact string, so keys such as "CurrentSectioninApp" and "hidebetting" must keep
   * their spelling and case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventName",
      "Leagues Viewed", "Videos Viewed", "Social Shares", "Playercards Viewed",
      "Transactions Made", "Did Swipe Carousel", "Number Of Carousel Swipes", "Sport",
      "CurrentSectioninApp", "Time Spent", "Registration Status", "User Agent", "Language Code",
      "Platform", "AppName", "SWID", "Previous Page", "Cinco Build Number", "Plays Fantasy",
      "League Manager", "Fantasy Teams", "UserHasFavorites", "NavMethod", "hidebetting",
      "betaccountlinked", "GameID", "GameName", "bettype", "League")

  /**
   * All twenty-two String properties share this adapter; a JSON null comes back as null and is
   * stored rather than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "eventName")

  /**
   * All eight Int properties share this adapter, and every read through it is checked for null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "leaguesViewed")

  @Volatile
  private var cachedConstructor: Constructor<AnalyticsResponse>? = null

  override fun fromJson(reader: JsonReader): AnalyticsResponse? {
    // Starts with all 32 bits set. Reading a key clears its bit, so any bit still set after the
    // loop marks a parameter that was not in the JSON.
    var mask0 = -1
    var eventName: String? = null
    var leaguesViewed: Int? = 0
    var videosViewed: Int? = 0
    var socialShares: Int? = 0
    var playerCardsViewed: Int? = 0
    var transactionsMade: Int? = 0
    var didSwipeCarousel: String? = null
    var numberOfCarouselSwipes: Int? = 0
    var sport: String? = null
    var currentSectionInApp: String? = null
    var timeSpent: Int? = 0
    var registrationStatus: String? = null
    var userAgent: String? = null
    var languageCode: String? = null
    var platform: String? = null
    var appName: String? = null
    var swid: String? = null
    var previousPage: String? = null
    var cincoBuildNumber: Int? = 0
    var playsFantasy: String? = null
    var leagueManager: String? = null
    var fantasyTeams: String? = null
    var hasFavorites: String? = null
    var navMethod: String? = null
    var hideBetting: String? = null
    var betAccountLinked: String? = null
    var gameId: String? = null
    var gameName: String? = null
    var betType: String? = null
    var league: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again: the last value wins, and clearing an already cleared
      // bit changes nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes both the unknown name and its whole value, including any nested object or
          // array, so that the loop resumes at the next pair.
          reader.skipValue()
        }

        0 -> {
          // A JSON null here still clears bit 0, so eventName is passed as null rather than
          // falling back to its default.
          eventName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          // A null result stops the whole parse with Util.unexpectedNull, which names both the
          // property and its JSON key.
          leaguesViewed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaguesViewed",
              "Leagues Viewed", reader)
          // 0xfffffffd clears bit 1, and each later branch likewise clears the bit that matches
          // its own index.
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          videosViewed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videosViewed",
              "Videos Viewed", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          socialShares = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("socialShares",
              "Social Shares", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          playerCardsViewed = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("playerCardsViewed", "Playercards Viewed", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          transactionsMade = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactionsMade", "Transactions Made", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          didSwipeCarousel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          numberOfCarouselSwipes = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("numberOfCarouselSwipes", "Number Of Carousel Swipes",
                  reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          sport = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          currentSectionInApp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          // The Int keys follow the same rule as "Leagues Viewed": a null fails the parse instead
          // of leaving the value at 0.
          timeSpent = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("timeSpent", "Time Spent", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          registrationStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          userAgent = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          languageCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          platform = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          appName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          swid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        17 -> {
          previousPage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }

        18 -> {
          cincoBuildNumber = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cincoBuildNumber", "Cinco Build Number", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }

        19 -> {
          playsFantasy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }

        20 -> {
          leagueManager = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }

        21 -> {
          fantasyTeams = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }

        22 -> {
          hasFavorites = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }

        23 -> {
          navMethod = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }

        24 -> {
          hideBetting = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }

        25 -> {
          betAccountLinked = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }

        26 -> {
          gameId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }

        27 -> {
          gameName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }

        28 -> {
          betType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }

        29 -> {
          league = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
      }
    }
    reader.endObject()
    // No key maps to bits 30 and 31, so they always stay set, and 0xc0000000 means that bits 0 to
    // 29 were all cleared, so every key appeared. For example, JSON that has every key except
    // "League" leaves bit 29 set, mask0 ends as 0xe0000000, and the reflective branch runs.
    if (mask0 == 0xc0000000.toInt()) {
      // All parameters present, invoke the constructor directly
      return AnalyticsResponse(
        eventName = eventName,
        leaguesViewed = leaguesViewed!!,
        videosViewed = videosViewed!!,
        socialShares = socialShares!!,
        playerCardsViewed = playerCardsViewed!!,
        transactionsMade = transactionsMade!!,
        didSwipeCarousel = didSwipeCarousel,
        numberOfCarouselSwipes = numberOfCarouselSwipes!!,
        sport = sport,
        currentSectionInApp = currentSectionInApp,
        timeSpent = timeSpent!!,
        registrationStatus = registrationStatus,
        userAgent = userAgent,
        languageCode = languageCode,
        platform = platform,
        appName = appName,
        swid = swid,
        previousPage = previousPage,
        cincoBuildNumber = cincoBuildNumber!!,
        playsFantasy = playsFantasy,
        leagueManager = leagueManager,
        fantasyTeams = fantasyTeams,
        hasFavorites = hasFavorites,
        navMethod = navMethod,
        hideBetting = hideBetting,
        betAccountLinked = betAccountLinked,
        gameId = gameId,
        gameName = gameName,
        betType = betType,
        league = league
      )
    } else {
      // Looks up Kotlin's defaults constructor: the thirty property types in declaration order,
      // then an int mask, then the DefaultConstructorMarker type. If the primary constructor of
      // AnalyticsResponse is reordered or retyped, this lookup throws NoSuchMethodException.
      val localConstructor = this.cachedConstructor
          ?: AnalyticsResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // mask0 fills the int slot, and each set bit tells the constructor to use that parameter's
      // declared default instead of the value passed. The trailing null fills the marker slot. For
      // example, when only "Sport" is present, mask0 is 0xfffffeff, so only sport comes from the
      // JSON.
      return localConstructor.newInstance(
        eventName,
        leaguesViewed,
        videosViewed,
        socialShares,
        playerCardsViewed,
        transactionsMade,
        didSwipeCarousel,
        numberOfCarouselSwipes,
        sport,
        currentSectionInApp,
        timeSpent,
        registrationStatus,
        userAgent,
        languageCode,
        platform,
        appName,
        swid,
        previousPage,
        cincoBuildNumber,
        playsFantasy,
        leagueManager,
        fantasyTeams,
        hasFavorites,
        navMethod,
        hideBetting,
        betAccountLinked,
        gameId,
        gameName,
        betType,
        league,
        mask0,
        null
      )
    }
  }

  /**
   * Always writes all thirty keys, using the same strings that options matches, so fromJson can
   * read this output back into equal property values.
   */
  override fun toJson(writer: JsonWriter, value_: AnalyticsResponse?) {
    // A null value is rejected outright; to support null, callers must wrap this adapter with
    // nullSafe().
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("eventName")
    // A null String is written as JSON null; whether its key is kept or dropped depends on the
    // writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.eventName)
    writer.name("Leagues Viewed")
    intAdapter.toJson(writer, value_.leaguesViewed)
    writer.name("Videos Viewed")
    intAdapter.toJson(writer, value_.videosViewed)
    writer.name("Social Shares")
    intAdapter.toJson(writer, value_.socialShares)
    writer.name("Playercards Viewed")
    intAdapter.toJson(writer, value_.playerCardsViewed)
    writer.name("Transactions Made")
    intAdapter.toJson(writer, value_.transactionsMade)
    writer.name("Did Swipe Carousel")
    stringAdapter.toJson(writer, value_.didSwipeCarousel)
    writer.name("Number Of Carousel Swipes")
    intAdapter.toJson(writer, value_.numberOfCarouselSwipes)
    writer.name("Sport")
    stringAdapter.toJson(writer, value_.sport)
    writer.name("CurrentSectioninApp")
    stringAdapter.toJson(writer, value_.currentSectionInApp)
    writer.name("Time Spent")
    intAdapter.toJson(writer, value_.timeSpent)
    writer.name("Registration Status")
    stringAdapter.toJson(writer, value_.registrationStatus)
    writer.name("User Agent")
    stringAdapter.toJson(writer, value_.userAgent)
    writer.name("Language Code")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("Platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("AppName")
    stringAdapter.toJson(writer, value_.appName)
    writer.name("SWID")
    stringAdapter.toJson(writer, value_.swid)
    writer.name("Previous Page")
    stringAdapter.toJson(writer, value_.previousPage)
    writer.name("Cinco Build Number")
    intAdapter.toJson(writer, value_.cincoBuildNumber)
    writer.name("Plays Fantasy")
    stringAdapter.toJson(writer, value_.playsFantasy)
    writer.name("League Manager")
    stringAdapter.toJson(writer, value_.leagueManager)
    writer.name("Fantasy Teams")
    stringAdapter.toJson(writer, value_.fantasyTeams)
    // The property hasFavorites is written under "UserHasFavorites". Several properties differ
    // from their keys like this, so renaming a property leaves the JSON unchanged.
    writer.name("UserHasFavorites")
    stringAdapter.toJson(writer, value_.hasFavorites)
    writer.name("NavMethod")
    stringAdapter.toJson(writer, value_.navMethod)
    writer.name("hidebetting")
    stringAdapter.toJson(writer, value_.hideBetting)
    writer.name("betaccountlinked")
    stringAdapter.toJson(writer, value_.betAccountLinked)
    writer.name("GameID")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("GameName")
    stringAdapter.toJson(writer, value_.gameName)
    writer.name("bettype")
    stringAdapter.toJson(writer, value_.betType)
    writer.name("League")
    stringAdapter.toJson(writer, value_.league)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length: 21 characters for "GeneratedJsonAdapter(", 17 for
   * "AnalyticsResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AnalyticsResponse").append(')') }
}
