package com.evtetec.dxc.simid

/**
 * SIMID format: This interface defines the callback to be implemented by the class to receive messages.
 * The concept of a SIMID format exists in the SIMID specification, and this library is agnostic to that SIMID format.
 * The SIMID format string used in any instance of a SIMIDProvider or SIMIDListener is supposed to be uniform
 * across those components in order to make successful message communication among those components possible.
 */
public interface SIMIDListener {
    /**
     * This method is called when a message is received
     * @param message a SIMID formatted string, in any format the sender chose to send the message.
     * who constructs the SIMIDListener implementing the acceptSIMID() method, is responsible for
     * giving meaning to the different data exchanges.
     */
    public fun acceptSIMID(message: String)
}
