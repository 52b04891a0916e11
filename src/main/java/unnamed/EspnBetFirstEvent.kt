package unnamed

import com.evtetec.telx.TelxEvent

/**
 * The bet summary event; the telemetry tracks it as the "ESPN Bet Summary" action with the game's id,
 * name and bet type from the context chain.
 */
object EspnBetFirstEvent : TelxEvent
