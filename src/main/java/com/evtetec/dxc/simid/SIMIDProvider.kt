package com.evtetec.dxc.simid

/**
 * SIMID format: This interface is used to subscribe to receive messages in a SIMID format.
 * The concept of a SIMID format exists in the SIMID specification, and this library is agnostic to that SIMID format.
 * The SIMID format string used in any instance of a SIMIDProvider or SIMIDListener is supposed to be uniform
 * across those components in order to make successful message communication among those components possible.
 */
public interface SIMIDProvider {
    /**
     * This method is used for a SIMIDListener (something which accepts messages in SIMID format)
     * to subscribe to communication as a recipient.
     * @param listener The object recieving messages formatted based on the SIMID format of this
     * SIMIDProvider.
     */
    public fun subscribeSIMID(listener: SIMIDListener): SIMIDSender

}
