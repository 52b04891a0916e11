/*
 * SIMID provider and sender that does nothing: subscribing keeps no listener, and incoming
 * messages are discarded.
 */
package com.evtetec.dmp.internal.simid

import com.evtetec.dxc.simid.SIMIDListener
import com.evtetec.dxc.simid.SIMIDProvider
import com.evtetec.dxc.simid.SIMIDSender

internal class StubSIMIDProvider : SIMIDProvider, SIMIDSender {

    override fun subscribeSIMID(listener: SIMIDListener): SIMIDSender = this

    override fun sendSIMID(message: String) = Unit
}
