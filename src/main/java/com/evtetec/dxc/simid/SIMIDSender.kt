package com.evtetec.dxc.simid

/**
 * SIMID format: This interface is returned from the subscribe method to a SIMIDProvider.
 * The concept of a SIMID format exists in the SIMID specification, and this library is agnostic to that SIMID format.
 * The SIMID format string used in any instance of a SIMIDProvider or SIMIDListener is supposed to be uniform
 * across those components in order to make successful message communication among those components possible.
 *
 * The sendSIMID method may be used to send a message in a SIMID format to all recipients
 * to which this object has previously subscribed with.
 */
public interface SIMIDSender {

    /**
     * This method is called to send a message to all the previously subscribed recipients.
     * @param message The SIMIDFormat message sent to all SIMIDListeners subscribed with this object.
     */
    public fun sendSIMID(message: String)

}
