/*
 * Lists the ways playback can start, each with a lowercase, space-separated type string that
 * differs from its constant name.
 */
package com.evtetec.dtci.cuento.telx.media

enum class StartTypes(val type: String) {
    MANUAL("manual"), AUTOSTART("autostart"), ENDCARD_CONTINUOUS("endcard continuous"), LIVE_SHOW_BOUNDARY("live show boundary"), MANUAL_ENDCARD("manual endcard"), ERROR_RESTART("error restart")
}
