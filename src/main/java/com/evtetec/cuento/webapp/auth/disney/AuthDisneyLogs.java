/*
 * Sends the message with the error's string form appended to the channel.
 */
package com.evtetec.cuento.webapp.auth.disney;

import com.evtetec.log.Channel;

public final class AuthDisneyLogs {
    public static void logError(Throwable error, String message, Channel channel) {
        channel.invoke(message + error);
    }
}
