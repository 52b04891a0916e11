package com.melrolio.fantasyservice

/**
 * The seven name/value query parameters sent with the fantasy service requests, in the order they
 * are added to a URL: platform, device, app name, app version, region, language and locale.
 */
class StandardQueryParameters(
    @JvmField val firstParameter: Pair<String, String>,
    @JvmField val secondParameter: Pair<String, String>,
    @JvmField val thirdParameter: Pair<String, String>,
    @JvmField val fourthParameter: Pair<String, String>,
    @JvmField val fifthParameter: Pair<String, String>,
    @JvmField val sixthParameter: Pair<String, String>,
    @JvmField val seventhParameter: Pair<String, String>
) {
    /**
     * All seven parameters as a name to value map, in order.
     */
    fun queryParameters(): Map<String, String> = mapOf(
        firstParameter,
        secondParameter,
        thirdParameter,
        fourthParameter,
        fifthParameter,
        sixthParameter,
        seventhParameter
    )

    /**
     * The platform parameter, the first of the seven.
     */
    fun platform(): Pair<String, String> = firstParameter

    /**
     * The app name parameter, the third of the seven.
     */
    fun appName(): Pair<String, String> = thirdParameter
}
