/*
 * Telx event that carries a Throwable as the reason a logout failed.
 */
package com.evtetec.cuento.webapp.auth.disney.models

import com.evtetec.telx.TelxEvent

data class LogoutErrorEvent(
    val reason: Throwable
) : TelxEvent
