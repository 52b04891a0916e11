/*
 * Telx event with no data; one shared object instance marks a sign-up.
 */
package com.evtetec.cuento.webapp.auth.disney.models

import com.evtetec.telx.TelxEvent

object SignUpEvent : TelxEvent
