// Stand-in for Weberknecht's WebSocket event handler (de.roderick.weberknecht, not served).
package de.roderick.weberknecht;

import java.io.IOException;

public interface WebSocketEventHandler {

    void onOpen();

    void onMessage(WebSocketMessage message);

    void onClose();

    void onPing();

    void onPong();

    void onError(IOException exception);
}
