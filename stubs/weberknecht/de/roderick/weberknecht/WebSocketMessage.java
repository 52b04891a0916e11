// Stand-in for Weberknecht's WebSocket text message (de.roderick.weberknecht, not served).
package de.roderick.weberknecht;

public class WebSocketMessage {

    private final String text;

    public WebSocketMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
