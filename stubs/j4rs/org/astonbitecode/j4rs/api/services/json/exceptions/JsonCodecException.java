// Stand-in for org.astonbitecode.j4rs.api.services.json.exceptions.JsonCodecException (j4rs; not served).
package org.astonbitecode.j4rs.api.services.json.exceptions;

public class JsonCodecException extends RuntimeException {
    public JsonCodecException(String message) {
        super(message);
    }

    public JsonCodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
