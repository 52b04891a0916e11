// Stand-in for org.astonbitecode.j4rs.api.java2rust.Java2RustUtils (j4rs, the Java/Rust bridge; not served): wraps a
// Java object as an Instance for the native side and takes the object back out of one.
package org.astonbitecode.j4rs.api.java2rust;

import org.astonbitecode.j4rs.api.Instance;

public final class Java2RustUtils {
    private Java2RustUtils() {
    }

    public static <T> Instance<T> createInstance(T obj) {
        return new HeldInstance<>(obj);
    }

    public static <T> T getObjectCasted(Instance<T> instance) {
        return instance.getObject();
    }

    private static final class HeldInstance<T> implements Instance<T> {
        private final T object;

        HeldInstance(T object) {
            this.object = object;
        }

        @Override
        public T getObject() {
            return object;
        }
    }
}
