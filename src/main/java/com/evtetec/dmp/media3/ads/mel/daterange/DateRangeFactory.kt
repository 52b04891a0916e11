/*
 * Parses the text of one date-range tag into a DateRange using regular expressions. parse strips
 * the tag prefix, then reads the id, the start and end dates, the durations, END-ON-NEXT, the
 * splice values and every attribute from the remaining text. Any exception, such as a missing id
 * or a date the formatter rejects, is logged and yields null instead of a partial range. Attribute
 * value patterns are compiled once per key and cached for later calls.
 */
package com.evtetec.dmp.media3.ads.mel.daterange

import com.evtetec.dmp.sgai.util.AdsLogger
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateRangeFactory {
    /**
     * Keyed by attribute name; the pattern chosen the first time a key is seen, quoted or bare, is
     * reused for every later string.
     */
    val precompilePatternCache: HashMap<String, Pattern?> = HashMap()

    /**
     * Keys are found by ATTRIBUTE_KEY_REGEX; a key whose value cannot be matched is logged and
     * left out of the map rather than failing the parse.
     */
    fun getAttributesFromDateRangeString(dateRange: String): HashMap<String, String> {
        val attributes = HashMap<String, String>()
        val matcher = ATTRIBUTE_KEY_REGEX.matcher(dateRange)
        while (matcher.find()) {
            val match = matcher.group()
            try {
                attributes[match] = getKeyValueFromDateRange(match, dateRange)
            } catch (e: Exception) {
                AdsLogger.w { "Matcher failed to find value for %s ".format(match) }
            }
        }
        return attributes
    }

    fun getDateTimeFromDateRangeString(regex: Pattern, dateRange: String): Long {
        val matcher = regex.matcher(dateRange)
        if (matcher.find()) {
            val match =  matcher.group()
            // The formatter needs a three-digit fraction and a zone offset; any other form throws,
            // and parse turns that into null.
            return formatter.parseDateTime(match).millis
        }
        return DateRange.NOT_SET
    }

    fun getDurationTimeFromDateRangeString(regex: Pattern, dateRange: String): Long {
        val matcher = regex.matcher(dateRange)

        if (matcher.find()) {
            val match =  matcher.group()
            // Values are in seconds: DURATION=30.5 gives 30500 ms.
            return (match.toFloat() * 1000).toLong()
        }

        return DateRange.NOT_SET
    }

    fun getEndOnNextFromDateRangeString(dateRange: String): Boolean {
        // Only the presence of a quoted END-ON-NEXT value is checked; its content is not compared.
        return END_ON_NEXT_REGEX.matcher(dateRange).find()
    }

    fun getId(dateRange: String): String {
        val matcher = ID_REGEX.matcher(dateRange)
        // If no quoted ID is present, group throws, so parse returns null for tags without an id.
        matcher.find()
        return matcher.group()
    }

    fun getKeyValueFromDateRange(key: String, dateRange: String): String {
        // The quoted form is tried first; when it does not match the current string, the
        // bare-number form is cached even if that also fails to match.
        if (!precompilePatternCache.containsKey(key)) {
            var pattern: Pattern? = Pattern.compile(getAsString(key))
            if (!(pattern!!.matcher(dateRange).find(0))) {
                pattern = Pattern.compile(getAsNumber(key))
            }
            precompilePatternCache[key] = pattern
        }
        val pattern = precompilePatternCache[key]

        val matcher = pattern!!.matcher(dateRange)
        // find(0) resets the matcher and searches from the start; when nothing matches, group
        // throws and the caller logs the key.
        matcher.find(0)
        return matcher.group()
    }

    fun getSpliceIn(dateRange: String): String? {
        val matcher = SCTE35_IN.matcher(dateRange)
        return if (matcher.find()) {
            matcher.group()
        } else null
    }

    fun getSpliceOut(dateRange: String): String? {
        val matcher = SCTE35_OUT.matcher(dateRange)
        return if (matcher.find()) {
            matcher.group()
        } else null
    }

    fun parse(manifestStartTimeMs: Long, dateRangeString: String): DateRange? {
        try {
            val dateRange = trim(dateRangeString)

            val id = getId(dateRange)
            val startTimeMs  = getDateTimeFromDateRangeString(START_DATE_REGEX, dateRange)
            val endTimeMs = getDateTimeFromDateRangeString(END_DATE_REGEX, dateRange)
            val durationMs = getDurationTimeFromDateRangeString(DURATION_REGEX, dateRange)
            val plannedDurationMs = getDurationTimeFromDateRangeString(PLANNED_DURRATION_REGEX, dateRange)
            val attributes = getAttributesFromDateRangeString(dateRange)
            val endOnNext = getEndOnNextFromDateRangeString(dateRange)
            val spliceIn = getSpliceIn(dateRange)
            val spliceOut = getSpliceOut(dateRange)
            return DateRange(
                id,
                manifestStartTimeMs,
                startTimeMs,
                endTimeMs,
                durationMs,
                plannedDurationMs,
                attributes,
                endOnNext,
                spliceOut,
                spliceIn,
                dateRangeString
            )
        } catch (e: Exception) {
            AdsLogger.e(e) { "Could not parse:\n$dateRangeString " }
        }
        return null
    }

    fun trim(dateRange: String): String {
        var newDateRange = dateRange
        // Only the first occurrence is removed, leaving text such as :ID=..., whose leading colon
        // lets ATTRIBUTE_KEY_REGEX see the first key.
        return if (newDateRange.contains(PREFIX_DATERANGE)) {
            val pattern: Pattern = Pattern.compile(PREFIX_DATERANGE)
            val matcher: Matcher = pattern.matcher(newDateRange)
            newDateRange = matcher.replaceFirst("")
            newDateRange
        } else {
            newDateRange
        }
    }

    companion object {
        const val PREFIX_DATERANGE = "#EXT-X-DATERANGE"
        const val PREFIX_EXT_X = "#EXT-X-"
        const val PREFIX_PROGRAM_DATE_TIME = "#EXT-X-PROGRAM-DATE-TIME"

        const val VALID_CHARACTERS_NUMBER = "[\\w\\-_\\d:\\.]+"
        const val VALID_CHARACTERS_STRING = "[^\"]+"
        const val TAG_LOOKBEHIND_NUMBER = "(?<=%1\$s=)"
        const val TAG_LOOKBEHIND_STRING = "(?<=%1\$s=\")"
        const val ENDING_LOOKAHEAD_NUMBER =
            "(?=([, ]|\$))"
        const val ENDING_LOOKAHEAD_STRING = "(?=\"(,|\$))"

        /**
         * Builds a pattern for an unquoted value: getAsNumber("DURATION") matches 30.5 in
         * DURATION=30.5, stopping before a comma, a space or the end of text.
         */
        fun getAsNumber(tagName: String): String {
            return java.lang.String.format(
                TAG_LOOKBEHIND_NUMBER,
                tagName
            ) + VALID_CHARACTERS_NUMBER + ENDING_LOOKAHEAD_NUMBER
        }

        /**
         * Builds a pattern for a quoted value, matching the text between the quotes only when the
         * closing quote is followed by a comma or the end of text.
         */
        fun getAsString(tagName: String): String {
            return java.lang.String.format(
                TAG_LOOKBEHIND_STRING,
                tagName
            ) + VALID_CHARACTERS_STRING + ENDING_LOOKAHEAD_STRING
        }

        val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        val ATTRIBUTE_KEY_REGEX: Pattern = Pattern.compile("(?<=[,\\s:])[\\w-]+(?==)")
        val START_DATE_REGEX: Pattern =
            Pattern.compile(getAsString("START-DATE"))
        val END_DATE_REGEX: Pattern =
            Pattern.compile(getAsString("END-DATE"))
        val ID_REGEX: Pattern =
            Pattern.compile(getAsString("ID"))
        /**
         * The negative lookbehind rejects a DURATION= preceded by a word character or hyphen, so
         * PLANNED-DURATION=60 is not read as the duration.
         */
        val DURATION_REGEX: Pattern =
            Pattern.compile("(?<![\\w-]DURATION=)" + getAsNumber("DURATION"))
        val PLANNED_DURRATION_REGEX: Pattern =
            Pattern.compile(getAsNumber("PLANNED-DURATION"))
        val END_ON_NEXT_REGEX: Pattern =
            Pattern.compile(getAsString("END-ON-NEXT"))
        val SCTE35_OUT: Pattern =
            Pattern.compile(getAsNumber("SCTE35-OUT"))
        val SCTE35_IN: Pattern =
            Pattern.compile(getAsNumber("SCTE35-IN"))
    }
}
