/*
 * A single-method contract that inspects a SystemEvent and answers with a Boolean.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

interface SystemEventInterceptor {
    fun process(event: SystemEvent): Boolean
}
