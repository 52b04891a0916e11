// Stand-in for org.astonbitecode.j4rs.api.services.json.Codec (j4rs, the Java/Rust bridge; not served): how objects
// crossing the bridge are written to and read from JSON.
package org.astonbitecode.j4rs.api.services.json;

import org.astonbitecode.j4rs.api.services.json.exceptions.JsonCodecException;

public interface Codec {
    <T> T decode(String json, String className) throws JsonCodecException;

    <T> String encode(T object) throws JsonCodecException;

    Object[] decodeArrayContents(String json) throws JsonCodecException;
}
