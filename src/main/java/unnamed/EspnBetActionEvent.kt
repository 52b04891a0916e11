package unnamed

import com.evtetec.telx.TelxEvent

/**
 * What the user did with the bet sheet.
 */
sealed class EspnBetActionEvent : TelxEvent {
    /**
     * The sheet was closed, by dismissing it or by launching the bet.
     */
    object Dismiss : EspnBetActionEvent()
}
