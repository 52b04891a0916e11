// Stand-in for org.astonbitecode.j4rs.api.Instance (j4rs, the Java/Rust bridge; not served): a Java object handed to
// or received from the native (Rust) side. This stand-in holds the object itself.
package org.astonbitecode.j4rs.api;

public interface Instance<T> {
    /** The Java object this instance holds. */
    T getObject();

    /** The held object, as the type the caller names. */
    @SuppressWarnings("unchecked")
    default <R> R getOrDeserializeJavaObject() {
        return (R) getObject();
    }
}
