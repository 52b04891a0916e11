// Stand-in for Weberknecht's WebSocket client (de.roderick.weberknecht, not served): hands the connection on to
// the served OkHttp's WebSocket and reports its events to the handler.
package de.roderick.weberknecht;

import java.io.IOException;
import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocketListener;

public class WebSocket {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final URI url;
    private WebSocketEventHandler eventHandler;
    private okhttp3.WebSocket socket;

    public WebSocket(URI url) {
        this.url = url;
    }

    public void setEventHandler(WebSocketEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void connect() throws WebSocketException {
        Request request;
        try {
            request = new Request.Builder().url(url.toString()).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("Invalid WebSocket URL " + url, e);
        }
        // Weberknecht's connect completes the handshake before returning; this returns at once,
        // and a failed handshake reaches onError instead of a WebSocketException.
        socket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(okhttp3.WebSocket webSocket, Response response) {
                eventHandler.onOpen();
            }

            @Override
            public void onMessage(okhttp3.WebSocket webSocket, String text) {
                eventHandler.onMessage(new WebSocketMessage(text));
            }

            // The handler's onPing and onPong are never called: OkHttp answers pings itself.
            @Override
            public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
                eventHandler.onClose();
            }

            @Override
            public void onFailure(okhttp3.WebSocket webSocket, Throwable t, Response response) {
                eventHandler.onError(t instanceof IOException ? (IOException) t : new IOException(t));
            }
        });
    }

    public void send(String message) {
        if (socket != null) {
            socket.send(message);
        }
    }

    public void close() {
        if (socket != null) {
            socket.close(1000, null);
        }
    }
}
