package unnamed

import com.evtetec.telx.TelxEvent

/**
 * Sent when the bet sheet is shown; the telemetry tracks it as the bet privacy interstitial's page view.
 */
object OpenSheetEvent : TelxEvent

/**
 * The bet sheet's result factory names the same event "viewed".
 */
typealias EspnBetViewedEvent = OpenSheetEvent
