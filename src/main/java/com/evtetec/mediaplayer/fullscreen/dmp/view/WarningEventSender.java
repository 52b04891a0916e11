/*
 * Wraps a message string in a WarningEvent and sends it through the given Courier.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.view;

import com.evtetec.courier.Courier;
import com.evtetec.telx.event.WarningEvent;

public final class WarningEventSender {
    public static void sendWarning(Courier courier, String message) {
        courier.send(new WarningEvent(message));
    }
}
