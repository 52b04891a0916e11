// Stand-in for Weberknecht's WebSocket error (de.roderick.weberknecht, not served).
package de.roderick.weberknecht;

public class WebSocketException extends Exception {

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
