/*
 * An event that carries one boolean flag under the TelxEvent type.
 */
package unnamed

import com.evtetec.telx.TelxEvent

class FlagTelxEvent(val enabled: Boolean) : TelxEvent
