/*
 * A TelxEvent data class recording whether registration created an account.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class RegistrationEvent(val createdAccount: Boolean): TelxEvent
