/*
 * TelxEvent data class whose single Boolean says whether an account was created.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class LoginEvent(val createdAccount: Boolean) : TelxEvent
