/*
 * A singleton SystemEvent with no fields, compared by identity.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

object UpNavigationPressed: SystemEvent
