/*
 * Telx event that carries a Throwable as the reason a login failed.
 */
package com.evtetec.cuento.webapp.auth.disney.models

import com.evtetec.telx.TelxEvent

data class LoginErrorEvent(
    val reason: Throwable
) : TelxEvent
